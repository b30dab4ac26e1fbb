/*
 * Ties Play in-app update checks to one activity's lifecycle. The constructor builds a restart
 * snackbar, creates the AppUpdateManager, adds itself as a lifecycle observer, registers the
 * install-state listener and starts a check. Each resume starts another check while checkOnResume
 * is true. Check results go to UpdateInfoListener, which is handed this manager. Install-state
 * changes flow through installStateListener into the shared installState event, the optional
 * updateCallback and the snackbar, and the listener is unregistered when the activity is
 * destroyed.
 */
package com.albevio.addtextphoto.inapp_update;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import listeners.RestartClickListener;
import listeners.UpdateInfoListener;

import event.InstallStatusEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public class InAppUpdateManager implements LifecycleObserver {

    public static InAppUpdateManager instance;
    public final AppCompatActivity activity;
    public AppUpdateManager appUpdateManager;

    public Snackbar snackbar;

    /**
     * The constructor replaces this with 530 before any check starts.
     */
    public int requestCode = 64534;

    public UpdateCallback updateCallback;
    public InappConstants.UpdateMode updateMode = InappConstants.UpdateMode.FLEXIBLE;
    public boolean checkOnResume = true;

    /**
     * While true, a finished download no longer brings up the restart snackbar.
     */
    public boolean userDismissed = false;


    /**
     * One event object is reused for every state change; only its installState field is replaced,
     * so anyone holding it sees the latest state.
     */
    public final InstallStatusEvent installState = new InstallStatusEvent();
    public final InstallUpdateListener installStateListener = new InstallUpdateListener() {
        @Override
        public final void onStateUpdate(InstallState o) {
            InstallState state = (InstallState) o;
            InAppUpdateManager.this.installState.installState = state;
            if (InAppUpdateManager.this.updateCallback != null) {
                InAppUpdateManager.this.updateCallback.onInstallStateUpdated(InAppUpdateManager.this.installState);
            }
            // A downloaded update brings up the restart prompt unless the user dismissed it; a
            // snackbar that is already visible is dismissed first and then shown again.
            if (state.installStatus() == InstallStatus.DOWNLOADED && !userDismissed) {
                if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
                snackbar.show();
            }
        }
    };


    public InAppUpdateManager(AppCompatActivity activity) {
        this.activity = activity;
        this.requestCode = 530;

        // Length -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until it is dismissed or
        // its RESTART action is used.
        snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded.", -2);
        snackbar.setAction("RESTART", new RestartClickListener(this));

        // The application context is preferred so the update manager does not hold the
        // activity. The activity is used only when that context is null.
        Context applicationContext = activity.getApplicationContext();
        this.appUpdateManager = AppUpdateManagerFactory.create(applicationContext == null ? activity : applicationContext);
        activity.getLifecycle().addObserver(this);
        // updateMode still holds its FLEXIBLE default at this point, so the install-state listener
        // is registered on every construction.
        if (updateMode == InappConstants.UpdateMode.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener);
        }
        checkForUpdate(false);

    }

    public final void checkForUpdate(final boolean showMessage) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        UpdateInfoListener listener = new UpdateInfoListener(this, showMessage);
        // Passing the activity scopes the success listener to it, so the Task drops the listener
        // when the activity stops.
        appUpdateInfoTask.addOnSuccessListener(activity, listener);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregistering stops the update manager from calling back into this object once the
        // activity is gone.
        if (appUpdateManager != null && installStateListener != null)
            appUpdateManager.unregisterListener(installStateListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Runs the same check as checkForUpdate(false) on every resume while this flag is enabled.
        if (checkOnResume) {
            Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
            UpdateInfoListener listener = new UpdateInfoListener(this, false);
            appUpdateInfoTask.addOnSuccessListener(activity, listener);
        }
    }


    public interface UpdateCallback {
        void onFinishCheckUpdate();

        void onInstallStateUpdated(InstallStatusEvent installState);

    }

    /** Told of every install state of a flexible update. */
    public interface InstallUpdateListener extends InstallStateUpdatedListener {
    }
}
