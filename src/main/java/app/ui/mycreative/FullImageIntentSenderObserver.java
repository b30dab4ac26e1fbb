/*
 * When the observed value changes, launches the given IntentSender from the full-image screen with
 * request code 4147, so the outcome comes back to that activity under that code.
 */
package app.ui.mycreative;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;

public final class FullImageIntentSenderObserver implements Observer<Object> {
    public final ViewFullImageActivity activity;

    public FullImageIntentSenderObserver(ViewFullImageActivity viewFullImageActivity) {
        this.activity = viewFullImageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        IntentSender intentSender = (IntentSender) obj;
        int i = ViewFullImageActivity.DEFAULT_CODE;
        ViewFullImageActivity viewFullImageActivity = this.activity;
        viewFullImageActivity.getClass();
        try {
            // A value that is not an IntentSender fails the cast above with ClassCastException; a
            // SendIntentException is only printed, with no retry or message to the user.
            viewFullImageActivity.startIntentSenderForResult(intentSender, 4147, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
