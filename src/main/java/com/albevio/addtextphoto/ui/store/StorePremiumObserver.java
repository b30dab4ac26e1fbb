/*
 * Dispatches on type. Type 0 fills the store's yearly price texts from SkuDetails. Type 1 passes a
 * Boolean to the sticker dialog's notice visibility. Any other type clears the font selection on
 * the page other than the Integer index received. The yearly path also derives a per-month figure
 * and writes a note that uses the monthly price stored on the activity.
 */
package com.albevio.addtextphoto.ui.store;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment;
import com.albevio.photoeditor.fragment.adapter.AdapterFontManager;
import com.albevio.photoeditor.fragment.font.FontManagerFragment;
import com.albevio.photoeditor.fragment.font.MainDetailFontTextFragment;

import java.text.DecimalFormat;
import java.util.Currency;

public final class StorePremiumObserver implements Observer {
    public final int type;
    public final Object owner;

    public StorePremiumObserver(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                MainDetailFontTextFragment mainDetailFontTextFragment = (MainDetailFontTextFragment) this.owner;
                Integer num = (Integer) obj;
                if (num != null) {
                    DebugLog.log("onChangedType", num);
                    // Same mapping as the month observer: 0 resets fragment 1, and anything else
                    // resets fragment 0.
                    AdapterFontManager adapterFontManager = ((FontManagerFragment) mainDetailFontTextFragment.pagerAdapter.getFragment(num.intValue() == 0 ? 1 : 0)).fontAdapter;
                    if (adapterFontManager != null) {
                        adapterFontManager.selectedId = -1;
                        adapterFontManager.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            MainGroupStickerDialogFragment.setNoticeVisible((MainGroupStickerDialogFragment) this.owner, (Boolean) obj);
            return;
        }
        StorePremiumActivity storePremiumActivity = (StorePremiumActivity) this.owner;
        SkuDetails skuDetails = (SkuDetails) obj;
        storePremiumActivity.yearlyPrice = skuDetails.getPrice();
        storePremiumActivity.tvPrice1Year.setText(storePremiumActivity.year.concat(": ").concat(storePremiumActivity.yearlyPrice));
        // tvAfterFree is shared with the monthly observer, so it shows whichever price arrived
        // last.
        storePremiumActivity.tvAfterFree.setText(storePremiumActivity.afterFree.concat(" ").concat(storePremiumActivity.yearlyPrice).concat(" ").concat(storePremiumActivity.txtPerYear).concat(". ").concat(storePremiumActivity.cancelAnyTime));
        long optLong = skuDetails.getPriceAmountMicros();
        // Monthly equivalent of the yearly price (micros / 12 months / 1,000,000)
        String str = Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol() + new DecimalFormat("###,###.##").format(optLong / 12000000.0) + " " + storePremiumActivity.txtPerMonth;
        storePremiumActivity.tvMoreYear.setText(str);
        // Expects monthlyPrice to have been set by the monthly observer first; String.concat
        // throws NullPointerException if it is still null.
        storePremiumActivity.tvNote.setText(storePremiumActivity.txtNote.concat(" ").concat(storePremiumActivity.monthlyPrice));
    }
}
