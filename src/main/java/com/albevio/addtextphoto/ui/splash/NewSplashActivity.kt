/*
 * Shows a splash screen and decides when to leave it for the main screen. onCreate records the
 * first launch, binds the logo and a progress bar, and hands that bar to the app-open ad manager.
 * It also starts the remote config fetch and the subscription observers. Navigation comes from
 * checkAndProceed, onResume and back presses, which read the static AppOpenManager flags for
 * background, ad showing and main opened. Once checkAndProceed sets canSkipSplash, a later resume
 * or back press can finish the move.
 */
package com.albevio.addtextphoto.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import billing.BillingViewModel
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import app.dispatch.ResultDispatcher
import com.core.adslib.sdk.openbeta.OnCountdownAppOpenListener
import com.albevio.addtextphoto.BaseApplication
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.data.tracking.RemoteConfigManager
import com.albevio.addtextphoto.iap.BillingClientLifecycle
import app.base.BaseActivity2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class NewSplashActivity : BaseActivity2() {
    @BindView(R.id.iv_logo)
    lateinit var ivLogo: ImageView

    lateinit var billingClientLifecycle: BillingClientLifecycle
    lateinit var subscriptionViewModel: BillingViewModel

    @BindView(R.id.progress)
    lateinit var progressBar: ProgressBar
    /**
     * Set only by checkAndProceed. Once true, onResume and onBackPressed go on to the main screen
     * instead of waiting.
     */
    var canSkipSplash: Boolean = false
    @JvmField
    var adsLoaded: Boolean = false

    @SuppressLint("PackageManagerGetSignatures")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws unless SharedPreference.preferences was assigned before this point. The
        // fallback assignment further down runs after this read.
        val isFirstTime = SharedPreference.preferences!!.getBoolean("KEY_FIRST_OPEN_APP", true)
        if (isFirstTime) {
            SharedPreference.preferences!!.edit().apply {
                putBoolean("KEY_FIRST_OPEN_APP", false)
                apply()
            }
        }

        Log.d("AppOpenManager", "NewSplashActivity")
        setContentView(R.layout.new_splash_activity)
        // Must follow setContentView, or the @BindView fields cannot be found and progressBar
        // below is still unassigned.
        binder = ButterKnife.bind(this)
        progressBar.max = 100
        progressBar.isIndeterminate = false

        Glide.with(this)
            .load(R.drawable.ic_splash)
            .into(ivLogo)

        val progressBarHolder = progressBar

        // Runs before setProgressBarView, so the manager is reset before this splash's handler and
        // listener are registered. The listener only logs.
        BaseOpenApplication.getAppOpenManager().clearDataBeforeInitSplash()
        BaseOpenApplication.getAppOpenManager().setProgressBarView(
            SplashProgressHandler(
                progressBarHolder,
                this
            ), OnCountdownAppOpenListener { AdsTestUtils.logs(TAG, "Splash countdown finished") }
        )

        // Lazily creates the shared instance the first time any splash needs it.
        if (RemoteConfigManager.instance == null) {
            RemoteConfigManager.instance = RemoteConfigManager()
        }
        val remoteConfigManager = RemoteConfigManager.instance!!
        if (!SharedPreference.isInitialized()) {
            SharedPreference.preferences = getSharedPreferences("Preference", Context.MODE_PRIVATE)
        }
        // The listener is tied to this activity, so the Tasks API drops it when the activity
        // stops. A fetch that finishes later is not dispatched.
        remoteConfigManager.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, ResultDispatcher(remoteConfigManager, 7) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)


        billingClientLifecycle = (application as BaseApplication).billingClientLifecycle
        // Lets the billing component follow this activity's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)


        subscriptionViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        subscriptionViewModel.premium.observe(this, SubscriptionObserver(this))

        subscriptionViewModel.getPrice("addtextphoto.sub.yearly.001")
            .observe(this, YearlyPriceObserver())

        // Logs the hash of each signing certificate
        try {
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (i in info.signatures) {
                // The name "SHA" selects SHA-1. Base64.DEFAULT adds a trailing newline to each
                // logged hash. Either exception only logs fixed text, and onCreate continues.
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(i.toByteArray())
                Log.d("KeyHash", "KeyHash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("AAAAAAAAA", ">>>>>>>>>>>>>>>")
        } catch (e: NoSuchAlgorithmException) {
            Log.d("AAAAAAAAA", "++++++")
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        AdsTestUtils.logs("SplashBaseActivity", "Splash onDestroy")
    }

    public override fun onPause() {
        super.onPause()
        // Marks the app as backgrounded, so checkAndProceed will not navigate while the splash is
        // paused.
        AppOpenManager.setIsAppHasBeenTakenToBackground(true)
    }

    override fun onResume() {
        super.onResume()
        AdsTestUtils.logs(NewSplashActivity.TAG, "Splash OnResume")
        AppOpenManager.setIsAppHasBeenTakenToBackground(false)
        val response = BaseOpenApplication.getAppOpenManager()
        // While an ad is on screen, navigation waits for a later resume.
        if (response != null && AppOpenManager.isIsShowingAd()) {
            AdsTestUtils.logs(NewSplashActivity.TAG, "Splash onResume")
            return
        }
        // Example: checkAndProceed ran while the app was backgrounded, which set canSkipSplash. On
        // return, and with getAllCaseShowOpenBeta false, this resume navigates.
        if (!AppOpenManager.getAllCaseShowOpenBeta() && (AppOpenManager.isIsOpenMainActity() || canSkipSplash)) {
            navigateToMain()
        }
    }

    /**
     * If backgrounded, it returns without navigating, and the set flag lets onResume finish later.
     * If the main screen is already open, it navigates at once. Otherwise it navigates unless an
     * ad is showing.
     */
    fun checkAndProceed() {
        canSkipSplash = true
        if (AppOpenManager.isAppIsInBackground() || AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs("SplashBaseActivity", "Splash Dispose Error")
            if (!AppOpenManager.isAppIsInBackground()) {
                navigateToMain()
            }
            return
        }
        val response = BaseOpenApplication.getAppOpenManager()
        if (response != null && AppOpenManager.isIsShowingAd()) {
            return
        }

        if (AppOpenManager.isAppIsInBackground()) {
            return
        }
        navigateToMain()
    }

    fun navigateToMain() {
        // If the manager has no main class set, nothing happens and the splash stays open.
        val MainActivityClass = BaseOpenApplication.getAppOpenManager().mainActivitySkip
        if (MainActivityClass != null) {
            val intent = Intent(this, MainActivityClass)
            // Clearing the task keeps the splash out of the back stack of the new main screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivitySafely(this, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the splash. It only retries navigation when an
        // ad is showing or skipping is already allowed.
        if (AppOpenManager.isIsShowingAd() || canSkipSplash) {
            checkAndProceed()
        }
    }

    companion object {
        private const val TAG = "NewSplashActivity"

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Log.d(TAG, "startActivity " + intent)
            // A null intent is logged and ignored rather than started.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
