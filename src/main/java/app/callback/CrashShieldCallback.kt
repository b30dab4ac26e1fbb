/*
 * Installs crash reporting and uploads stored crash-shield reports when c receives true; it also
 * serves as a Cursor step function and as an error consumer. Handler setup runs first, under
 * CrashReportHandler.lock. Report upload runs only when the CrashShield feature is on. Each valid
 * report file becomes one POST request, and all of them are sent together as a single batch. The
 * kind value passed to the constructor matters only to accept, where kind 3 is the only case that
 * logs.
 */
package app.callback

import android.database.Cursor
import android.util.Log

import com.facebook.internal.FeatureManager
import com.facebook.internal.e0_2
import com.facebook.internal.f0_2
import com.facebook.internal.instrument.InstrumentData
import com.albevio.addtextphoto.utils.DebugLog

import crashreport.CrashReportHandler
import crashshield.CrashShieldState

import io.reactivex.functions.Consumer

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import sdk.ApiRequest
import sdk.ApiRequestBatch
import sdk.ApiRequestTask
import sdk.InstrumentUploadCallback
import sdk.SdkConfig
import sdk.SdkSettings

import store.LogEventStore

class CrashShieldCallback(val kind: Int) : FeatureManager.a_2, LogEventStore.ResultCallback, Consumer<Any?> {
    override fun c(z: Boolean) {
        if (z) {
            // The lock makes the null check and the install one step, so two calls at the same
            // time cannot both wrap the default handler. A later call only logs a warning.
            synchronized(CrashReportHandler.lock) {
                if (SdkSettings.isAutoLogEnabled()) {
                    CrashReportHandler.Reports.sendPending()
                }
                if (CrashReportHandler.instance != null) {
                    Log.w("h5.c", "Already enabled!")
                } else {
                    // The current default handler is handed to the new CrashReportHandler before
                    // the new one replaces it as the process-wide default.
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    CrashReportHandler.instance = CrashReportHandler(defaultUncaughtExceptionHandler)
                    Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.instance)
                }
            }
            if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalysisState.enabled = true
                if(SdkSettings.isAutoLogEnabled() && !e0_2.x()){
                    val startExceptionReports = InstrumentReports.getReportDir()
                    // A null report directory gives an empty array, so the loop below does no
                    // work.
                    val listFiles = startExceptionReports?.listFiles(ReportFileFilter()) ?: arrayOf()
                    val validReports = ArrayList<ApiRequest>()

                    for (file in listFiles) {
                        val data = InstrumentData(file)
                        // A request is built only when data.b() is true. A file whose request
                        // parameters throw JSONException is skipped without a request or a log.
                        if (data.b()) {
                            val requestParameters = JSONObject()
                            try {
                                requestParameters.put("crash_shield", data.toString())
                                val graphRequest = ApiRequest.Factory.newPostRequest(
                                    null,
                                    String.format("%s/instruments", SdkConfig.getAppId()),
                                    requestParameters,
                                    InstrumentUploadCallback(data, 1)
                                )
                                validReports.add(graphRequest)
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // When there are no valid reports, no batch is built and nothing is sent.
                    if (!validReports.isEmpty()) {

                        val requests = ApiRequestBatch(validReports)
                        // f0_2.c gets the batch before it runs. The batch then runs on the
                        // executor from SdkConfig, off the calling thread.
                        f0_2.c(requests)
                        ApiRequestTask(requests).executeOnExecutor(SdkConfig.getExecutor())
                    }
                }
                // This is set whether or not any reports were found, but only while the
                // CrashShield feature is on.
                CrashShieldState.enabled = true
            }
            if (FeatureManager.c(FeatureManager.Feature.ThreadCheck)) {
                // the thread check feature is only queried here
            }
        }
    }

    /**
     * Moves the cursor one row forward and reports whether that row exists. The return value is a
     * Boolean.
     */
    override fun apply(p0: Any): Any {
        val cursor = p0 as Cursor
        return cursor.moveToNext()
    }

    /**
     * Every branch casts p0 to Throwable, so a value of any other type throws ClassCastException.
     * Only kind 3 logs the message, under the "BackGroundFragment" tag.
     */
    override fun accept(p0: Any?) {
        when (kind){
            3->{
                val error : Throwable = p0 as Throwable
                DebugLog.log("BackGroundFragment", error.message)
            }
            4->{
                val error : Throwable = p0 as Throwable
            }
            else->{
                val error : Throwable = p0 as Throwable
            }
        }
    }

}
