/*
 * Keeps one process-wide Volley RequestQueue. getInstance creates the single holder under a lock,
 * and construction builds the queue at once. The queue caches responses on disk and sends requests
 * through OkHttp3Stack over an OkHttp client.
 */
package com.core.support.baselib

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

open class VolleySingleton private constructor(context: Context) {
    private var requestQueue: RequestQueue? = null
    /**
     * Declared before the init block, so it is set before getRequestQueue reads cacheDir; Kotlin
     * runs property initializers and init blocks in source order.
     */
    private var ctx: Context = context

    open fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            val loggingInterceptor = HttpLoggingInterceptor()
            // Level NONE makes the interceptor log nothing, although it stays in the chain.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(loggingInterceptor)
            val client = clientBuilder.build()
            // Cached responses are stored in a "volley" folder inside the app's cache directory.
            val queue = RequestQueue(
                DiskBasedCache(File(ctx.cacheDir, "volley")),
                BasicNetwork(OkHttp3Stack(client))
            )
            requestQueue = queue
            // Stop any running dispatchers, then start a fresh cache dispatcher and the network dispatchers.
            queue.start()
        }
        return requestQueue as RequestQueue
    }

    companion object {
        private var instance: VolleySingleton? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): VolleySingleton {
            if (instance == null) {
                instance = VolleySingleton(context)
            }
            return instance!!
        }
    }

    /**
     * Builds and starts the queue eagerly, so every instance returned by getInstance already has a
     * running queue.
     */
    init {
        requestQueue = getRequestQueue()
    }
}
