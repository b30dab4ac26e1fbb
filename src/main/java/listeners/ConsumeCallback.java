package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;

/**
 * Ends the consumption of one purchase: the purchase leaves processedPurchases whatever the
 * outcome; on success its SKUs become unpurchased and are reported.
 */
public final class ConsumeCallback implements ConsumeResponseListener {
    public final BillingClientLifecycle lifecycle;
    public final Purchase purchase;

    public ConsumeCallback(BillingClientLifecycle lifecycle, Purchase purchase) {
        this.lifecycle = lifecycle;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, String purchaseToken) {
        lifecycle.processedPurchases.remove(purchase);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d("BillingLifecycle", "Consumption successful. Delivering entitlement.");
            lifecycle.skuListLiveData.postValue(purchase.getSkus());
            for (String sku : purchase.getSkus()) {
                lifecycle.setSkuState(sku, BillingClientLifecycle.SkuState.SKU_STATE_UNPURCHASED);
            }
            lifecycle.purchasedSkusLiveData.postValue(purchase.getSkus());
        } else {
            Log.e("BillingLifecycle", "Error while consuming: " + billingResult.getDebugMessage());
        }
    }
}
