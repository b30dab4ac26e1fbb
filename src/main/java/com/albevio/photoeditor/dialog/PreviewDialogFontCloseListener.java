package com.albevio.photoeditor.dialog;

import android.view.View;

import g2.b_2;

/**
 * Forwards clicks on the close button to {@link PreviewDialogFont#onClickView(View)}.
 */
public final class PreviewDialogFontCloseListener extends b_2 {

    public final PreviewDialogFont font;

    public PreviewDialogFontCloseListener(PreviewDialogFont font) {
        super();
        this.font = font;
    }

    /**
     * Passes the clicked view on, so onClickView can tell the buttons apart by id.
     */
    @Override
    public final void a(View view) {
        font.onClickView(view);
    }
}
