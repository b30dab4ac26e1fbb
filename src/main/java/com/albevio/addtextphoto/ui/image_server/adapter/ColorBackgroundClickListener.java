/*
 * Turns a click on a color swatch into a color selection: it reads the swatch's background string
 * from the clicked view's tag and passes it to the adapter's BackgroundSelectionListener, if one
 * is set.
 */
package com.albevio.addtextphoto.ui.image_server.adapter;

import android.view.View;

import listener.BackgroundSelectionListener;

public final class ColorBackgroundClickListener implements View.OnClickListener {

    public final ColorBackgroundAdapter.ColorBackgroundViewHolder viewHolder;

    public ColorBackgroundClickListener(ColorBackgroundAdapter.ColorBackgroundViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = ColorBackgroundAdapter.ColorBackgroundViewHolder.DEFAULT_VALUE;
        ColorBackgroundAdapter.ColorBackgroundViewHolder colorBackgroundViewHolder = this.viewHolder;
        // The tag must be a String or null; a tag of any other type makes this cast throw
        // ClassCastException.
        String background = (String) view.getTag();
        BackgroundSelectionListener listener = colorBackgroundViewHolder.adapter.clickListener;
        if (listener != null) {
            listener.onColorSelected(background);
        }

    }
}
