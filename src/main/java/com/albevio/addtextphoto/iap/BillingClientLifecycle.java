/*
 * Keeps a Play Billing connection open across an owner's lifecycle and mirrors SKU details and
 * purchase states into LiveData keyed by SKU. Lifecycle callbacks drive it. create builds the
 * client and connects, and onBillingSetupFinished marks the connection and queries SKU details and
 * purchases. resume queries purchases again, and a failed setup or a disconnect reconnects with a
 * doubling delay. Purchases pushed by onPurchasesUpdated and purchases pulled by queryPurchases
 * both go through processPurchases, which checks signatures, posts SKU states, acknowledges new
 * purchases and posts a result flag. billingClient is only assigned in create, so the query
 * methods depend on create having run first.
 */
package com.albevio.addtextphoto.iap;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import billing.BillingSecurity;
import billing.SingleLiveEvent;
import billing.SkuLists;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.albevio.addtextphoto.utils.DebugLog;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listeners.ConsumeCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Connects to the Google Play Store through the billing client
 * and tracks the state of the app's purchases.
 */

public class BillingClientLifecycle implements LifecycleObserver, BillingClientStateListener, SkuDetailsResponseListener, PurchasesUpdatedListener {

    /**
     * A SKU is SKU_STATE_PURCHASED when it has been bought but not yet acknowledged. It becomes
     * SKU_STATE_PURCHASED_AND_ACKNOWLEDGED once Play reports it as acknowledged or the
     * acknowledgement here succeeds.
     */
    public enum SkuState {
        SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    private static final String TAG = "BillingLifecycle";

    public BillingClient billingClient;
    public final Application application;

    /**
     * Raw map from SKU string to the LiveData holding its details. Its keys are fixed in the
     * constructor from inAppSkus and subsSkus, and onSkuDetailsResponse only posts to SKUs already
     * present.
     */
    public final HashMap skuDetailsLiveDataMap = new HashMap<String, MutableLiveData<SkuDetails>>();
    /**
     * onPurchasesUpdated posts false after every non-null result. resume does not query purchases
     * again while this is true.
     */
    public final MutableLiveData<Boolean> purchaseInProgress = new MutableLiveData<>();
    /**
     * Raw map from SKU to its SkuState LiveData, built with the same keys as
     * skuDetailsLiveDataMap. setSkuState and setSkuStateFromPurchase only log SKUs that are
     * missing from it.
     */
    public final HashMap skuStateMap = new HashMap<String, MutableLiveData<SkuState>>();

    /**
     * Holds purchases already handed to consumeAsync, so a purchase seen again in a later query is
     * not consumed twice. Membership relies on Purchase equality.
     */
    public final HashSet processedPurchases = new HashSet();

    /**
     * Posts whether a purchased item was found while processing purchases.
     */
    public final SingleLiveEvent<Boolean> purchaseResultLiveData = new SingleLiveEvent<>();

    public final SingleLiveEvent<List<String>> skuListLiveData = new SingleLiveEvent<>();
    /**
     * Receives the SKU list of each purchase whose acknowledgement succeeds.
     */
    public final SingleLiveEvent<List<String>> purchasedSkusLiveData = new SingleLiveEvent<>();

    /**
     * subsSkus and inAppSkus decide which SKUs get LiveData and which are queried for details.
     * promoSkus is the list that queryPurchases resets to unpurchased when no purchase covers
     * them.
     */
    public static final List<String> subsSkus = Collections.unmodifiableList(SkuLists.subscriptionSkus);
    public static final List<String> inAppSkus = Collections.unmodifiableList(SkuLists.lifetimeSkus);
    /**
     * processPurchases treats a purchase as consumable only when its SKUs appear in this list.
     */
    public static final List<String> consumableSkus = Collections.emptyList();
    public static final List<String> promoSkus = Collections.unmodifiableList(SkuLists.allSkus);


    public static volatile BillingClientLifecycle instance;

