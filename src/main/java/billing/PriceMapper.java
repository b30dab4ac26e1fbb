/*
 * Maps a loaded SkuDetails to its formatted price text for BillingViewModel.getPrice.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.functions.Function1;

public final class PriceMapper implements Function1<SkuDetails, String> {
    @Override
    public final String invoke(SkuDetails it) {
        return it.getPrice();
    }
}
