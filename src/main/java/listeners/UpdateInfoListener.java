package listeners;

import android.content.IntentSender;

import com.albevio.addtextphoto.inapp_update.InAppUpdateManager;
import com.albevio.addtextphoto.inapp_update.InappConstants;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Acts on the update info Play returns: a flexible update already downloaded asks for the restart; an available
 * (or interrupted immediate) update starts Play's update flow with the manager's request code. When the flow
 * cannot be started and showMessage is set, the callback hears onFinishCheckUpdate.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;
    public final boolean showMessage;

    public UpdateInfoListener(InAppUpdateManager manager, boolean showMessage) {
        this.manager = manager;
        this.showMessage = showMessage;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        boolean flexible = manager.updateMode == InappConstants.UpdateMode.FLEXIBLE;
        if (flexible && info.installStatus() == InstallStatus.DOWNLOADED) {
            manager.snackbar.show();
            return;
        }
        int type = flexible ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
        int availability = info.updateAvailability();
        boolean start = (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type))
                || (!flexible && availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS);
        if (!start) {
            return;
        }
        try {
            manager.appUpdateManager.startUpdateFlowForResult(info, type, manager.activity, manager.requestCode);
        } catch (IntentSender.SendIntentException e) {
            if (showMessage && manager.updateCallback != null) {
                manager.updateCallback.onFinishCheckUpdate();
            }
        }
    }
}
