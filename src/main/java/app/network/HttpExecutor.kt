package app.network

import android.net.TrafficStats

import com.androidnetworking.error.ANError

import httpchain.InterceptorChain
import httputil.TimeoutUtil
import netutils.NetworkUtils
import networking.DownloadListener
import networking.NetworkRequest
import networking.SpeedMonitor
import networking.UploadListener

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.a0_2
import okhttp3.r
import okhttp3.t_2
import okhttp3.v_2
import okhttp3.w_2
import okhttp3.x_2

/**
 * Shared client built once. executeGet derives its own client from it, while the other calls use
 * it directly.
 */
object HttpExecutor {

    @JvmField
    val client: w_2

    @JvmStatic
    fun addHeaders(requestBuilder: x_2.a_2, request: NetworkRequest) {
        val userAgent = request.userAgent
        if (userAgent != null) {
            requestBuilder.a("User-Agent", userAgent)
        }
        // Header entries with a null value list are skipped. If reading the headers throws, the
        // entries added so far are kept.
        val headersBuilder = r.a_2()
        try {
            val headers = request.headers
            if (headers != null) {
                for ((key, values) in headers) {
                    if (values != null) {
                        for (value in values) {
                            headersBuilder.a(key, value)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val okHeaders = headersBuilder.d()
        requestBuilder.d(okHeaders)
        // User-Agent is added again when the applied header set does not name it, so
        // request.userAgent is not lost.
        if (request.userAgent != null && !okHeaders.c().contains("User-Agent")) {
            requestBuilder.a("User-Agent", request.userAgent)
        }
    }

    @JvmStatic
    @Throws(ANError::class)
    fun executeGet(request: NetworkRequest): a0_2 {
        var response: a0_2
        try {
            val okBuilder = x_2.a_2()
            okBuilder.g(request.getUrl())
            addHeaders(okBuilder, request)
            okBuilder.e("GET", null)
            val okRequest = okBuilder.b()
            // The interceptor goes on a builder copied from client, so the shared client never
            // reports download progress.
            val clientBuilder = w_2.a_2(client)
            val progressInterceptor = object : t_2 {
                @Throws(IOException::class)
                override fun a(chain: InterceptorChain): a0_2 {
                    val proceed = chain.proceed(chain.request)
                    val responseProxy = a0_2.a_2(proceed)
                    val listener = DownloadListener(request)
                    val progressResponse = ProgressResponseBody(proceed.g, listener)
                    responseProxy.g = progressResponse
                    val build = responseProxy.a()
                    return build
                }
            }
            clientBuilder.d.add(progressInterceptor)
            request.call = w_2(clientBuilder).a(okRequest)

            val startTime = System.currentTimeMillis()
            val trafficStart = TrafficStats.getTotalRxBytes()
            response = request.call.y()
            // The body is written to dirPath/fileName before the timer stops, so spendTime
            // includes the file write.
            NetworkUtils.saveFile(response, request.dirPath, request.fileName)
            val spendTime = System.currentTimeMillis() - startTime
            // Bandwidth and analytics are recorded only when response.i is null.
            if (response.i == null) {
                val trafficEnd = TrafficStats.getTotalRxBytes()
                val responseBody = response.g
                // Fall back to the body length when traffic stats are unsupported
                val trafficDown: Long = if (trafficStart != TrafficStats.UNSUPPORTED.toLong()
                    && trafficEnd != TrafficStats.UNSUPPORTED.toLong()
                ) {
                    // Device-wide receive counters, so traffic from other apps in the same window
                    // is counted too. For example, 1_000_000 rising to 1_250_000 gives 250_000
                    // bytes.
                    trafficEnd - trafficStart
                } else {
                    responseBody.a()
                }
                SpeedMonitor.getInstance().updateBandwidth(trafficDown, spendTime)
                NetworkUtils.sendAnalytics(spendTime, -1L, responseBody.a())
            }
        } catch (e: IOException) {
            try {
                // A partly written file is deleted so no truncated download is left behind. A
                // failed delete is only printed, and ANError is still thrown.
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

    @JvmStatic
    @Throws(ANError::class)
    fun executeGetNoCache(request: NetworkRequest): a0_2 {
        val response: a0_2
        try {
            val okBuilder = x_2.a_2()
            okBuilder.g(request.getUrl())
            addHeaders(okBuilder, request)
            okBuilder.e("GET", null)
            val okRequest = okBuilder.b()
            // Unlike executeGet, there is no progress interceptor and nothing is saved to a file.
            request.call = client.a(okRequest)
            val startTime = System.currentTimeMillis()
            val trafficStart = TrafficStats.getTotalRxBytes()
            response = request.call.y()
            val spendTime = System.currentTimeMillis() - startTime
            if (response.i == null) {
                val trafficEnd = TrafficStats.getTotalRxBytes()
                val responseBody = response.g
                // Fall back to the body length when traffic stats are unsupported
                val trafficDown: Long = if (trafficStart != TrafficStats.UNSUPPORTED.toLong()
                    && trafficEnd != TrafficStats.UNSUPPORTED.toLong()
                ) {
                    trafficEnd - trafficStart
                } else {
                    responseBody.a()
                }
                SpeedMonitor.getInstance().updateBandwidth(trafficDown, spendTime)
                NetworkUtils.sendAnalytics(spendTime, -1L, responseBody.a())
            }
        } catch (e: IOException) {
            throw ANError(e)
        }
        return response
    }

    @JvmStatic
    @Throws(ANError::class)
    fun executePost(request: NetworkRequest): a0_2 {
        try {
            val requestBuilder = x_2.a_2()
            requestBuilder.g(request.getUrl())
            addHeaders(requestBuilder, request)
            val innerRequestBody: v_2 = request.getRequestBody()
            innerRequestBody.a()
            val progressListener = UploadListener(request)
            // Wraps the body so that upload progress is reported to UploadListener while it is
            // written.
            val outer = ProgressRequestBody(innerRequestBody, progressListener)
            requestBuilder.e("POST", outer)
            val okRequest = requestBuilder.b()
            request.call = client.a(okRequest)
            System.currentTimeMillis()
            val response = request.call.y()
            System.currentTimeMillis()
            return response
        } catch (e: IOException) {
            throw ANError(e)
        }
    }

    init {
        val builder = w_2()
        val okBuilder = w_2.a_2(builder)
        // Three builder fields are each set to 60 seconds converted to milliseconds, which is
        // 60000.
        okBuilder.y = TimeoutUtil.toMillis(60L, TimeUnit.SECONDS)
        okBuilder.z = TimeoutUtil.toMillis(60L, TimeUnit.SECONDS)
        okBuilder.A = TimeoutUtil.toMillis(60L, TimeUnit.SECONDS)
        client = w_2(okBuilder)
    }
}
