/*
 * Builds OkHttp requests from a NetworkRequest and runs them synchronously, wrapping any
 * IOException in an ANError. Each execute method applies the URL and headers through addHeaders,
 * stores the Call on the request, then executes it and returns the open Response. Both GET methods
 * time the call and, for responses not served from the cache, report received bytes to
 * SpeedMonitor and NetworkUtils. executeGet also tracks download progress and saves the body to a
 * file, while executePost tracks upload progress.
 */
package app.network

import android.net.TrafficStats

import com.androidnetworking.error.ANError

import localserver.LocalHosts
import netutils.NetworkUtils
import networking.DownloadListener
import networking.NetworkRequest
import networking.SpeedMonitor
import networking.UploadListener

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object HttpExecutor {

    /**
     * Built once in init. executeGet derives a per-call copy from it and the other two methods use
     * it directly, so its timeouts and interceptor apply to all three.
     */
    @JvmField
    val client: OkHttpClient

    /**
     * headers() replaces everything already on the builder, so the User-Agent added first is
     * dropped once the custom set is applied. It is re-added at the end only when the custom
     * headers lack one, so a caller's own User-Agent header wins. A failure while reading the map
     * is printed, and the headers gathered so far are still used.
     */
    @JvmStatic
    fun addHeaders(requestBuilder: Request.Builder, request: NetworkRequest<*>) {
        val userAgent = request.userAgent
        if (userAgent != null) {
            requestBuilder.addHeader("User-Agent", userAgent)
        }
        val headersBuilder = Headers.Builder()
        try {
            val headers = request.headers
            if (headers != null) {
                for ((key, values) in headers) {
                    if (values != null) {
                        for (value in values) {
                            headersBuilder.add(key, value)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val okHeaders = headersBuilder.build()
        requestBuilder.headers(okHeaders)
        if (request.userAgent != null && !okHeaders.names().contains("User-Agent")) {
            requestBuilder.addHeader("User-Agent", request.userAgent)
        }
    }

    /**
     * Any IOException, including one from saving, deletes whatever file already sits at
     * dirPath/fileName before it is rethrown as ANError, so no partial download is left behind.
     */
    @JvmStatic
    @Throws(ANError::class)
    fun executeGet(request: NetworkRequest<*>): Response {
        var response: Response
        try {
            val okBuilder = Request.Builder()
            okBuilder.url(request.getUrl())
            addHeaders(okBuilder, request)
            okBuilder.method("GET", null)
            val okRequest = okBuilder.build()
            val clientBuilder = client.newBuilder()
            // This interceptor is attached only to the per-call copy, so the shared client is
            // unchanged. It swaps the body for a ProgressResponseBody that reports reads to a
            // DownloadListener for this request.
            val progressInterceptor = object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val proceed = chain.proceed(chain.request())
                    val responseProxy = proceed.newBuilder()
                    val listener = DownloadListener(request)
                    val progressResponse = ProgressResponseBody(proceed.body!!, listener)
                    responseProxy.body(progressResponse)
                    val build = responseProxy.build()
                    return build
                }
            }
            clientBuilder.interceptors().add(progressInterceptor)
            request.call = clientBuilder.build().newCall(okRequest)

            val startTime = System.currentTimeMillis()
            val trafficStart = TrafficStats.getTotalRxBytes()
            response = request.call.execute()
            // Saving happens before the clock stops, so spendTime includes writing to disk.
            NetworkUtils.saveFile(response, request.dirPath, request.fileName)
            val spendTime = System.currentTimeMillis() - startTime
            // Bandwidth and analytics are recorded only when response.cacheResponse is null.
            if (response.cacheResponse == null) {
                val trafficEnd = TrafficStats.getTotalRxBytes()
                val responseBody = response.body!!
                // Fall back to the body length when traffic stats are unsupported
                val trafficDown: Long = if (trafficStart != TrafficStats.UNSUPPORTED.toLong()
                    && trafficEnd != TrafficStats.UNSUPPORTED.toLong()
                ) {
                    // The counters are device-wide. For example, 10,000 before and 60,000 after
                    // give 50,000 bytes. If either reading is UNSUPPORTED, the body's
                    // contentLength is used instead, which is -1 when the length is unknown.
                    trafficEnd - trafficStart
                } else {
                    responseBody.contentLength()
                }
                SpeedMonitor.getInstance().updateBandwidth(trafficDown, spendTime)
                NetworkUtils.sendAnalytics(spendTime, -1L, responseBody.contentLength())
            }
        } catch (e: IOException) {
            // A cleanup error is only printed, so the ANError still carries the original
            // IOException.
            try {
                val file = File(request.dirPath + File.separator + request.fileName)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            throw ANError(e)
        }
        return response
    }

    /**
     * Same request and measurement as executeGet, but on the shared client with no progress
     * tracking and no file save. The body is left for the caller to read.
     */
    @JvmStatic
    @Throws(ANError::class)
    fun executeGetNoCache(request: NetworkRequest<*>): Response {
        val response: Response
        try {
            val okBuilder = Request.Builder()
            okBuilder.url(request.getUrl())
            addHeaders(okBuilder, request)
            okBuilder.method("GET", null)
            val okRequest = okBuilder.build()
            request.call = client.newCall(okRequest)
            val startTime = System.currentTimeMillis()
            val trafficStart = TrafficStats.getTotalRxBytes()
            response = request.call.execute()
            val spendTime = System.currentTimeMillis() - startTime
            if (response.cacheResponse == null) {
                val trafficEnd = TrafficStats.getTotalRxBytes()
                val responseBody = response.body!!
                // Fall back to the body length when traffic stats are unsupported
                val trafficDown: Long = if (trafficStart != TrafficStats.UNSUPPORTED.toLong()
                    && trafficEnd != TrafficStats.UNSUPPORTED.toLong()
                ) {
                    trafficEnd - trafficStart
                } else {
                    responseBody.contentLength()
                }
                SpeedMonitor.getInstance().updateBandwidth(trafficDown, spendTime)
                NetworkUtils.sendAnalytics(spendTime, -1L, responseBody.contentLength())
            }
        } catch (e: IOException) {
            throw ANError(e)
        }
        return response
    }

    /**
     * The body is wrapped in a ProgressRequestBody that reports writes to an UploadListener. No
     * bandwidth or analytics are recorded on this path.
     */
    @JvmStatic
    @Throws(ANError::class)
    fun executePost(request: NetworkRequest<*>): Response {
        try {
            val requestBuilder = Request.Builder()
            requestBuilder.url(request.getUrl())
            addHeaders(requestBuilder, request)
            val innerRequestBody: RequestBody = request.getRequestBody()
            innerRequestBody.contentLength()
            val progressListener = UploadListener(request)
            val outer = ProgressRequestBody(innerRequestBody, progressListener)
            requestBuilder.method("POST", outer)
            val okRequest = requestBuilder.build()
            request.call = client.newCall(okRequest)
            System.currentTimeMillis()
            val response = request.call.execute()
            System.currentTimeMillis()
            return response
        } catch (e: IOException) {
            throw ANError(e)
        }
    }

    /**
     * Runs on first access to the object, before any method can read client. Connect, read and
     * write timeouts are each 60 seconds.
     */
    init {
        val builder = OkHttpClient()
        val okBuilder = builder.newBuilder()
        okBuilder.connectTimeout(60L, TimeUnit.SECONDS)
        okBuilder.readTimeout(60L, TimeUnit.SECONDS)
        okBuilder.writeTimeout(60L, TimeUnit.SECONDS)
        // The hosts the code names are answered by the local replacement server (stubs/localserver)
        okBuilder.addInterceptor(LocalHosts())
        client = okBuilder.build()
    }
}
