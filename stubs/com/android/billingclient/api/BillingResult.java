// Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing is not served here).
package com.android.billingclient.api;

/** Response code and debug message of one billing call. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
