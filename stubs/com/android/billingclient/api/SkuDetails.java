// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient:billing is not served here).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** One product as the store lists it, read from its JSON description. */
public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }
}
