/*
 * Writes each emitted value, cast to String, into the activity's tvPrice1Year view; a non-String
 * value throws ClassCastException.
 */
package com.albevio.addtextphoto.ui.store;

import androidx.lifecycle.Observer;

public final class PriceYearObserver implements Observer {
    public final EventStorePremiumActivity activity;

    public PriceYearObserver(EventStorePremiumActivity eventStorePremiumActivity) {
        this.activity = eventStorePremiumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.tvPrice1Year.setText((String) obj);
    }
}