    /**
     * Starts four hours before zero on the elapsed-realtime clock, so the first SKU details
     * LiveData to become active triggers a query. At elapsed 1000 ms the check is 1000 −
     * (−14,400,000) = 14,401,000 > 14,400,000.
     */
    public long lastSkuQueryTime = -4 * DateUtils.HOUR_IN_MILLIS;

    /**
     * Set true only by a successful setup and false on disconnect. resume queries purchases only
     * while this is true.
     */
    public boolean isConnected = false;

    /**
     * Creates the per-SKU LiveData for in-app and subscription SKUs and marks no purchase as in
     * progress. The setValue call requires the constructor to run on the main thread.
     */
    public BillingClientLifecycle(Application application) {
        super();
        this.application = application;

        addSkuLiveData(inAppSkus);
        addSkuLiveData(subsSkus);
        purchaseInProgress.setValue(false);
    }

    /**
     * Adds a state LiveData and a details LiveData for each SKU, replacing any existing entries
     * for the same SKU. Each details LiveData queries SKU details when it gains an active
     * observer. All of them share lastSkuQueryTime, so they share a single four-hour window.
     */
    public final void addSkuLiveData(List<String> skuList) {
        DebugLog.log(TAG, "addSkuLiveData", skuList);
        for (String sku : skuList) {
            MutableLiveData<SkuState> skuStateLiveData = new MutableLiveData<>();
            MutableLiveData<SkuDetails> liveData = new MutableLiveData<SkuDetails>() {
                @Override
                public final void onActive() {
                    // elapsedRealtime keeps counting through deep sleep and does not change when
                    // the user changes the wall clock.
                    long currentTimeMillis = SystemClock.elapsedRealtime();
                    // Query SKU details at most once every four hours.
                    if (currentTimeMillis - lastSkuQueryTime > 4 * DateUtils.HOUR_IN_MILLIS) {
                        // The time is stamped before the asynchronous query, so other LiveData
                        // becoming active right after do not start duplicate queries.
                        // onSkuDetailsResponse stamps it again, or resets it, when results arrive.
                        lastSkuQueryTime = SystemClock.elapsedRealtime();
                        querySkuDetails();
                    }
                }
            };
            skuStateMap.put(sku, skuStateLiveData);
            skuDetailsLiveDataMap.put(sku, liveData);
        }
    }

