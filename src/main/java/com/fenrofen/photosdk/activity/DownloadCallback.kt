/*
 * Serves as an Rx source and as a file fetch callback for one owner and one source value given at
 * construction. For kind 0, emitting is left to MyPhotoAlbumActivity.items, which receives the
 * emitter. For any other kind, src is inserted as font items and the outcome is emitted as a
 * boolean.
 */
package com.fenrofen.photosdk.activity

import com.facebook.appevents.ml.ModelManager
import download.FileFetchTask
import mlmodel.LoadedModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.data.source.DatabaseHolder
import java.io.File

class DownloadCallback(@JvmField val kind: Int, @JvmField val activity: Any, @JvmField val src: Any) :
    ObservableOnSubscribe<Any?>, FileFetchTask.Callback {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(m_: ObservableEmitter<Any?>) {
        when (kind) {
            0 -> {
                MyPhotoAlbumActivity.items(activity as MyPhotoAlbumActivity, src as File, m_)
                return
            }

            else -> {
                val db = activity as DatabaseHolder
                val items = src as List<Nothing>
                val ids = db.database.fontItemDao.insertAll(items)
                // Emits true only when the insert returns a non-empty id array, then completes in
                // either case.
                if (ids != null && ids.size > 0) {
                    m_.onNext(true)
                } else {
                    m_.onNext(false)
                }
                m_.onComplete()
                return
            }
        }
    }

    override fun onFileReady(file: File) {
        val slave = activity as ModelManager.a_2
        val model = src as LoadedModel
        // onFileReady ignores kind; g and f are assigned before h runs, so h sees both set.
        slave.g = model
        slave.f = file
        val callback = slave.h
        callback?.run()
    }
}
