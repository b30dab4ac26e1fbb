/*
 * Turns the in-app purchase query callback into a single RxJava emission: it emits one list and
 * completes, so a zip subscribed to it receives exactly one item. Any response code other than OK,
 * which is 0, is logged through DebugLog and replaced by an empty list. A failed query therefore
 * looks like "no purchases" to the subscriber rather than an error.
 */
package com.albevio.addtextphoto.iap;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.albevio.addtextphoto.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.PurchasesResponseListener;

import io.reactivex.ObservableEmitter;

public final class InAppPurchasesCallback implements PurchasesResponseListener {
    public final ObservableEmitter emitter;

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchasesList) {
        if (result.getResponseCode() != 0) {

            DebugLog.log("BillingLifecycle", "Problem getting purchases: " + result.getDebugMessage());

            this.emitter.onNext(new ArrayList<>());
        } else {
            this.emitter.onNext(purchasesList);
        }

        this.emitter.onComplete();
    }


    public InAppPurchasesCallback(ObservableEmitter emitter) {
        this.emitter = emitter;

    }
}
