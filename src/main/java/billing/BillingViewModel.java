package billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.o0_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;

import java.util.ArrayList;

import billingapi.BillingFlowParams;

public final class BillingViewModel extends AndroidViewModel {
    public final BillingClientLifecycle billing;
    public final MediatorLiveData<Boolean> premium;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        // The application must be a BaseApplication, or this cast throws.
        this.billing = ((BaseApplication) application).getBillingClientLifecycle();
        this.premium = new MediatorLiveData<>();
        MediatorLiveData yearlyOne = o0_2.a((LiveData) this.billing.skuStateMap.get("addtextphoto.sub.yearly.001"), new PurchasedStateMapper());
        // Only the two yearly SKUs feed premium, and each must already have an entry in
        // skuStateMap.
        this.premium.addSource(o0_2.a((LiveData) this.billing.skuStateMap.get("addtextphoto.sub.yearly.002"), new PurchasedStateMapper()), new Observer() {
            @Override
            public final void onChanged(Object t) {
                Boolean purchased = (Boolean) t;
                premium.postValue(purchased);
            }
        });
        // premium takes whichever source changed last, so a later false from one replaces an
        // earlier true from the other. postValue may collapse rapid updates into the last one.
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
        // An unknown skuId has no entry and throws here before the null check. NOT_SET means no
        // details are loaded yet and is treated as null.
        Object value = ((LiveData) billingLifecycle.skuDetailsLiveDataMap.get(skuId)).mData;
        SkuDetails skuDetails = (SkuDetails) (value == LiveData.NOT_SET ? null : value);
        if (skuDetails != null) {
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            ArrayList list = new ArrayList<>();
            list.add(skuDetails);
            builder.a = list;
            BillingResult br = billingLifecycle.billingClient.launchBillingFlow(activity, builder.build());
            if (br.a == 0) {
                // Only this branch marks a purchase in progress; every other outcome is only
                // logged.
                billingLifecycle.purchaseInProgress.postValue(Boolean.TRUE);
            } else {
                Log.e("BillingLifecycle", "Billing failed: + " + br.b);
            }
        } else {
            Log.e("BillingLifecycle", "SkuDetails not found for: " + skuId);
        }

    }

    public final MediatorLiveData getPrice(String skuId) {
        // Each call returns a new mapped LiveData, and skuId needs an entry in
        // skuDetailsLiveDataMap.
        return o0_2.a((LiveData) this.billing.skuDetailsLiveDataMap.get(skuId), new PriceMapper());
    }
}
