/*
 * Debounced adapter that PreviewDialogFont_ViewBinding puts on the close icon; onClickView
 * recognises iv_close by the view id and only dismisses.
 */
package com.albevio.photoeditor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the close button to {@link PreviewDialogFont#onClickView(View)}.
 */
public final class PreviewDialogFontCloseListener extends DebouncingOnClickListener {

    public final PreviewDialogFont font;

    public PreviewDialogFontCloseListener(PreviewDialogFont font) {
        super();
        this.font = font;
    }

    @Override
    public final void doClick(View view) {
        font.onClickView(view);
    }
}
