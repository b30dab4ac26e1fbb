package app.ui.mycreative;

import android.app.Activity;

import androidx.lifecycle.c0_2;

import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;

public final class FinishOnSuccessObserver implements c0_2 {
    public final ViewFullImageActivity activity;

    public FinishOnSuccessObserver(ViewFullImageActivity viewFullImageActivity) {
        this.activity = viewFullImageActivity;
    }

    @Override
    public final void b(Object obj) {
        // True sets RESULT_OK (-1) and closes the screen, and false leaves it open. A null value
        // throws when unboxed.
        if (((Boolean) obj).booleanValue()) {
            Activity activity2 = this.activity;
            activity2.setResult(-1);
            activity2.finish();
        }
    }
}
