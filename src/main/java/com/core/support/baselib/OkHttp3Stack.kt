/*
 * Adapts Volley's BaseHttpStack to OkHttp. For each request it derives a client with the request's
 * timeout, copies the URL and headers into an OkHttp request, runs the call synchronously on the
 * calling thread and converts the status, headers and body stream back into a Volley HttpResponse.
 * setConnectionParametersForRequest is the step between building the headers and building the
 * request.
 */
package com.core.support.baselib

import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

open class OkHttp3Stack @JvmOverloads constructor(
    private val client: OkHttpClient = OkHttpClient()
) : BaseHttpStack() {
    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(
        request: Request<*>,
        additionalHeaders: Map<String, String>
    ): HttpResponse {
        // One value serves all three timeouts; for example, a timeoutMs of 2500 gives 2500 ms to
        // connect, read and write.
        val timeoutMs = request.timeoutMs.toLong()
        // newBuilder yields a client that shares the base client's connection pool and dispatcher,
        // so changing the timeouts per request does not open a separate pool.
        val okHttpClientBuilder = client.newBuilder()
        okHttpClientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        val okHttpClient = okHttpClientBuilder.build()
        val okHttpRequestBuilder = okhttp3.Request.Builder().url(request.url)
        val headers: MutableMap<String, String> = request.headers
        // Request headers go in first, then the additional ones; addHeader appends, so a name
        // found in both maps is sent twice.
        for (name in headers.keys) {
            okHttpRequestBuilder.addHeader(name, headers[name]!!)
        }
        for (name in additionalHeaders.keys) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders[name]!!)
        }
        setConnectionParametersForRequest(okHttpRequestBuilder, request)
        val okHttpRequest: okhttp3.Request = okHttpRequestBuilder.build()
        val okHttpResponse: Response =
            okHttpClient.newCall(okHttpRequest).execute()
        val responseHeaders: MutableList<Header> = ArrayList()
        val responseHeadersMap: Headers = okHttpResponse.headers
        // Headers.get returns the last value for a name, so a header repeated in the response
        // becomes one Header holding only its final value.
        for (name in responseHeadersMap.names()) {
            responseHeaders.add(Header(name, responseHeadersMap[name]))
        }
        val responseBody: ResponseBody = okHttpResponse.body!!
        val responseCode: Int = okHttpResponse.code
        // contentLength is -1 when the length is unknown, and toInt truncates lengths beyond Int
        // range.
        val contentLength: Int = responseBody.contentLength().toInt()
        return HttpResponse(
            responseCode,
            responseHeaders,
            contentLength,
            responseBody.source().inputStream()
        )
    }

    // Intentionally empty: no method or body is set on the builder.
    @Throws(AuthFailureError::class, IOException::class)
    private fun setConnectionParametersForRequest(
        builder: okhttp3.Request.Builder,
        request: Request<*>
    ) {
    }
}
