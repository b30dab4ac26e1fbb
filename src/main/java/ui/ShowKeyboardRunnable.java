package ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ShowKeyboardRunnable implements Runnable {
    public ShowKeyboardRunnable(MaterialDialog dialog, MaterialDialog.c_2 builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void run() {
        // Focus is requested first, because showSoftInput acts on the focused view.
        this.dialog.h.requestFocus();
        InputMethodManager imm = (InputMethodManager) builder.a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(this.dialog.h, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    public final MaterialDialog dialog;
    public final MaterialDialog.c_2 builder;
}
