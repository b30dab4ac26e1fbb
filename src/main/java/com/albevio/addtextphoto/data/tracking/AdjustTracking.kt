/*
 * Reads the device advertising id in a background coroutine and logs it, or logs the exception
 * text if the lookup fails. Nothing is returned and no state is kept.
 */
package com.albevio.addtextphoto.data.tracking

import android.content.Context
import com.albevio.addtextphoto.utils.DebugLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdjustTracking {

    fun getAdvertisingId(context: Context) {
        GlobalScope.launch {
            // The application context stops the coroutine, which can outlive the caller, from
            // holding the passed context.
            val adInfo = AdvertisingIdClient(context.applicationContext)
            try {
                // The advertising id client blocks, so it is queried off the calling thread
                val test = withContext(Dispatchers.IO) {
                    adInfo.start()
                    adInfo.info.id
                }
                DebugLog.log("AAAAAAAAAAAAA", test)
            } catch (e: Exception) {
                DebugLog.log("AAAAAAAAAAAAA", e.toString())
            }
        }
    }
}
