/*
 * Focuses a dialog's input field and asks the system input method to show the soft keyboard for
 * it. The builder's context is used to reach the input method service.
 */
package ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ShowKeyboardRunnable implements Runnable {
    public ShowKeyboardRunnable(MaterialDialog dialog, MaterialDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public final void run() {
        this.dialog.getInputEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable, the field still keeps focus but no keyboard is requested.
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(this.dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
        }

    }

    public final MaterialDialog dialog;
    public final MaterialDialog.Builder builder;
}
