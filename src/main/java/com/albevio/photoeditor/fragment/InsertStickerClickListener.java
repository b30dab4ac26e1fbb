/*
 * Forwards a debounced click from the layout_insert_sticker view to
 * MainBottomButtonFragment.onClick, which shows the sticker group dialog unless the activity is
 * finishing.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InsertStickerClickListener extends DebouncingOnClickListener {
    public final MainBottomButtonFragment fragment;

    public InsertStickerClickListener(MainBottomButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
