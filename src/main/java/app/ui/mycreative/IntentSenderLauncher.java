/*
 * Starts the IntentSender delivered by an observed value from the creations list screen, with
 * request code 4147. A non-IntentSender value throws ClassCastException, and a SendIntentException
 * is only printed.
 */
package app.ui.mycreative;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;

public final class IntentSenderLauncher implements Observer<Object> {
    public final MyCreateActivity activity;

    public IntentSenderLauncher(MyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        IntentSender intentSender = (IntentSender) obj;
        try {
            this.activity.startIntentSenderForResult(intentSender, 4147, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
