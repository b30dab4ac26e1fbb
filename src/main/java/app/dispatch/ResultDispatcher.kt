package app.dispatch

import ads.AdsHelper
import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity
import com.albevio.addtextphoto.ui.main.DetailPackageToBuyActivity
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.dialog.DownloadDialog
import configstorage.ConfigContainer
import io.reactivex.functions.Consumer
import org.json.JSONException
import remoteconfig.RemoteConfigManager
import java.util.concurrent.CountDownLatch

/** Task and value callback whose handling of [target] is selected by [kind]. */
class ResultDispatcher(private val target: Any, private val kind: Int) : OnCompleteListener<Any?>, Consumer<Any?>, Continuation<Any?, Any?> {
    /**
     * The kind selects both the target's type and what value holds: a Throwable for 5 to 7, and a
     * Boolean otherwise.
     */
    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                val activity = target as DateTimeLocationFormatActivity
                val t = value as Throwable
                activity.logEvent("SAVE_STYLE_FAILED")
                DebugLog.log(t.message)
                // A failed style save returns RESULT_CANCELED to the caller and closes the
                // activity.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            6 -> {
                val activity = target as DetailPackageToBuyActivity
                val t = value as Throwable
                activity.updateWatchAdsState(false)
            }

            7 -> {
                val activity = target as MyCreateActivity
                val t = value as Throwable
                DebugLog.log(t.message)
                activity.hideLoading()
                activity.showMessage(R.string.some_error)
            }

            else -> {
                val dialog = target as DownloadDialog
                val success = value as Boolean
                DebugLog.logWithTag("DownloadDialog", success)
                // dismissAllowingStateLoss avoids IllegalStateException when the result arrives
                // after the host has saved its state.
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This ignores kind, and target is always cast to AdsHelper.
     */
    override fun onComplete(task: Task<Any?>) {
        val helper = target as AdsHelper
        // On failure nothing is written, so the previously stored flags keep their values.
        if (task.isSuccessful) {
            val rc = helper.remoteConfig
            val showAdsMore = rc.getBoolean("show_ads_more")
            // Each flag is committed by its own asynchronous apply(), one editor per key.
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
            SharedPreference.preferences.edit().putBoolean("KEY_SHOW_ADS_CROP_ACTIVITY", showAdsCropActivity).apply()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            2 -> {
                val latch = target as CountDownLatch
                // The latch counts down whether the task succeeded or failed, so a waiter is
                // released either way.
                latch.countDown()
                return null
            }

            else -> {
                val mgr = target as RemoteConfigManager
                var success = false
                // A failed task returns false and leaves the cache, storage and experiments
                // untouched.
                if (task.isSuccessful) {
                    val state = mgr.configState
                    synchronized(state) {
                        // The cached task is replaced under the state lock with an already
                        // completed task whose result is null.
                        state.cachedTask = Tasks.forResult(null)
                    }
                    // Storage is cleared outside that lock.
                    state.storage.clear()
                    if (task.result != null) {
                        val experimentsJson = (task.result as ConfigContainer).abtExperiments
                        val listener = mgr.abtListener
                        if (listener != null) {
                            // Parse and ABT failures are only logged; the activation is still
                            // reported as successful.
                            try {
                                listener.replaceExperiments(RemoteConfigManager.parseExperiments(experimentsJson))
                            } catch (ex: JSONException) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex)
                            } catch (ex: AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex)
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    // This is true for any successful task, even when its result was null.
                    success = true
                }
                return success
            }
        }
    }
}
