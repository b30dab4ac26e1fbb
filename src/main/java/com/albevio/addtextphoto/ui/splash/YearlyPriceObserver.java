package com.albevio.addtextphoto.ui.splash;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.utils.DebugLog;

/** Keeps the yearly price query alive during the splash, so the store screen finds the price loaded. */
public final class YearlyPriceObserver implements Observer<String> {
    @Override
    public void onChanged(String price) {
        DebugLog.log("YearlyPrice", price);
    }
}
