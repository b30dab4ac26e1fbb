/*
 * Exposes purchase state and prices from the application's BillingClientLifecycle to the UI and
 * starts purchase flows. The constructor feeds premium from two yearly subscription state streams
 * in skuStateMap, each mapped through PurchasedStateMapper to a Boolean. Both sources post into
 * premium, so it holds whichever update arrived last rather than a combination of the two.
 * purchase reads cached SkuDetails from skuDetailsLiveDataMap and launches the flow, and getPrice
 * maps the same details to a price string.
 */
package billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;

public final class BillingViewModel extends AndroidViewModel {
    public final BillingClientLifecycle billing;
    public final MediatorLiveData<Boolean> premium;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        this.billing = ((BaseApplication) application).getBillingClientLifecycle();
        this.premium = new MediatorLiveData<>();
        // Both SKU keys must be present in skuStateMap, since the looked-up LiveData is used
        // directly as the source of the mapping.
        MediatorLiveData yearlyOne = (MediatorLiveData) Transformations.map((LiveData) this.billing.skuStateMap.get("addtextphoto.sub.yearly.001"), new PurchasedStateMapper());
        this.premium.addSource(Transformations.map((LiveData) this.billing.skuStateMap.get("addtextphoto.sub.yearly.002"), new PurchasedStateMapper()), new Observer() {
            @Override
            public final void onChanged(Object t) {
                Boolean purchased = (Boolean) t;
                // postValue can be called from any thread and delivers on the main thread; if
                // several posts land before delivery, only the last value reaches observers.
                premium.postValue(purchased);
            }
        });
        this.premium.addSource(yearlyOne, new Observer() {
            @Override
            public final void onChanged(Object t) {
                Boolean purchased = (Boolean) t;
                premium.postValue(purchased);
            }
        });
    }


    /**
     * Starts the billing flow for the given SKU.
     */
    public final void purchase(Activity activity, String skuId) {
        BillingClientLifecycle billingLifecycle = this.billing;
        // An unknown skuId has no entry and throws here before the null check. getValue() is null
        // while no details are loaded yet.
        SkuDetails skuDetails = (SkuDetails) ((LiveData) billingLifecycle.skuDetailsLiveDataMap.get(skuId)).getValue();
        if (skuDetails != null) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetails);
            BillingResult br = billingLifecycle.billingClient.launchBillingFlow(activity, builder.build());
            // Code 0 is BillingResponseCode.OK, and only then is purchaseInProgress set to true.
            // Other codes are logged with the client's debug message and leave the flag unchanged.
            if (br.getResponseCode() == 0) {
                billingLifecycle.purchaseInProgress.postValue(Boolean.TRUE);
            } else {
                Log.e("BillingLifecycle", "Billing failed: + " + br.getDebugMessage());
            }
        } else {
            Log.e("BillingLifecycle", "SkuDetails not found for: " + skuId);
        }

    }

    /**
     * Each call builds a new mapped LiveData, so a caller should keep and observe one instance
     * instead of calling this repeatedly.
     */
    public final MediatorLiveData getPrice(String skuId) {
        return (MediatorLiveData) Transformations.map((LiveData) this.billing.skuDetailsLiveDataMap.get(skuId), new PriceMapper());
    }
}
