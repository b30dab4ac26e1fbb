/*
 * Runs one of three deferred jobs chosen by kind, and each job first casts target to the type it
 * needs. Kind 0 recreates an activity: below API P it uses reflective handles held by
 * RecreateHelper and keeps lifecycle callbacks registered around the call. If that path is
 * unavailable, finds null state or throws, it falls back to a plain recreate. Kind 1 passes a
 * value through the target. Every other kind scans an observed activity's root view and attaches
 * click tracking to clickable, non-sensitive views that have short text.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.room.p
import clickevents.ClickTracker
import clickevents.ViewHierarchyUtils
import clickevents.ViewObserver
import crashshield.CrashShield
import privacy.SensitiveDataDetector
import viewutils.ActivityViews

/** Runnable whose work on [target] is selected by [kind]. */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    /**
     * If target is not of the type the kind expects, the cast throws ClassCastException, and that
     * cast sits outside any try.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // Finishing activities are skipped, so nothing is recreated after finish has been
                // requested.
                if (activity.isFinishing) return

                val sdk = Build.VERSION.SDK_INT
                var handled = false
                // From API P onward, recreate is called directly with no reflection.
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    handled = true
                } else {
                    // On O and O_MR1 the reflective relaunch method must exist. On every level
                    // below P, at least one performStopActivity variant must also exist. For
                    // example, at API 27 with a null relaunch method the condition is false,
                    // handled stays false, and the plain recreate at the end runs.
                    val isO = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                    val relaunchMethod = RecreateHelper.requestRelaunchActivityMethod
                    if ((!isO || relaunchMethod != null) &&
                        (RecreateHelper.performStopActivity2ParamsMethod != null ||
                            RecreateHelper.performStopActivity3ParamsMethod != null)) {
                        try {
                            // The token and main-thread objects are read reflectively from the
                            // activity. If either is null, the block ends with handled still
                            // false.
                            val record = RecreateHelper.tokenField.get(activity)
                            val thread = RecreateHelper.mainThreadField.get(activity)
                            if (record != null && thread != null) {
                                val app = activity.application
                                val callbacks = RecreateHelper.LifecycleCallbacks(activity)
                                // The callbacks are registered before recreation starts, so they
                                // are already in place when the relaunch runs.
                                app.registerActivityLifecycleCallbacks(callbacks)
                                RecreateHelper.mainHandler.post(CallbackRegisterTask(callbacks, record))
                                try {
                                    if (isO) {
                                        // API 26/27: relaunch the activity through the main thread via reflection
                                        relaunchMethod!!.invoke(
                                            thread, record, null, null, 0,
                                            false, null, null, false, false
                                        )
                                    } else {
                                        // Below API O, a plain recreate is used, but the callbacks
                                        // are still registered around it.
                                        activity.recreate()
                                    }
                                } finally {
                                    // Unregistration is posted to the same handler rather than
                                    // done at once. It therefore runs after the register task
                                    // posted above, even when the relaunch throws.
                                    RecreateHelper.mainHandler.post(CallbackUnregisterTask(app, callbacks))
                                }
                                handled = true
                            }
                        } catch (_: Throwable) {
                        }
                    }
                }
                // This is reached below API P when the reflective path was skipped, found a null
                // token or thread, or threw.
                if (!handled) {
                    activity.recreate()
                }
            }

            1 -> {
                // This throws UninitializedPropertyAccessException while f is still null, so f
                // must be set before this runnable runs.
                val method = target as p
                method.b.d(
                    method.f
                        ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                )
            }

            else -> {
                val instance = target as ViewObserver
                var viewRef: View? = null
                val cls = ViewObserver::class.java
                // Nothing runs while CrashShield flags this class. An Exception is swallowed, and
                // any other Throwable is passed to handleThrowable.
                if (!CrashShield.isCrashing(cls)) {
                    try {
                        viewRef = ActivityViews.getRootView(instance.activityReference.get())
                        val ref = instance.activityReference.get()
                        if (viewRef != null && ref != null) {
                            val views: ArrayList<View> = ViewHierarchyUtils.getClickableViews(viewRef)
                            for (view in views) {
                                if (!SensitiveDataDetector.isSensitive(view)) {
                                    val text = ViewHierarchyUtils.getTextOfView(view)
                                    // Only text of 1 to 300 characters qualifies. An empty label
                                    // or a 301-character label is skipped.
                                    if (text!!.isNotEmpty() && text.length <= 300) {
                                        // Each tracked view is attached together with the root
                                        // view and the activity's local class name.
                                        ClickTracker.Attacher.attach(view, viewRef, ref.localClassName)
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {
                    } catch (tw: Throwable) {
                        CrashShield.handleThrowable(cls, tw)
                    }
                }
            }
        }
    }
}
