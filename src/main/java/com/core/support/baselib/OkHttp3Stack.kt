package com.core.support.baselib

import a3.d_2
import b3.a_2
import b3.g_2
import bd.c_2
import com.android.volley.AuthFailureError
import com.android.volley.Request
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.a0_2
import okhttp3.b0_2
import okhttp3.r
import okhttp3.w_2
import okhttp3.x_2

/**
 * Volley network stack over a shared client; each request runs on a client derived from it with
 * that request's own timeout.
 */
open class OkHttp3Stack @JvmOverloads constructor(
    private val client: w_2 = w_2()
) : a_2() {
    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: Map<String, String>
    ): g_2 {
        // The request's single millisecond timeout is applied to all three builder timeouts, e.g.
        // 2500 sets each to 2500 ms.
        val timeoutMs = request.k.a.toLong()
        val okHttpClientBuilder = w_2.a_2(client)
        okHttpClientBuilder.z = c_2.b(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.A = c_2.b(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.y = c_2.b(timeoutMs, TimeUnit.MILLISECONDS)
        // A separate client is built per request, so the timeouts set here never touch the client
        // passed to the constructor.
        val okHttpClient = w_2(okHttpClientBuilder)
        val okHttpRequestBuilder = x_2.a_2().g(request.c)
        val headers: MutableMap<String, String> = Collections.emptyMap()
        for (name in headers.keys) {
            okHttpRequestBuilder.a(name, headers[name]!!)
        }
        // Keys come from the same map, so each lookup finds a value and the non-null assertion
        // holds.
        for (name in additionalHeaders.keys) {
            okHttpRequestBuilder.a(name, additionalHeaders[name]!!)
        }
        setConnectionParametersForRequest(okHttpRequestBuilder, request)
        val okHttpRequest: x_2 = okHttpRequestBuilder.b()
        val okHttpResponse: a0_2 =
            okHttpClient.a(okHttpRequest).y()
        val responseHeaders: MutableList<d_2> = ArrayList()
        val responseHeadersMap: r = okHttpResponse.f
        for (name in responseHeadersMap.c()) {
            responseHeaders.add(d_2(name, responseHeadersMap.a(name)))
        }
        val responseBody: b0_2 = okHttpResponse.g
        val responseCode: Int = okHttpResponse.d
        // toInt keeps only the low 32 bits, so a length above Int.MAX_VALUE wraps.
        val contentLength: Int = responseBody.a().toInt()
        return g_2(
            responseCode,
            responseHeaders,
            contentLength,
            responseBody.e().inputStream()
        )
    }

    // Intentionally empty: no method or body is set on the builder.
    @Throws(AuthFailureError::class, IOException::class)
    private fun setConnectionParametersForRequest(
        builder: x_2.a_2,
        request: Request<*>
    ) {
    }
}
