package event;

import com.google.android.play.core.install.InstallState;

/** The latest install state of an in-app update, as handed to InAppUpdateManager.UpdateCallback. */
public final class InstallStatusEvent {
    public InstallState installState;
}
