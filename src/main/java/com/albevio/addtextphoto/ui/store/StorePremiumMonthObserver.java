/*
 * Handles two unrelated observations, chosen by type. Type 0 treats the owner as the store
 * activity and the value as the monthly price string. Any other type treats the owner as a font
 * detail fragment and the value as an Integer page index. The price path stores the price and
 * rewrites two text views; the page path clears the font selection on the other page.
 */
package com.albevio.addtextphoto.ui.store;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.photoeditor.fragment.adapter.AdapterFontManager;
import com.albevio.photoeditor.fragment.font.FontManagerFragment;
import com.albevio.photoeditor.fragment.font.MainDetailFontTextFragment2;

public final class StorePremiumMonthObserver implements Observer {
    public final int type;
    public final Object owner;

    public StorePremiumMonthObserver(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i != 0) {
            MainDetailFontTextFragment2 mainDetailFontTextFragment2 = (MainDetailFontTextFragment2) this.owner;
            Integer num = (Integer) obj;
            if (num != null) {
                DebugLog.log("onChangedType", num);
                // Index 0 maps to fragment 1 and any other index to fragment 0, so the reset
                // always hits the page other than the one reported; selectedId -1 clears its
                // highlight.
                AdapterFontManager adapterFontManager = ((FontManagerFragment) mainDetailFontTextFragment2.pagerAdapter.getFragment(num.intValue() == 0 ? 1 : 0)).fontAdapter;
                if (adapterFontManager != null) {
                    adapterFontManager.selectedId = -1;
                    adapterFontManager.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        }
        StorePremiumActivity storePremiumActivity = (StorePremiumActivity) this.owner;
        // Stored on the activity because the yearly observer later reads monthlyPrice for the note
        // text.
        storePremiumActivity.monthlyPrice = (String) obj;
        storePremiumActivity.tvPrice1Month.setText(storePremiumActivity.month.concat(": ").concat(storePremiumActivity.monthlyPrice));
        storePremiumActivity.tvAfterFree.setText(storePremiumActivity.afterFree.concat(" ").concat(storePremiumActivity.monthlyPrice).concat(" ").concat(storePremiumActivity.txtPerMonth).concat(". ").concat(storePremiumActivity.cancelAnyTime));
    }
}
