package com.albevio.addtextphoto.inapp_update;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import appupdate.ContextModule;
import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;
import appupdate.UpdateManager;

import com.facebook.login.p;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import install.StateListener;

import listeners.RestartClickListener;
import listeners.UpdateInfoListener;

import status.InstallProgress;

import tasks.AsyncResult;
import tasks.CallbackExecutor;
import tasks.CallbackExecutors;
import tasks.SuccessCallbackEntry;

/**
 * Observes the hosting activity's lifecycle: it checks for an update again on resume and
 * unregisters the install-state listener on destroy.
 */
public class InAppUpdateManager implements LifecycleObserver {

    public static InAppUpdateManager instance;
    public final AppCompatActivity activity;
    public UpdateManager appUpdateManager;

    public Snackbar snackbar;

    public int requestCode = 64534;

    public UpdateCallback updateCallback;
    public InappConstants$UpdateMode updateMode = InappConstants$UpdateMode.FLEXIBLE;
    public boolean checkOnResume = true;

    public boolean userDismissed = false;


    public final InstallProgress installState = new InstallProgress();
    /**
     * Stores each install state and forwards it to updateCallback when one is set. On state code
     * 11 it shows the restart snackbar, unless the user dismissed it.
     */
    public final StateListener installStateListener = new StateListener() {
        @Override
        public final void onStateUpdate(Object o) {
            InstallState state = (InstallState) o;
            InAppUpdateManager.this.installState.state = state;
            if (InAppUpdateManager.this.updateCallback != null) {
                InAppUpdateManager.this.updateCallback.onInstallStateUpdated(InAppUpdateManager.this.installState);
            }
            if (state.c() == 11 && !userDismissed) {
                if (snackbar != null && snackbar.c()) snackbar.b(3);
                snackbar.k();
            }
        }
    };


    /**
     * Each construction adds another lifecycle observer and install listener, and it starts an
     * update check at once.
     */
    public InAppUpdateManager(AppCompatActivity activity) {
        this.activity = activity;
        this.requestCode = 530;

        snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded.", -2);
        snackbar.setAction("RESTART", new RestartClickListener(this));

        UpdateComponent component;
        // The update component is created once per process and then shared. The lock stops two
        // activities from both creating it.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                // The application context is preferred so the shared component does not hold the
                // activity. The activity is used only when that context is null.
                Context applicationContext = activity.getApplicationContext();
                ContextModule module = new ContextModule(applicationContext == null ? activity : applicationContext);
                UpdateComponentHolder.component = new UpdateComponent(module);
            }
            component = UpdateComponentHolder.component;
        }
        this.appUpdateManager = (UpdateManager) component.managerProvider.get();
        activity.getLifecycle().a(this);
        // At this point updateMode still holds its default, because callers cannot change it
        // before the constructor finishes.
        if (updateMode == InappConstants$UpdateMode.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener);
        }
        checkForUpdate(false);

    }

    /**
     * showMessage is passed through to the listener, which runs on the main executor.
     */
    public final void checkForUpdate(final boolean showMessage) {
        AsyncResult appUpdateInfoTask = appUpdateManager.getUpdateInfo();
        UpdateInfoListener listener = new UpdateInfoListener(this, showMessage);
        CallbackExecutor executor = CallbackExecutors.main;
        appUpdateInfoTask.callbacks.add(new SuccessCallbackEntry(executor, listener));
        appUpdateInfoTask.dispatchIfComplete();
    }


    /**
     * Unregistering here stops the update manager from keeping this instance, and through it the
     * activity, after destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (appUpdateManager != null && installStateListener != null)
            appUpdateManager.unregisterListener(installStateListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // When checkOnResume is false, the check is skipped on resume.
        if (checkOnResume) {
            AsyncResult appUpdateInfoTask = this.appUpdateManager.getUpdateInfo();
            p listener = new p(this, 4);
            CallbackExecutor executor = CallbackExecutors.main;
            appUpdateInfoTask.callbacks.add(new SuccessCallbackEntry(executor, listener));
            appUpdateInfoTask.dispatchIfComplete();
        }
    }


    public interface UpdateCallback {
        void onUpdateFailed();

        void onInstallStateUpdated(InstallProgress installState);

    }


}
