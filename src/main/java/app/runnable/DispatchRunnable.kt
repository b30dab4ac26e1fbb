/*
 * Runs one deferred action against a single target, chosen by kind and cast inside run. Kind 0
 * syncs per-app locales on API 33 and above. While the locales metadata service component is not
 * enabled, it copies locales saved by LocaleStorage into the system locale service if none are
 * set, then enables the component so later runs skip the copy. Kinds 1, 3 and 5 pass the target to
 * one call, and kind 4 delivers a stored result or error to listeners. Any kind above 5 or below 0
 * restarts the app from the splash screen and ends the process.
 */
package app.runnable

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList

import androidx.core.os.a_2
import androidx.core.os.h_2
import androidx.core.os.s_2
import androidx.emoji2.text.l_2
import androidx.work.impl.background.systemalarm.c_2

import com.airbnb.lottie.i0_2
import com.appsflyer.internal.AFc1sSDK
import com.albevio.addtextphoto.ui.splash.SplashAppActivity
import com.albevio.addtextphoto.ui.store.StorePremiumActivity

import java.util.ArrayList

import logging.Logger

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = target as Context
                if (Build.VERSION.SDK_INT >= 33) {
                    val compName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val enabled = context.packageManager.getComponentEnabledSetting(compName)
                    if (enabled != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // When a_2.a() returns true, the current locales are read from the locale
                        // service of a live delegate; otherwise they come from
                        // ActivityDelegate.requestedLocales. Either path falls back to h_2.b when
                        // nothing is found.
                        val storedLocales = if (a_2.a()) {
                            // Only the first delegate that still has a context is asked
                            var lm: Any? = null
                            for (ref in ActivityDelegate.activeDelegates) {
                                val activityRef = ref.get() ?: continue
                                val ctx = activityRef.findContext() ?: continue
                                lm = ctx.getSystemService("locale")
                                break
                            }
                            if (lm != null) {
                                val localeList: LocaleList = ActivityDelegate.LocaleManagerAccess.getLocales(lm)
                                h_2(s_2(localeList))
                            } else {
                                h_2.b
                            }
                        } else {
                            ActivityDelegate.requestedLocales ?: h_2.b
                        }
                        // Saved locales are written only when the current list is empty, so
                        // locales already set are kept. Without a locale service the write is
                        // skipped, but the component is still enabled.
                        if (storedLocales.a.isEmpty()) {
                            val lang = LocaleStorage.readLocales(context)
                            val manager = context.getSystemService("locale")
                            if (manager != null) {
                                ActivityDelegate.LocaleManagerAccess.setLocales(
                                    manager,
                                    ActivityDelegate.LocaleListAccess.fromTags(lang)
                                )
                            }
                        }
                        // DONT_KILL_APP keeps the process running through the state change.
                        context.packageManager.setComponentEnabledSetting(
                            compName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Set also below API 33 and when the component was already enabled, so every
                // kind-0 run marks the sync done.
                ActivityDelegate.localesSynced = true
            }
            1 -> {
                (target as l_2.b_2).c()
            }
            2 -> {
                target as androidx.room.w_2
                emptyList<Any>()
                throw NullPointerException()
            }
            3 -> {
                c_2.b(target as c_2)
            }
            4 -> {
                // Nothing happens when d is null. A value goes to b(value). Otherwise the
                // throwable is passed to each entry of a copy of the b collection taken under the
                // task's lock, so a listener changing the collection does not disturb the loop.
                // With no entries, the throwable is only logged.
                val lottieTask = target as i0_2<Any?>
                val result = lottieTask.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        lottieTask.b(value)
                    } else {
                        val throwable = result.b
                        synchronized(lottieTask) {
                            val listeners = ArrayList(lottieTask.b)
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", throwable)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(throwable)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                AFc1sSDK.c(target as AFc1sSDK)
            }
            else -> {
                // The flags start SplashAppActivity in a fresh task that clears the old one.
                // finishAffinity closes this activity's stack, and exit(0) then ends the process.
                val activity = target as StorePremiumActivity
                val unused = StorePremiumActivity.DEFAULT_OPTION
                val intent = Intent(activity.applicationContext, SplashAppActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
                activity.finishAffinity()
                Runtime.getRuntime().exit(0)
            }
        }
    }
}
