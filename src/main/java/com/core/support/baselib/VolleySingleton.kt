package com.core.support.baselib

import a3.g_2
import android.content.Context
import b3.b_2
import b3.e_2
import com.android.volley.c_2
import java.io.File
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.w_2

/**
 * One request queue per instance, caching under cacheDir/volley and sending through OkHttp3Stack.
 */
open class VolleySingleton private constructor(context: Context) {
    private var requestQueue: g_2? = null
    /**
     * Holds the context from the first getInstance call; later calls with another context reuse
     * this one.
     */
    private var ctx: Context = context

    /**
     * Builds the queue only while requestQueue is null, so after init every call returns the same
     * queue.
     */
    open fun getRequestQueue(): g_2 {
        if (requestQueue == null) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.c = HttpLoggingInterceptor.Level.NONE
            val clientBuilder = w_2.a_2()
            clientBuilder.d.add(loggingInterceptor)
            val client = w_2(clientBuilder)
            val queue = g_2(
                e_2(File(ctx.cacheDir, "volley")),
                b_2(OkHttp3Stack(client))
            )
            requestQueue = queue
            // Stop any running dispatchers, then start a fresh cache dispatcher and the network dispatchers.
            val oldCacheDispatcher = queue.i
            if (oldCacheDispatcher != null) {
                oldCacheDispatcher.e = true
                oldCacheDispatcher.interrupt()
            }
            for (oldDispatcher in queue.h) {
                if (oldDispatcher != null) {
                    oldDispatcher.e = true
                    oldDispatcher.interrupt()
                }
            }
            val cacheDispatcher = com.android.volley.b_2(queue.c, queue.d, queue.e, queue.g)
            queue.i = cacheDispatcher
            cacheDispatcher.start()
            // One network dispatcher is started per slot in queue.h, so that array's length fixes
            // how many run.
            for (index in queue.h.indices) {
                val dispatcher = c_2(queue.d, queue.f, queue.e, queue.g)
                queue.h[index] = dispatcher
                dispatcher.start()
            }
        }
        return requestQueue as g_2
    }

    companion object {
        private var instance: VolleySingleton? = null

        /**
         * Synchronized so concurrent first calls create only one instance.
         */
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
     * Must stay after the property declarations: placed above them, ctx would be unset here and
     * the requestQueue initializer would then reset the built queue to null.
     */
    init {
        requestQueue = getRequestQueue()
    }
}
