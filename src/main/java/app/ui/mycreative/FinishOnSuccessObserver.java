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
        // True sets RESULT_OK (-1) and closes the screen, and false leaves it open. A null value
        // throws when unboxed.
        if (((Boolean) obj).booleanValue()) {
            Activity activity2 = this.activity;
            activity2.setResult(-1);
            activity2.finish();
        }
    }
}
