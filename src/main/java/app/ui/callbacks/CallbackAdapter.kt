/*
 * Adapts one object to several callback interfaces, casting target to the type each branch
 * expects. In accept and apply, kind picks the branch. onCommitContent turns committed input
 * content into a ContentInfoCompat and offers it to the target view, and onColorChanged forwards a
 * slider color to the target ColorView. A kind that does not match the target's real type fails
 * with a ClassCastException on the cast.
 */
package app.ui.callbacks

import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import app.transport.LogEventStore

import com.github.naz013.colorslider.ColorSlider
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.albevio.addtextphoto.data.db.entity.GroupSticker
import com.albevio.addtextphoto.data.network.model.SearchResponse
import com.albevio.addtextphoto.ui.image_server.UnsplashPickerActivity
import com.albevio.addtextphoto.utils.CommonUtils
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.dialog.DownloadDialog
import com.albevio.photoeditor.widget.ColorView

import app.data.source.DatabaseHolder

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Shared callback implementation; [kind] selects which callback body runs
 * against [target].
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    Consumer<Any?>, LogEventStore.ResultCallback, Function<Any, Any?>,
    ColorSlider.OnColorSelectListener {
    fun onCommitContent(
        content: InputContentPayload,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        val view = target as View
        // From API 25, when bit 1 of i is set, permission is requested first and the extras are
        // copied with the content info attached; otherwise the caller's bundle passes through
        // unchanged.
        val extras = if (Build.VERSION.SDK_INT >= 25) {
            if ((i and 1) != 0) {
                try {
                    content.source.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    // A failed permission request reports the content as not handled.
                    return false
                }
                val inputContentInfo =
                    content.source.inputContentInfo() as InputContentInfo
                val bundle2 = if (bundle == null) Bundle() else Bundle(bundle)
                bundle2.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfo
                )
                bundle2
            } else bundle
        } else bundle
        val contentInfo = content.source
        val clipData = ClipData(
            contentInfo.getDescription(),
            ClipData.Item(contentInfo.contentUri())
        )
        val builder = if (Build.VERSION.SDK_INT >= 31)
            ContentInfoCompat.BuilderCompat31Impl(clipData, 2)
        else ContentInfoCompat.BuilderCompatImpl(
            clipData,
            2
        )
        builder.setLinkUri(contentInfo.linkUri())
        builder.setExtras(extras)
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken and the method reports true.
        return if (ViewCompat.performReceiveContent(
                view,
                builder.build()
            ) == null
        ) true else false
    }

    override fun accept(obj: Any?) {
        when (kind) {
            5 -> {
                UnsplashPickerActivity.appendResults(
                    target as UnsplashPickerActivity,
                    obj as SearchResponse?
                )
            }

            // Kind 6 treats target as a one-argument function and discards its return value.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Any?
                function(obj)
            }


            else -> {
                // Every kind other than 5 and 6 lands here, including kinds meant for apply.
                val dialog = target as DownloadDialog
                val result = obj as Boolean?
                DebugLog.log("DownloadDialog", result)
                dialog.dismiss()
            }
        }
    }

    override fun apply(obj: Any): Any? {
        when (kind) {
            // Drains the cursor, reading an int from column 0 and a string from column 1 of each
            // row, and records each pair as dropped for reaching max retries; the branch then
            // returns null.
            2 -> {
                val store = target as LogEventStore
                val cursor = obj as Cursor
                while (cursor.moveToNext()) {
                    val i = cursor.getInt(0)
                    val str = cursor.getString(1)
                    store.recordDropped(
                        i,
                        LogEventDropped.Reason.MAX_RETRIES_REACHED,
                        str
                    )
                }
                return null
            }

            else -> {
                val holder = target as DatabaseHolder
                val groupSticker = obj as GroupSticker
                // The group and every sticker in its list are marked downloaded before the insert,
                // so the stored row carries those flags.
                groupSticker.setDownloaded(true)
                groupSticker.setTimeCreate(CommonUtils.getTodayDate())
                val iterator = groupSticker.getStickerArrayList().iterator()
                while (iterator.hasNext()) {
                    iterator.next().setDownloaded(true)
                }
                // Returns true only when the DAO insert reports a value above zero.
                return if (holder.database.groupStickerDao.insert(
                        groupSticker
                    ) > 0
                ) true else false
            }
        }
    }

    /**
     * position is ignored and kind is not checked, so target must be a ColorView whenever this
     * listener is used.
     */
    override fun onColorChanged(position: Int, color: Int) {
        (target as ColorView).colorChangeListener?.onColorChanged(
            color
        )
    }
}
