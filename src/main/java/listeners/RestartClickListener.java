package listeners;

import android.view.View;

import com.albevio.addtextphoto.inapp_update.InAppUpdateManager;

/** The snackbar's "RESTART": installs the downloaded update, which restarts the app. */
public final class RestartClickListener implements View.OnClickListener {
    public final InAppUpdateManager manager;

    public RestartClickListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        manager.appUpdateManager.completeUpdate();
    }
}
