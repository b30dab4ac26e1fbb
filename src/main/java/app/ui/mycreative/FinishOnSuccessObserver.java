package app.ui.mycreative;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;

public final class FinishOnSuccessObserver implements Observer<Object> {
    public final ViewFullImageActivity activity;

    public FinishOnSuccessObserver(ViewFullImageActivity viewFullImageActivity) {
        this.activity = viewFullImageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // True sets RESULT_OK and closes the screen, and false leaves it open. A null value
        // throws when unboxed.
        if (((Boolean) obj).booleanValue()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
