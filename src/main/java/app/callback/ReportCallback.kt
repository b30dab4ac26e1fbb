/*
 * Collects stored error reports and passes them to InstrumentReports for sending, and also acts as
 * several RxJava functions. c(true) reads the filtered report files and keeps those with both a
 * message and a timestamp. It sorts them and sends at most 1000 in one JSON array. The
 * two-argument apply joins two lists. The one-argument apply depends on kind: kind 1 joins every
 * BLOB chunk from a Cursor, and any other kind turns ColorObject entries into PaletteItem objects.
 * accept logs a Throwable, with a separate message for undeliverable errors when kind is 2.
 */
package app.callback

import android.database.Cursor

import com.facebook.internal.FeatureManager
import com.facebook.internal.d0_2
import com.facebook.internal.e0_2
import com.albevio.addtextphoto.data.db.entity.PaletteItem
import com.albevio.addtextphoto.data.network.model.ColorObject
import com.albevio.addtextphoto.utils.DebugLog

import errorreport.ErrorReport
import errorreport.ErrorReportComparator
import errorreport.ErrorReportsCallback

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import io.reactivex.exceptions.UndeliverableException

import java.io.File
import java.util.ArrayList
import java.util.Date

import org.json.JSONArray

import sdk.SdkSettings

import store.LogEventStore

class ReportCallback(val kind: Int) : FeatureManager.a_2, LogEventStore.ResultCallback, Consumer<Any?>, BiFunction<Any, Any, Any>, Function<Any, Any> {
    override fun c(z: Boolean) {
        if (z) {
            if (SdkSettings.isAutoLogEnabled() && !e0_2.x()) {
                val reportDir = InstrumentReports.getReportDir()
                val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(d0_2(1))
                val validReports = ArrayList<ErrorReport>()
                for (file in files) {
                    val report = ErrorReport(file)
                    // A report missing either field is dropped before sorting and is never sent.
                    if (report.errorMessage != null && report.timestamp != null) {
                        validReports.add(report)
                    }
                }
                // The sort order decides which reports fall within the first 1000 sent.
                validReports.sortWith(ErrorReportComparator())
                // at most 1000 reports are sent at once
                val reportArray = JSONArray()
                var i = 0
                // With 1500 valid reports, the first 1000 after sorting are put in the array.
                // ErrorReportsCallback still receives the full list of 1500.
                while (i < validReports.size && i < 1000) {
                    reportArray.put(validReports[i])
                    i++
                }
                // This is called even when no report qualifies, in which case the array is empty.
                InstrumentReports.sendReports("error_reports", reportArray, ErrorReportsCallback(validReports))
            }
        }
    }

    /**
     * Order is kept: all of p0 comes before p1. For example, [a, b] and [c] give [a, b, c]. Both
     * arguments must be Lists, or the cast throws.
     */
    override fun apply(p0: Any, p1: Any): Any {
        val outputList: MutableList<Any?> = ArrayList()

        (p0 as List<*>).let { outputList.addAll(it) }
        (p1 as List<*>).let { outputList.addAll(it) }
        return outputList
    }

    override fun apply(p0: Any): Any {
        return when (kind) {
            1 -> {
                // Process the bytes and return the result
                val cursor = p0 as Cursor

                // Read bytes from the cursor object
                val chunks = ArrayList<ByteArray>()
                // len adds up the chunk sizes so the result can be allocated once. For example,
                // chunks of 3 and 5 bytes give len 8.
                var len = 0
                // Reads column 0 of each row from the cursor's current position to its end.
                while (cursor.moveToNext()) {
                    val chunk = cursor.getBlob(0)
                    chunks.add(chunk)
                    len += chunk.size
                }
                // Combine the bytes into a single byte array
                val combined = ByteArray(len)
                var i = 0
                // i is the write offset. With chunks of 3 and 5 bytes, the second copy starts at
                // index 3. No rows give an empty array.
                for (chunk in chunks) { System.arraycopy(chunk, 0, combined, i, chunk.size)
                    i += chunk.size }
                combined
            }

            else -> {
                val colors = p0 as List<ColorObject>

                // Each ColorObject becomes one PaletteItem, in the same order. Every item is
                // marked as not custom.
                val listHistory = ArrayList<PaletteItem>()
                for (model in colors) {
                    val myColors = PaletteItem()
                    myColors.setId(model.getId())
                    myColors.setTitle(model.getTitle())
                    myColors.setColors(model.getColor())
                    myColors.setSize(model.getSize())
                    myColors.setFree(model.getIsFree())
                    myColors.setWatchAdsReward(model.getIsWatchAdsReward())
                    myColors.setCustom(false)
                    // Date().time is read once per item, in milliseconds, so items made in one
                    // call get creation times that may differ slightly.
                    myColors.setDateCreate(Date().time)
                    listHistory.add(myColors)
                }
                return listHistory
            }
        }

    }

    /**
     * Both branches cast p0 to Throwable. Kind 2 logs only which case occurred and not the error
     * text. Every other kind logs the error's own message.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            2 -> {
                val error: Throwable = p0 as Throwable
                if (error is UndeliverableException) {
                    DebugLog.log("UndeliverableException", "UndeliverableException")
                } else {
                    DebugLog.log("UndeliverableException", "UndeliverableException2")
                }
            }

            else -> {
                val error: Throwable = p0 as Throwable
                DebugLog.log(error.message)
            }
        }
    }
}
