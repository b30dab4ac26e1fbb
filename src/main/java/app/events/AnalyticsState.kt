/*
 * Keeps process-wide analytics state: a volatile activation flag, two atomic flags, the shared
 * session trigger and sensor references, and an anonymous id that is created lazily.
 * getAnonymousId is guarded by CrashGuard.
 */
package app.events

import android.hardware.SensorManager

import crashguard.CrashGuard

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object AnalyticsState {
    /**
     * Read and set by CallbackAdapter.activate so that the session task is submitted once per
     * process.
     */
    @Volatile
    @JvmField
    var activated = false
    @JvmField
    val firstLaunch = AtomicBoolean(true)
    @JvmField
    val pending = AtomicBoolean(false)
    @JvmField
    var anonymousId: String? = null

    @JvmField
    val store = SessionTrigger()
    @JvmField
    var deviceSensor: SensorHandler? = null
    @JvmField
    var sensorManager: SensorManager? = null

    // Creates the id on first use
    @JvmStatic fun getAnonymousId(): String? {
        // While CrashGuard has disabled this class, no id is created and null is returned. Any
        // throwable is reported and also yields null.
        return if (!CrashGuard.isDisabled(AnalyticsState::class.java)) {
            try {
                if (anonymousId == null) anonymousId = UUID.randomUUID().toString()
                anonymousId
            } catch (t: Throwable) {
                CrashGuard.report(AnalyticsState::class.java, t)
                null
            }
        } else {
            null
        }
    }

}
