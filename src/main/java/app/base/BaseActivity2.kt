/*
 * Base activity that gives its subclasses shared screen helpers: a loading dialog, toasts and
 * snackbars, keyboard hiding, fragment swapping, tab highlighting, analytics events and a route to
 * the premium store. attachBaseContext runs first. It sets up shared preferences if they are not
 * ready yet and wraps the context in the saved language. onCreate then creates the disposables,
 * analytics and events logger. Because these are lateinit, helpers such as logEvent only work
 * after onCreate. onDestroy releases the binder, the subscriptions and the dialog before the base
 * class tears down.
 */
package app.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import butterknife.Unbinder
import codec.LanguageCodes
import com.core.adslib.sdk.BaseAppAdsActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.albevio.addtextphoto.BaseApplication
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity
import com.albevio.addtextphoto.ui.store.StorePremiumActivity
import com.albevio.addtextphoto.utils.CommonUtils
import java.util.Locale

abstract class BaseActivity2 : BaseAppAdsActivity() {
    @JvmField
    var loadingDialog: ProgressDialog? = null
    @JvmField
    var binder: Unbinder? = null
    /**
     * Created in onCreate and disposed in onDestroy, so subscriptions a subclass adds here are cut
     * when the screen is destroyed. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposables: io.reactivex.disposables.CompositeDisposable
    lateinit var analytics: FirebaseAnalytics
    lateinit var eventsLogger: AppEventsLogger
    /**
     * Needs a focused view for its window token, so it does nothing when no view has focus.
     */
    fun hideKeyboard() {
        val v: View? = currentFocus
        if (v != null) {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden, so it can be called
     * repeatedly.
     */
    fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = io.reactivex.disposables.CompositeDisposable()
        analytics = FirebaseAnalytics.getInstance(this)
        eventsLogger = AppEventsLogger(this)
    }

    /**
     * Unbinds only when a subclass has set binder, then stops subscriptions and closes the dialog,
     * all before the base class destroys the activity.
     */
    override fun onDestroy() {
        if (binder != null) {
            binder!!.unbind()
        }
        disposables.dispose()
        hideLoading()
        super.onDestroy()
    }

    /**
     * Final so no subclass can change it: under low memory the activity is finished and its task
     * removed.
     */
    final override fun onLowMemory() {
        super.onLowMemory()
        finishAndRemoveTask()
    }

    /**
     * The BaseApplication.normalPurchase flag picks which store screen opens.
     */
    fun openStorePremium() {
        if (BaseApplication.normalPurchase) {
            startActivity(Intent(this, StorePremiumActivity::class.java))
        } else {
            startActivity(Intent(this, EventStorePremiumActivity::class.java))
        }
    }

    /**
     * Replaces whatever is in the container Res with a fade in and out. The zero pop animations
     * mean Back reverts without animating, and the back stack entry is named with an empty string.
     */
    fun showFragment(fragment : BaseFragment, Res : Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
        transaction.addToBackStack("")
        transaction.replace(Res, fragment, null)
        transaction.commit()
    }

    /**
     * With three tabs and selectedIndex 1, tab 1 gets orange text and orange-tinted icons, while
     * tabs 0 and 2 get white. An index outside the list leaves every tab white, and a null or
     * empty list changes nothing.
     */
    fun setSelectedTab(selectedIndex: Int, tabs: List<TextView>?) {
        if (tabs != null && tabs.size > 0) {
            for (i in tabs.indices) {
                val tab = tabs[i]
                if (i == selectedIndex) {
                    tab.setTextColor(ContextCompat.getColor(this, R.color.orange))
                    for (drawable in tab.compoundDrawables) {
                        if (drawable != null) {
                            drawable.colorFilter = PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    this, R.color.orange
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                } else {
                    tab.setTextColor(ContextCompat.getColor(this, R.color.white))
                    for (drawable in tab.compoundDrawables) {
                        if (drawable != null) {
                            drawable.colorFilter = PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    this, R.color.white
                                ), PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels any earlier dialog first, because its reference is overwritten next.
     */
    fun showLoading() {
        hideLoading()
        loadingDialog = CommonUtils.createProgressDialog(this, null)
    }

    /**
     * A null message falls back to the some_error string.
     */
    fun showMessage(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(R.string.some_error), Toast.LENGTH_SHORT).show()
        }
    }

    fun showMessage(@StringRes messageStringID: Int) {
        showMessage(getString(messageStringID))
    }

    /**
     * Attaches to the content root, and a null message shows empty text.
     */
    fun showSnackbar(message: String?) {
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content), message.orEmpty(), Snackbar.LENGTH_SHORT
        )
        val sbView: View = snackbar.view
        val textView = sbView
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackbar.show()
    }

    /**
     * A null ID is logged as an empty event name with no parameters.
     */
    fun logEvent(IDEvent: String?) {
        analytics.logEvent(IDEvent.orEmpty(), Bundle())
    }

    companion object {
    }

    // Applies the saved language, or the device locale by default, to the base context.
    public final override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the preferences may not exist yet and are opened here.
        if (!SharedPreference.isInitialized()) {
            SharedPreference.preferences = newBase.getSharedPreferences(
                "Preference", Context.MODE_PRIVATE
            )
        }

        // Language "en" with country "US" gives "en-US". An empty country gives just "en".
        val defaultLanguage = Locale.getDefault().language +
            (if (TextUtils.isEmpty(Locale.getDefault().country)) "" else "-" + Locale.getDefault().country)
        val currentLanguage = SharedPreference.preferences!!.getString(
            "com.albevio.addtextphotoLANGUAGE_SELECTED",
            defaultLanguage
        )

        val context: Context = LanguageCodes.wrapContext(newBase, currentLanguage!!)
        super.attachBaseContext(context)
    }
}
