/*
 * Stores each non-null text item the LiveData delivers as the color-word dialog's currentItem. A
 * null update leaves the previous item in place rather than clearing it.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.albevio.photoeditor.fragment.MainColorWordDialogFragment;

import textstyle.TextItem;

/**
 * Keeps the dialog's current text item up to date.
 */
public final class ColorWordObserver implements Observer<TextItem> {

    public final MainColorWordDialogFragment fragment;

    public ColorWordObserver(MainColorWordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TextItem textStyle) {
        if (textStyle != null) {
            fragment.currentItem = textStyle;
        }
    }
}
