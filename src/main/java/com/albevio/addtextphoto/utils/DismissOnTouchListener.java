/*
 * Closes the popup window on any touch event that reaches the view.
 */
package com.albevio.addtextphoto.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class DismissOnTouchListener implements View.OnTouchListener {

    public final PopupWindow popup;

    public DismissOnTouchListener(PopupWindow popupWindow) {
        this.popup = popupWindow;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        popup.dismiss();
        // Returning true consumes the event, so the view's own touch and click handling does not
        // run for it.
        return true;
    }
}
