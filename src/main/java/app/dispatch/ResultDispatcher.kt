/*
 * Routes asynchronous results back to screens and a dialog. accept handles values from reactive
 * streams according to kind, and onComplete copies remote-config flags into shared preferences.
 * For accept, kinds 5 to 7 expect a Throwable together with a matching activity, and every other
 * kind expects a Boolean together with a download dialog. The dispatcher stores only target and
 * kind, so a caller that pairs them inconsistently gets a ClassCastException.
 */
package app.dispatch

import com.albevio.addtextphoto.data.tracking.RemoteConfigManager
import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity
import com.albevio.addtextphoto.ui.main.DetailPackageToBuyActivity
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.dialog.DownloadDialog
import io.reactivex.functions.Consumer

/** Task and value callback whose handling of [target] is selected by [kind]. */
class ResultDispatcher(private val target: Any, private val kind: Int) : OnCompleteListener<Any?>, Consumer<Any?> {
    /**
     * For example, kind 5 given a value that is not a Throwable, or a target that is not a
     * DateTimeLocationFormatActivity, fails at the cast.
     */
    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                val activity = target as DateTimeLocationFormatActivity
                val t = value as Throwable
                // A failed style save is logged and then closes the screen with RESULT_CANCELED,
                // so the caller receives no saved result.
                activity.logEvent("SAVE_STYLE_FAILED")
                DebugLog.log(t.message)
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            6 -> {
                val activity = target as DetailPackageToBuyActivity
                val t = value as Throwable
                // On error, the watch-ads state is set back to false.
                activity.updateWatchAdsState(false)
            }

            7 -> {
                val activity = target as MyCreateActivity
                val t = value as Throwable
                DebugLog.log(t.message)
                // Loading is hidden before the generic error message is shown.
                activity.hideLoading()
                activity.showMessage(R.string.some_error)
            }

            else -> {
                val dialog = target as DownloadDialog
                val success = value as Boolean
                DebugLog.log("DownloadDialog", success)
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, and it does so whether success is true or false.
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This ignores kind, and target is always cast to RemoteConfigManager.
     */
    override fun onComplete(task: Task<Any?>) {
        val helper = target as RemoteConfigManager
        // On failure nothing is written, so the preferences keep whatever the last successful
        // fetch stored.
        if (task.isSuccessful) {
            val rc = helper.remoteConfig
            val showAdsMore = rc.getBoolean("show_ads_more")
            // Remote keys and preference keys are named differently. For example,
            // show_ads_my_creative is stored as KEY_SHOW_ADS_MY_IMG.
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_MORE", showAdsMore).apply()
            val showAdsMyCreative = rc.getBoolean("show_ads_my_creative")
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_MY_IMG", showAdsMyCreative).apply()
            val showAdsFontManager = rc.getBoolean("show_ads_font_manager")
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_FONT_MANAGER", showAdsFontManager).apply()
            val showAdsInputText = rc.getBoolean("show_ads_input_text")
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_INPUT_TEXT", showAdsInputText).apply()
            val showAdsPickImage = rc.getBoolean("show_ads_pick_image")
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_PICK_IMAGE", showAdsPickImage).apply()
            val showAdsFilterActivity = rc.getBoolean("show_ads_filter_activity")
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_FILTER_ACTIVITY", showAdsFilterActivity).apply()
            val showAdsCropActivity = rc.getBoolean("show_ads_crop_activity")
            // Seven flags are copied in all. Each one uses its own editor and its own apply, which
            // writes asynchronously.
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_CROP_ACTIVITY", showAdsCropActivity).apply()
        }
    }
}
