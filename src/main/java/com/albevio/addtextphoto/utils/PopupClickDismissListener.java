/*
 * Runs the optional menu click handler and then closes the popup. A null handler makes the click
 * only close the popup.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.mycreative.PhotoMenuClickListener;

public final class PopupClickDismissListener implements View.OnClickListener {

    public final View.OnClickListener listener;
    public final PopupWindow popup;

    public PopupClickDismissListener(PhotoMenuClickListener clickHandler, PopupWindow popup) {
        this.listener = clickHandler;
        this.popup = popup;
    }

    @Override
    public void onClick(final View v) {
        // The handler runs while the popup is still showing; if it throws, the popup is not
        // dismissed.
        if(listener!=null) listener.onClick(v);

        popup.dismiss();
    }
}
