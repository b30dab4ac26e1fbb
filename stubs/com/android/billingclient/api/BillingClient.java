// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing is not served here).
// It answers unpaid: it connects, lists the app's products with prices, reports no purchases and
// ends every purchase flow with USER_CANCELED. Only a test's own call (reportPurchasesForTest)
// makes it report a purchase; the app never calls that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** The store's listing for this app: product id, type, price text, price in micros. */
    private static final String[][] CATALOGUE = {
            {"addtextphoto.sub.yearly.001", SkuType.SUBS, "$9.99", "9990000"},
            {"addtextphotosub.moths.001", SkuType.SUBS, "$1.99", "1990000"},
            {"addtextphoto.sub.yearly.002", SkuType.SUBS, "$19.99", "19990000"},
            {"addtextphoto.sub.moths.002", SkuType.SUBS, "$2.99", "2990000"},
            {"addtextphoto.forever.001", SkuType.INAPP, "$24.99", "24990000"},
            {"addtextphoto.forever.002", SkuType.INAPP, "$39.99", "39990000"},
    };

    /** Purchases owned per product type; empty unless a test put some there. */
    private static final Map<String, List<Purchase>> OWNED = new HashMap<>();

    /** Test hook: the purchases of one type that queries report from now on (none: clears them). */
    public static synchronized void reportPurchasesForTest(String skuType, Purchase... purchases) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : purchases) {
            list.add(purchase);
        }
        OWNED.put(skuType, list);
    }

    private static synchronized List<Purchase> owned(String skuType) {
        List<Purchase> list = OWNED.get(skuType);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static synchronized boolean removeOwned(String purchaseToken) {
        for (List<Purchase> list : OWNED.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return list.remove(purchase);
                }
            }
        }
        return false;
    }

    private static synchronized boolean isOwned(String purchaseToken) {
        for (List<Purchase> list : OWNED.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /** Results reach the listeners on the main thread, after the call has returned. */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            final BillingResult notReady = notReady();
            handler.post(() -> listener.onSkuDetailsResponse(notReady, null));
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        for (String[] item : CATALOGUE) {
            if (item[1].equals(params.skuType) && params.skusList.contains(item[0])) {
                found.add(skuDetails(item));
            }
        }
        handler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    private static SkuDetails skuDetails(String[] item) {
        try {
            return new SkuDetails("{\"productId\":\"" + item[0] + "\",\"type\":\"" + item[1]
                    + "\",\"price\":\"" + item[2] + "\",\"price_amount_micros\":" + item[3]
                    + ",\"price_currency_code\":\"USD\"}");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final BillingResult answer = ready ? result(BillingResponseCode.OK, "") : notReady();
        final List<Purchase> purchases = ready ? owned(skuType) : new ArrayList<>();
        handler.post(() -> listener.onQueryPurchasesResponse(answer, purchases));
    }

    /** The flow "opens" and the user leaves it: the purchase listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notReady();
        }
        SkuDetails details = params.skuDetails;
        boolean listed = false;
        for (String[] item : CATALOGUE) {
            listed |= details != null && item[0].equals(details.getSku());
        }
        if (!listed) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        final BillingResult answer = !ready ? notReady()
                : isOwned(params.getPurchaseToken()) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is unknown.");
        handler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult answer = !ready ? notReady()
                : removeOwned(params.getPurchaseToken()) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is unknown.");
        handler.post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }
}
