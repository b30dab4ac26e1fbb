/*
 * Writes each emitted value, cast to String, into the activity's tvPriceForever view; a non-String
 * value throws ClassCastException.
 */
package com.albevio.addtextphoto.ui.store;

import androidx.lifecycle.Observer;

public final class PriceForeverObserver implements Observer {
    public final EventStorePremiumActivity activity;

    public PriceForeverObserver(EventStorePremiumActivity eventStorePremiumActivity) {
        this.activity = eventStorePremiumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.tvPriceForever.setText((String) obj);
    }
}
