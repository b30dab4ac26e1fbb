/*
 * Passes observed updates into one of three screens, chosen by kind, and casts both target and the
 * emitted value to the types that branch expects. If target and kind do not match, a
 * ClassCastException is thrown on the first update. The quotes branch builds the pager and its
 * tabs. The purchase branch records a first purchase in SharedPreference and relaunches the app.
 * The last branch hands gradient items to a fragment's view. SharedPreference.preferences must
 * already be assigned before a purchase update arrives.
 */
package com.albevio.addtextphoto.ui.edit

import adapters.QuotesPagerAdapter
import android.os.Handler
import android.os.Looper
import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.Observer
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.GroupQuotes
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.fragment.MainDetailColorTextFragment
import com.albevio.addtextphoto.data.db.entity.GradientItem

// Shared observer whose behaviour depends on kind: quotes (0), purchases (1), gradient items (other).
class CallbackObserver(val target: Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val activity = target as QuotesActivity
                val list = t as List<GroupQuotes>?
                if (list != null && !activity.isDestroyed) {
                    activity.vpQuotes.adapter = QuotesPagerAdapter(activity, list)
                    // The adapter is set before the mediator is attached, because attach needs the
                    // pager to already have an adapter.
                    TabLayoutMediator(
                        activity.tabLayout,
                        activity.vpQuotes,
                        QuotesTabConfigurator(activity, list)
                    ).attach()
                }
            }
            1 -> {
                val activity = target as EventStorePremiumActivity
                val list = t as List<String>?
                DebugLog.log("observeNewPurchases", list)
                // Only a non-empty purchase list counts, and its first entry is stored as the SKU.
                if (list != null && list.isNotEmpty()) {
                    // This flag makes the branch run once: after IS_APP_PURCHASED is true, later
                    // purchase updates change nothing.
                    if (!SharedPreference.preferences!!.getBoolean("IS_APP_PURCHASED", false)) {
                        AdsTestUtils.setInAppPurchase(activity, true)
                        SharedPreference.preferences!!.edit {
                            putBoolean("IS_APP_PURCHASED", true)
                        }
                        val sku = list[0]
                        SharedPreference.preferences!!.edit {
                            putString("KEY_SKULL_ID", sku)
                        }
                        activity.showMessage(R.string.notify_restart_app_to_apply_pro)
                        // The restart message appears first, and the restart runs one second later on
                        // this thread's Looper.
                        Handler().postDelayed({ activity.startActivity(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)); activity.finishAffinity() }, 1000L)
                        // Logs whether this callback ran on the main thread, whose Looper the
                        // delayed restart was posted to.
                        DebugLog.log("BasePremiumActivity", Looper.myLooper() == Looper.getMainLooper())
                    }
                }
            }
            else -> {
                val fragment = target as MainDetailColorTextFragment
                // A null value returns early; otherwise the fragment's own gradientItem is passed
                // along with the new list.
                fragment.gradientColorView.setItems(fragment.gradientItem, t as List<GradientItem>? ?: return)
            }
        }
    }

}
