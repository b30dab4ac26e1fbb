/*
 * Writes each emitted value, cast to String, into the activity's tvPrice1YearNormal view; a
 * non-String value throws ClassCastException.
 */
package com.albevio.addtextphoto.ui.store;

import androidx.lifecycle.Observer;

public final class PriceYearNormalObserver implements Observer {
    public final EventStorePremiumActivity activity;

    public PriceYearNormalObserver(EventStorePremiumActivity eventStorePremiumActivity) {
        this.activity = eventStorePremiumActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.tvPrice1YearNormal.setText((String) obj);
    }
}
