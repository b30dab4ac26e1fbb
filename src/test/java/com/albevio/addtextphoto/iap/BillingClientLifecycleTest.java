package com.albevio.addtextphoto.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.LiveData;

import com.albevio.addtextphoto.iap.BillingClientLifecycle.SkuState;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import billing.BillingSecurity;
import billing.PurchasedStateMapper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Purchases reach the app's state only through the billing client and the signature check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingClientLifecycleTest {
    private static final String YEARLY_1 = "addtextphoto.sub.yearly.001";
    private static final String YEARLY_2 = "addtextphoto.sub.yearly.002";
    private static final String MONTHLY_2 = "addtextphoto.sub.moths.002";
    private static final String FOREVER_1 = "addtextphoto.forever.001";

    /** The test's own key pair; the app's key stays the placeholder unless TestKey is applied. */
    static final KeyPair TEST_KEYS = keyPair();

    /** Makes BillingSecurity check signatures against the test's own public key. */
    @Implements(BillingSecurity.class)
    public static class TestKey {
        @Implementation
        public static PublicKey getPublicKey() {
            return TEST_KEYS.getPublic();
        }
    }

    private BillingClientLifecycle billing;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        billing = new BillingClientLifecycle(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        BillingClient.reportPurchasesForTest(BillingClient.SkuType.SUBS);
        BillingClient.reportPurchasesForTest(BillingClient.SkuType.INAPP);
    }

    @Test
    public void connectingListsPricesAndLeavesEverySkuUnpurchased() {
        assertFalse(premium());
        connect();
        SkuDetails yearly = ((LiveData<SkuDetails>) billing.skuDetailsLiveDataMap.get(YEARLY_2)).getValue();
        assertEquals(YEARLY_2, yearly.getSku());
        assertFalse(yearly.getPrice().isEmpty());
        for (String sku : BillingClientLifecycle.promoSkus) {
            assertEquals(sku, SkuState.SKU_STATE_UNPURCHASED, state(sku));
        }
        assertFalse(premium());
        assertFalse(billing.purchaseResultLiveData.getValue());
    }

    @Test
    public void purchaseFlowEndsUnpaid() {
        connect();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuDetails yearly = ((LiveData<SkuDetails>) billing.skuDetailsLiveDataMap.get(YEARLY_1)).getValue();
        billing.purchaseInProgress.setValue(true);
        BillingResult launched = billing.billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(yearly).build());
        assertEquals(BillingClient.BillingResponseCode.OK, launched.getResponseCode());
        idle();
        assertFalse(billing.purchaseInProgress.getValue());
        assertEquals(SkuState.SKU_STATE_UNPURCHASED, state(YEARLY_1));
        assertFalse(premium());
    }

    @Test
    @Config(instrumentedPackages = "billing", shadows = TestKey.class)
    public void reportedSignedPurchaseIsAcknowledgedAndMakesPremium() throws Exception {
        BillingClient.reportPurchasesForTest(BillingClient.SkuType.SUBS,
                purchase(YEARLY_1, "token-1", Purchase.PurchaseState.PURCHASED, false, TEST_KEYS.getPrivate()));
        connect();
        assertEquals(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED, state(YEARLY_1));
        assertEquals(Arrays.asList(YEARLY_1), billing.purchasedSkusLiveData.getValue());
        assertEquals(SkuState.SKU_STATE_UNPURCHASED, state(YEARLY_2));
        assertTrue(premium());
    }

    @Test
    @Config(instrumentedPackages = "billing", shadows = TestKey.class)
    public void processPurchasesChecksSignaturesAndResetsSkusWithoutPurchase() throws Exception {
        billing.setSkuState(MONTHLY_2, SkuState.SKU_STATE_PURCHASED);
        PrivateKey otherKey = keyPair().getPrivate();
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase(YEARLY_2, "token-2", Purchase.PurchaseState.PURCHASED, true, TEST_KEYS.getPrivate()));
        purchases.add(purchase(FOREVER_1, "token-3", Purchase.PurchaseState.PURCHASED, false, otherKey));
        purchases.add(purchase("unknown.sku", "token-4", Purchase.PurchaseState.PURCHASED, true, TEST_KEYS.getPrivate()));
        purchases.add(purchase(YEARLY_1, "token-5", Purchase.PurchaseState.PENDING, false, otherKey));
        billing.processPurchases(purchases, BillingClientLifecycle.promoSkus);
        idle();
        assertEquals(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED, state(YEARLY_2));
        assertNull(state(FOREVER_1));
        assertEquals(SkuState.SKU_STATE_PENDING, state(YEARLY_1));
        assertEquals(SkuState.SKU_STATE_UNPURCHASED, state(MONTHLY_2));
        assertTrue(billing.purchaseResultLiveData.getValue());
        assertNull(billing.purchasedSkusLiveData.getValue());
    }

    @Test
    public void withThePlaceholderKeyAReportedPurchaseIsNeverGranted() throws Exception {
        BillingClient.reportPurchasesForTest(BillingClient.SkuType.SUBS,
                purchase(YEARLY_1, "token-6", Purchase.PurchaseState.PURCHASED, true, TEST_KEYS.getPrivate()));
        connect();
        assertNull(state(YEARLY_1));
        assertFalse(premium());
        assertFalse(billing.purchaseResultLiveData.getValue());
    }

    private void connect() {
        billing.create();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SkuState state(String sku) {
        return ((LiveData<SkuState>) billing.skuStateMap.get(sku)).getValue();
    }

    /** What BillingViewModel.premium derives from the two yearly SKUs. */
    private boolean premium() {
        PurchasedStateMapper mapper = new PurchasedStateMapper();
        return mapper.invoke(state(YEARLY_1)) || mapper.invoke(state(YEARLY_2));
    }

    private static Purchase purchase(String sku, String token, int state, boolean acknowledged,
                                     PrivateKey signer) throws Exception {
        String json = "{\"productIds\":[\"" + sku + "\"],\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(signer);
        signature.update(json.getBytes());
        return new Purchase(json, Base64.encodeToString(signature.sign(), Base64.DEFAULT));
    }

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
