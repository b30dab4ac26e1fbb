/*
 * One adapter class implements consent-failure, guarded-cleanup, continuation, success, completion
 * and activity-result callbacks, plus a value consumer whose behaviour depends on the type code.
 * Each entry point casts the owner to the single type it expects, and only accept reads the type.
 * In accept, type 7 decides from the download dialog's menu style whether to dismiss at once or to
 * start a database query that runs on the io scheduler and reports back on the main thread. The
 * continuation copies a task's outcome into a TaskCompletionSource, and the cleanup callback
 * delegates to EventStorage.
 */
package com.core.adslib.sdk.openbeta

import android.content.Intent

import androidx.activity.result.ActivityResultCallback

import app.ui.callbacks.CallbackAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentInformation
import com.google.firebase.crashlytics.internal.common.ValueDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.e0_2
import com.google.firebase.messaging.g0_2
import com.albevio.addtextphoto.data.db.entity.MenuStyle
import com.albevio.addtextphoto.ui.main.MainActivity
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.dialog.DownloadDialogHandler
import com.albevio.photoeditor.fragment.MainDetailColorTextFragment

import com.google.android.ump.FormError

import editor.EditorController

import app.data.source.DatabaseHolder
import app.data.source.GroupFontIdQuerySource
import app.data.source.IdQuerySource

import app.dispatch.ResultDispatcher

import app.ui.callbacks.ValueConsumer

import handlers.CallbackRelay

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.k_2

import mainthread.MainThreadSchedulers

import rx.StreamSource

import schedulers.BackgroundSchedulers

import storage.EventStorage

import sync.SyncGuard

import java.util.ArrayList
import java.util.Date

/** Shared callback; [type] selects what [accept] does with [owner]. */
class DispatchingCallback(val owner: Any?, val type: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, SyncGuard.CriticalTask<Any?>, Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, OnCompleteListener<Any?>, ActivityResultCallback<Any?>, ValueConsumer<Any?> {
    /**
     * Forwards the consent failure and its possibly null error to the splash-consent handler; the
     * owner must be the gathering-complete listener.
     */
    override fun onConsentInfoUpdateFailure(error: FormError?) {
        GoogleMobileAdsConsentManager.onSplashConsentFail(
            owner as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
            error
        )
    }

    /**
     * Type 6 logs a throwable and closes a dialog, 7 reacts to a finished download by menu style,
     * and any other code saves a custom color palette.
     */
    override fun accept(o: Any?) {
        when (type) {
            6 -> {
                val dialog = owner as MaterialDialog
                // The value must be a Throwable; its message may be null and is logged as it is.
                val throwable = o as Throwable
                DebugLog.log("DownloadDialog", throwable.message)
                dialog.dismiss()
            }
            7 -> {
                val dialogHandler = owner as DownloadDialogHandler
                val downloadDialog = dialogHandler.dialog
                val menu = downloadDialog.style
                // Compared by identity against the enum constants: STICKER queries by item id,
                // ITEM_FONT just dismisses, and every other style queries by group font id.
                if (menu === MenuStyle.STICKER) {
                    val disposable = downloadDialog.compositeDisposable
                    val source = DatabaseHolder.getSource()
                    val itemId = downloadDialog.item.id
                    val idQuerySource = StreamSource.from(IdQuerySource(source, itemId))
                    val mapper = CallbackAdapter(source, 4)
                    val observable = k_2(idQuerySource, mapper)
                        .runOn(BackgroundSchedulers.io)
                        .deliverOn(MainThreadSchedulers.mainThread())
                    val subscriber = ResultDispatcher(downloadDialog, 8)
                    val responseCallback = CallbackRelay(downloadDialog, 5)
                    // LambdaObserver takes value, error, complete and subscribe handlers in that
                    // order, so sticker results go to ResultDispatcher type 8 and errors to
                    // CallbackRelay type 5.
                    val observer = LambdaObserver<Any?>(
                        subscriber,
                        responseCallback,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    // Subscribing is what starts the query; nothing runs before this call.
                    observable.subscribe(observer)
                    disposable.b(observer)
                } else if (menu === MenuStyle.ITEM_FONT) {
                    downloadDialog.dismiss()
                } else {
                    val disposable = downloadDialog.compositeDisposable
                    val source = DatabaseHolder.getSource()
                    val groupFontId = downloadDialog.item.id
                    val groupFontIdQuerySource = GroupFontIdQuerySource(source, groupFontId)
                    val create = ObservableCreate(groupFontIdQuerySource)
                    val mapper = CallbackRelay(source, 2)
                    val observable = k_2(create, mapper)
                        .runOn(BackgroundSchedulers.io)
                        .deliverOn(MainThreadSchedulers.mainThread())
                    val responseCallback = CallbackAdapter(downloadDialog, 7)
                    val dataCallback = ValueDispatcher(downloadDialog, 6)
                    // Here the roles are reversed from the sticker branch: results go to
                    // CallbackAdapter type 7 and errors to ValueDispatcher type 6, with the
                    // complete and subscribe handlers again left empty.
                    val observer = LambdaObserver<Any?>(
                        responseCallback,
                        dataCallback,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    observable.subscribe(observer)
                    disposable.b(observer)
                }
            }
            else -> {
                // Default branch: the owner is the color fragment, and the value is its list of
                // chosen colors.
                val fragment = owner as MainDetailColorTextFragment
                val colors = o as List<Int>
                // Copying the list keeps later changes to the incoming list out of the saved
                // palette.
                fragment.customPalette.colors = ArrayList(colors)
                // Size mirrors the list length; five colors give a size of 5.
                fragment.customPalette.size = colors.size
                // Creation time is stored as epoch milliseconds from the current clock.
                fragment.customPalette.dateCreate = Date().time
                // Inserted only after colors, size and timestamp are all set, so the stored row
                // carries all three.
                EditorController.getInstance().repository.insertColorPalette(fragment.customPalette)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val messaging = owner as FirebaseMessaging
        val subscriber = o as e0_2
        if (messaging.e() && subscriber.h.a() != null) {
            // The flag is read while holding the subscriber's monitor, matching any code that
            // changes it under the same lock.
            val running = synchronized(subscriber) {
                subscriber.g
            }
            if (!running) {
                subscriber.h(0L)
            }
        }
    }

    /**
     * Permission results arrive as a map, and launchImageSource runs in every case, including an
     * empty map.
     */
    override fun onActivityResult(result: Any?) {
        val activity = owner as MainActivity
        val permissions = result as Map<*, *>
        if (permissions.isNotEmpty()) {
            // The individual results are not inspected.
            for (entry in permissions.entries) {
            }
        }
        activity.launchImageSource()
    }

    override fun onComplete(task: Task<Any?>) {
        // The owner must be an Intent; the task's outcome is not looked at.
        g0_2.a(owner as Intent)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = owner as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            taskCompletionSource.trySetResult(task.result)
        } else {
            val exception = task.exception
            if (exception != null) {
                taskCompletionSource.trySetException(exception)
            }
        }
        return null
    }

    /**
     * Serves as the body of a SyncGuard critical task; the owner must be an EventStorage, and
     * cleanUp's return value is passed back unchanged.
     */
    override fun runCleanUp(): Any? {
        val eventStorage = owner as EventStorage
        return eventStorage.cleanUp()
    }
}
