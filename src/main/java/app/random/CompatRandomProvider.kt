package app.random

import kotlin.random.Random
import kotlin.random.b_2

import randombase.BaseRandomProvider
import randomimpl.DefaultRandom

/**
 * Runtime Random provider chosen by SDK:
 * - API < 34 -> [b_2]
 * - API ≥ 34, or SDK_INT unknown -> [DefaultRandom]
 */
open class CompatRandomProvider : BaseRandomProvider() {

    object SdkInfo {
        // SDK_INT read by reflection; null when unavailable or not positive
        @JvmField
        val sdkVersion: Int? =
                runCatching {
                    // Reflection lets this run where android.os.Build is absent; runCatching turns
                    // any lookup or cast failure into null.
                    val clazz = Class.forName("android.os.Build\$VERSION")
                    val field = clazz.getField("SDK_INT")
                    (field.get(null) as? Int)?.takeIf { it > 0 }
                }
                        .getOrNull()
    }

    final override fun createRandom(): Random {
        // A null version, when not on Android or when reflection fails, takes the same
        // DefaultRandom path as API 34 and above.
        return if (SdkInfo.sdkVersion != null) {
            if (SdkInfo.sdkVersion < 34) {
                b_2()
            } else {
                DefaultRandom()
            }
        } else {
            DefaultRandom()
        }
    }
}
