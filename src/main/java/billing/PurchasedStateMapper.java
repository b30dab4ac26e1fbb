/*
 * Maps a SKU state to true only when it is SKU_STATE_PURCHASED_AND_ACKNOWLEDGED. Any other state,
 * including a purchase not yet acknowledged or null, gives false.
 */
package billing;

import android.os.Handler;

import com.albevio.addtextphoto.iap.BillingClientLifecycle;

import kotlin.jvm.functions.Function1;

public final class PurchasedStateMapper implements Function1<BillingClientLifecycle.SkuState, Boolean> {
    @Override
    public final Boolean invoke(BillingClientLifecycle.SkuState it) {
        Handler handler = BillingClientLifecycle.mainHandler;
        BillingClientLifecycle.SkuState state = BillingClientLifecycle.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED;
        return state == it;
    }
}
