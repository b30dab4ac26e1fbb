/*
 * Turns the subscription purchase query callback into a single RxJava emission: it emits one list
 * and then completes, so a zip subscribed to it gets one item. Any response code other than OK,
 * which is 0, is logged as an error and replaced by an empty list. A failed query therefore
 * reaches the subscriber as "no subscriptions" rather than as an error.
 */
package com.albevio.addtextphoto.iap;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.PurchasesResponseListener;

import io.reactivex.ObservableEmitter;

public final class SubsPurchasesCallback implements PurchasesResponseListener {

    public final ObservableEmitter emitter;

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if (billingResult.getResponseCode() != 0) {
            Log.e("BillingLifecycle", "Problem getting purchases: " + billingResult.getDebugMessage());


            this.emitter.onNext(new ArrayList<>());
        } else {

            this.emitter.onNext(list);
        }

        this.emitter.onComplete();
    }

    public SubsPurchasesCallback(ObservableEmitter emitter) {
        this.emitter = emitter;

    }
}