    /**
     * Verifies the given purchases, updates the SKU states and consumes or acknowledges them.
     * SKUs in includePurchasedSkus without a purchase in the list are marked unpurchased.
     */
    public final void processPurchases(List<Purchase> processPurchases,
            List<String> includePurchasedSkus) {
        // Collects every SKU known to skuStateMap that appears in any purchase of the list,
        // whatever that purchase's state or signature. The final loop leaves these SKUs alone.
        HashSet<String> verifiedPurchases = new HashSet<>();
        // Becomes true once any PURCHASED purchase passes the signature check. It is posted at the
        // end, as false for a null or empty list.
        boolean result = false;
        if (processPurchases != null) {
            for (Purchase purchase : processPurchases) {
                for (String sku : purchase.getSkus()) {

                    MutableLiveData<SkuState> skuStateLiveData = (MutableLiveData<SkuState>) skuStateMap.get(sku);
                    if (null == skuStateLiveData) {
                        Log.e(TAG, "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");
                    } else {
                        verifiedPurchases.add(sku);
                    }
                }
                // Make sure all purchases are signed correctly.
                int purchaseState = purchase.getPurchaseState();
                // Only PURCHASED purchases are verified and acknowledged. Pending or unspecified
                // ones only get their state posted in the else branch.
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!isSignatureValid(purchase)) {
                        Log.e(TAG, "Invalid signature on purchase. Check to make sure your public key is correct.");
                        // A purchase with a bad signature gets no state update and does not set
                        // result. Its SKUs are already in verifiedPurchases, so they are not reset
                        // to unpurchased.
                        continue;
                    }
                    setSkuStateFromPurchase(purchase);

                    // A SKU found in consumableSkus sets the flag. For SKUs [c, n] with only c
                    // consumable, n arrives with the flag already true, so the loop logs, clears
                    // the flag and the purchase is acknowledged instead.
                    boolean isConsumable = false;
                    for (String sku : purchase.getSkus()) {
                        if (consumableSkus != null && consumableSkus.size() > 0 && consumableSkus.contains(sku)) {
                            isConsumable = true;
                        } else if (isConsumable) {
                            Log.e(TAG, "Purchase cannot contain a mixture of consumableand non-consumable items: "
                                    + purchase.getSkus().toString());
                            isConsumable = false;
                            break;
                        }
                    }

                    if (isConsumable) {
                        // Consume the purchase so it can be purchased again (consumables)

                        if (!processedPurchases.contains(purchase)) {
                            // The purchase is recorded before the asynchronous consume, so a
                            // repeated processPurchases call skips it.
                            processedPurchases.add(purchase);
                            BillingClient client = billingClient;
                            String purchaseToken = purchase.getPurchaseToken();
                            // A null token throws out of processPurchases. That aborts the
                            // remaining purchases and the final result post.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                            ConsumeCallback consumeCallback = new ConsumeCallback(this, purchase);
                            client.consumeAsync(consumeParams, consumeCallback);
                        }
                    } else {
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.isAcknowledged()) {
                            BillingClient client = billingClient;
                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                            // Once acknowledged, the purchase's SKUs are marked so and reported as
                            // newly purchased.
                            AcknowledgePurchaseResponseListener acknowledgeListener = billingResult -> {
                                // This runs when Play answers. postValue lets the states be posted
                                // from whatever thread delivers the callback.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    for (String sku : purchase.getSkus()) {
                                        setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                                    }
                                    purchasedSkusLiveData.postValue(purchase.getSkus());
                                } else {
                                    Log.e(TAG, "Error acknowledging purchase: " + billingResult.getDebugMessage());
                                }
                            };
                            client.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                        }
                    }
                    Log.d(TAG, "TRACE>>>>>>>>.true");
                    // result is set for acknowledged and unacknowledged purchases alike, before
                    // any acknowledgement has completed.
                    result = true;

                } else {
                    // Make sure purchase state is processed
                    setSkuStateFromPurchase(purchase);
                    Log.d(TAG, "TRACE>>>>>>>>.setSkuStateFromPurchase--" + result);

                }


            }
        } else {
            // Nothing is processed. The reset loop below still runs and false is posted.
            Log.d(TAG, "Empty purchase list.");
        }
        // Clear purchase states of SKUs that don't have a recent purchase
        if (includePurchasedSkus != null) {
            // Example: with includePurchasedSkus [a, b] and one purchase for a, b is posted as
            // SKU_STATE_UNPURCHASED and a keeps the state set above. onPurchasesUpdated passes
            // null, so it resets nothing.
            for (String sku : includePurchasedSkus) {
                if (!verifiedPurchases.contains(sku)) {
                    setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED);
                }
            }
        }
        Log.d(TAG, "TRACE>>>>post." + result);
        // A result is posted on every call, so observers hear false when no valid purchase was
        // found.
        purchaseResultLiveData.postValue(result);
    }

    /**
     * Checks the purchase signature against the app's public key.
     */
    private boolean isSignatureValid(Purchase purchase) {
        // Verification needs non-empty signed data and a non-empty signature. If either is missing
        // the method returns false instead of throwing.
        String signedData = purchase.getOriginalJson();
        String signature;
        boolean valid;
        if (!TextUtils.isEmpty(signedData)
                && !TextUtils.isEmpty("YOUR_BASE64_ENCODED_PUBLIC_KEY")
                && !TextUtils.isEmpty(signature = purchase.getSignature())) {
            try {
                // The key comes from BillingSecurity. An IOException while building it is logged
                // and counts as an invalid signature.
                valid = BillingSecurity.verifySignature(BillingSecurity.getPublicKey(), signedData, signature);
            } catch (IOException e) {
                Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e.getMessage());
                valid = false;
            }
        } else {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            valid = false;
        }
        return valid;
    }

    /**
     * Called by the billing client when purchases are updated.
     */
    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // The method returns here without clearing purchaseInProgress.
        if (billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // There is nothing to process, but the in-progress flag is still cleared below.
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                } else {
                    // Passing null for includePurchasedSkus means an update only posts states for
                    // the purchases it carries and never resets other SKUs.
                    processPurchases(purchases, null);
                }
                break;
            // Cancellation, already-owned and developer errors are only logged here, with no retry
            // or state change.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
        // The flag is cleared for every response code, including codes the switch does not list.
        purchaseInProgress.postValue(false);
    }

    /**
     * Creates the billing client and starts the connection.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d(TAG, "ON_CREATE");

        // The check fails fast before the builder receives a null context.
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Enabling pending purchases lets Play return PENDING purchases, which
        // setSkuStateFromPurchase maps to SKU_STATE_PENDING. Each call builds a new client and
        // replaces the field.
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();

        // A new client is not ready, so the connection starts. Its outcome arrives in
        // onBillingSetupFinished or onBillingServiceDisconnected on this object.
        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        if (billingClient.isReady()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling end(), we must create a new BillingClient.
            billingClient.endConnection();
        }
    }

    /**
     * Queries purchases again on resume when connected and no purchase is in progress.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        Log.d(TAG, "ON_RESUME");
        // getValue() is null while the flag was never set, which counts as not in progress.
        Boolean inProgress = purchaseInProgress.getValue();
        DebugLog.log(TAG, "ON_RESUME", inProgress);
        // The query is skipped while a purchase flow is open, since onPurchasesUpdated delivers
        // that result. It is also skipped before setup succeeds, since a successful setup queries
        // on its own.
        if (isConnected && (inProgress == null || !inProgress)) {
            DebugLog.log(TAG, "ON_RESUME", "queryPurchases");
            queryPurchases();
        }
    }

    /**
     * Called when the connection to the billing service is set up.
     * On success SKU details and purchases are queried, otherwise the connection is retried.
     */
    @Override
    public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());

        // On success the backoff restarts at one second for the next disconnect. Any other code
        // reconnects after the current retryDelayMs, which then doubles.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready.
            // You can query purchases here.
            retryDelayMs = TimeUnit.SECONDS.toMillis(1);
            // The flag is set before querying, so a resume that follows sees the connection as
            // usable.
            isConnected = true;
            querySkuDetails();
            queryPurchases();
        } else {
            retryConnection();
        }
    }

    /**
     * Queries existing subscription and in-app purchases and combines both results.
     */
    public final void queryPurchases() {
        // This check only logs, and both queries below are still issued.
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }

        // Each source starts its query when subscribed. Its callback emits exactly one list and
        // then completes.
        ObservableOnSubscribe<List<Purchase>> listObservableOnSubscribe = new ObservableOnSubscribe<List<Purchase>>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<List<Purchase>> emitter) throws Exception {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new SubsPurchasesCallback(emitter));
            }
        };

        ObservableOnSubscribe<List<Purchase>> listObservableOnSubscribe1 = new ObservableOnSubscribe<List<Purchase>>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<List<Purchase>> emitter) throws Exception {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new InAppPurchasesCallback(emitter));
            }
        };

        ObservableCreate<List<Purchase>> subsPurchases = new ObservableCreate<>(listObservableOnSubscribe);
        ObservableCreate<List<Purchase>> inAppPurchases = new ObservableCreate<>(listObservableOnSubscribe1);
        // [a, b] and [c] give a new list [a, b, c], leaving the inputs unchanged.
        BiFunction<List<Purchase>, List<Purchase>, List<Purchase>> zipper = (subs, inApp) -> {
            List<Purchase> all = new ArrayList<>(subs);
            all.addAll(inApp);
            return all;
        };
        Function<Object[], List<Purchase>> zipFunction = Functions.toFunction(zipper);
        // ObservableZip is built directly, so the positive buffer-size check that Observable.zip
        // performs is repeated by hand. With delayError false, an error from either source ends
        // the zip at once.
        int bufferSize = Flowable.bufferSize();
        ObservableSource[] sources = {subsPurchases, inAppPurchases};
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The zip waits for one list from each source and passes the pair to zipper.
        // processPurchases therefore runs once per call, with subscription purchases first and
        // in-app purchases after them.
        Observable zipped = new ObservableZip<>(sources, null, zipFunction, bufferSize, false);
        Scheduler scheduler = Schedulers.io();
        // Subscription and delivery both use the io scheduler, so processPurchases does not run
        // on the billing callback thread.
        Observable scheduled = zipped.subscribeOn(scheduler).observeOn(scheduler);
        // Passing promoSkus resets every listed SKU without a purchase in either list to
        // unpurchased. A failed query emits an empty list, so the SKUs it would have covered are
        // reset too.
        Consumer<List<Purchase>> resultHandler = purchases -> processPurchases(purchases, promoSkus);
        // No error handler is supplied, so an error is passed to RxJavaPlugins.onError as an
        // OnErrorNotImplementedException.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Disposable> onSubscribe = Functions.emptyConsumer();
        scheduled.subscribe(new LambdaObserver<>(resultHandler, onError, onComplete, onSubscribe));
    }

    /**
     * Query Google Play for SKU details.
     * This is an asynchronous call that will receive a result in onSkuDetailsResponse().
     *
     */
    public final void querySkuDetails() {
        Log.d(TAG, "querySkuDetails");


        // Two separate queries are made, one per SKU type, and both are answered by
        // onSkuDetailsResponse on this object, so it runs twice per call. setSkusList receives a
        // mutable copy of the unmodifiable list.
        SkuDetailsParams.Builder subsBuilder = SkuDetailsParams.newBuilder();
        subsBuilder.setType(BillingClient.SkuType.SUBS);
        subsBuilder.setSkusList(new ArrayList<>(subsSkus));
        SkuDetailsParams subsParams = subsBuilder.build();
        billingClient.querySkuDetailsAsync(subsParams, this);


        SkuDetailsParams.Builder inAppBuilder = SkuDetailsParams.newBuilder();
        inAppBuilder.setType(BillingClient.SkuType.INAPP);
        inAppBuilder.setSkusList(new ArrayList<>(inAppSkus));
        SkuDetailsParams inAppParams = inAppBuilder.build();
        billingClient.querySkuDetailsAsync(inAppParams, this);

    }

    /**
     * Receives SKU details and posts each one to the LiveData of its SKU.
     */
    @Override
    public final void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                     List<SkuDetails> skuDetailsList) {

        // Without a result the response code is unknown, so the query time is left unchanged.
        if (billingResult == null) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: BillingClient.BillingResponseCode.OK " + debugMessage);
                // An empty list under OK is only logged. The time is still stamped below, so no
                // new query happens for four hours.
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " +
                            "Found null SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                } else {
                    DebugLog.log(TAG, ((SkuDetails) skuDetailsList.get(0)).getSku());
                    Iterator iterator = skuDetailsList.iterator();

                    while (iterator.hasNext()) {
                        Object skuDetails = iterator.next();
                        SkuDetails details = (SkuDetails) skuDetails;
                        String sku = details.getSku();
                        // Details for SKUs that have no LiveData, meaning SKUs outside subsSkus
                        // and inAppSkus, are only logged.
                        MutableLiveData<SkuDetails> skuDetailsMutableLiveData = (MutableLiveData) this.skuDetailsLiveDataMap.get(sku);
                        if (null != skuDetailsMutableLiveData) {
                            skuDetailsMutableLiveData.postValue(details);
                        } else {
                            Log.e(TAG, "Unknown sku: " + sku);
                        }
                    }
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);

                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            // Any code not listed above is logged with Log.wtf.
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }

        // querySkuDetails sends two queries, so whichever answers last decides the stamp. A
        // failure resets the time to −14,400,000, which lets the next active LiveData query again
        // at once.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            lastSkuQueryTime = SystemClock.elapsedRealtime();
        } else {
            lastSkuQueryTime = -4 * DateUtils.HOUR_IN_MILLIS;
        }

    }

    /**
     * Posts a state for a known SKU and only logs unknown ones. postValue lets acknowledgement
     * callbacks and RxJava threads call this, but the value is applied on the main thread later,
     * so getValue called right after may still return the old state.
     */
    public final void setSkuState(@NonNull String sku, SkuState newSkuState) {

        MutableLiveData<SkuState> skuStateLiveData = (MutableLiveData<SkuState>) skuStateMap.get(sku);
        if (null == skuStateLiveData) {
            DebugLog.log(TAG, "setSkuState", "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");
        } else {
            skuStateLiveData.postValue(newSkuState);
            DebugLog.log(TAG, "setSkuState", newSkuState);
        }
    }

    /**
     * Maps the purchase's Play state onto every known SKU it contains: PENDING becomes
     * SKU_STATE_PENDING and UNSPECIFIED_STATE becomes SKU_STATE_UNPURCHASED. PURCHASED becomes
     * SKU_STATE_PURCHASED, or SKU_STATE_PURCHASED_AND_ACKNOWLEDGED if isAcknowledged is true. Any
     * other state is logged and the SKU's state is left unchanged.
     */
    public final void setSkuStateFromPurchase(@NonNull Purchase purchase) {
        List<String> skus = purchase.getSkus();
        for (String sku : skus) {
            MutableLiveData<SkuState> skuStateLiveData = (MutableLiveData<SkuState>) skuStateMap.get(sku);
            if (null == skuStateLiveData) {
                DebugLog.log(TAG, "setSkuStateFromPurchase", "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");
                continue;
            }
            switch (purchase.getPurchaseState()) {
                case Purchase.PurchaseState.PENDING:
                    skuStateLiveData.postValue(SkuState.SKU_STATE_PENDING);
                    break;
                case Purchase.PurchaseState.UNSPECIFIED_STATE:
                    skuStateLiveData.postValue(SkuState.SKU_STATE_UNPURCHASED);
                    break;
                case Purchase.PurchaseState.PURCHASED:
                    if (purchase.isAcknowledged()) {
                        skuStateLiveData.postValue(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                    } else {
                        skuStateLiveData.postValue(SkuState.SKU_STATE_PURCHASED);
                    }
                    break;
                default:
                    Log.e(TAG, "Purchase in unknown state: " + purchase.getPurchaseState());
            }
        }
    }


    /**
     * How long before the data source tries to reconnect to
     * the billing service if connection is lost
     */
    public long retryDelayMs = TimeUnit.SECONDS.toMillis(1);

    /**
     * Retries the billing service connection with exponential backoff, maxing out at 15 minutes.
     */
    public final void retryConnection() {
        // The current delay is used for this attempt and then doubled for the next, capped at
        // 900,000 ms. The sequence is 1 s, 2 s, 4 s and so on up to 512 s, then 900 s onward. The
        // reconnect runs on the main thread and reports back to onBillingSetupFinished.
        mainHandler.postDelayed(() -> billingClient.startConnection(this),
                retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, TimeUnit.MINUTES.toMillis(15));
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        // Clearing the flag stops resume from querying until a setup succeeds again.
        isConnected = false;
        retryConnection();
    }

    /**
     * The handler is shared by all instances, and the delays posted to it run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


}
