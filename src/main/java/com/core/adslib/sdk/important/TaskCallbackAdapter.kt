/*
 * One adapter class serves as consent-success listener, deferred analytics handler,
 * task-completion listener and value consumer, and casts its owner to whatever type each entry
 * point needs. Only accept reads the type code; the other callbacks ignore it, so each owner must
 * be paired with the interface it will be called through, or a ClassCastException follows. The
 * analytics path registers a listener under one origin name, falls back to a second, and on
 * success moves the queued breadcrumb callbacks into a new receiver under the component's lock.
 */
package com.core.adslib.sdk.important

import android.app.Activity
import android.util.Log

import analytics.AnalyticsBridge
import analytics.AnalyticsOriginListener

import breadcrumbs.BreadcrumbCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.ui.store.ShopFragment
import com.albevio.photoeditor.fragment.ErrorCallback

import connector.AnalyticsConnection
import connector.ConnectionHandle

import deferred.ComponentProvider
import deferred.DeferredComponent

import events.BlockingEventLogger
import events.BreadcrumbReceiver
import events.OriginEventLogger

import app.ui.callbacks.ValueConsumer

import logging.CrashLogger

import viewmodel.ListViewModel

import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Shared callback; [type] selects what [accept] does with [owner]. */
class TaskCallbackAdapter(val owner: Any, val type: Int) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    DeferredComponent.Handler<Any?>, OnCompleteListener<Any>, ValueConsumer<Any?> {
    /**
     * The owner must be an Activity for this callback.
     */
    override fun onConsentInfoUpdateSuccess() {
        GDPRMessageManager.handleConsentInfoUpdate(owner as Activity)
    }

    /**
     * Runs when the deferred analytics connector becomes available; the owner must be an
     * AnalyticsBridge that holds pendingCallbacks.
     */
    override fun registerAnalyticsListener(connect: ComponentProvider<Any?>) {
        val component = owner as AnalyticsBridge
        val logger = CrashLogger.DEFAULT
        logger.log("AnalyticsConnector now available.")
        val connection = connect.get() as AnalyticsConnection
        val analyticsEventLogger = OriginEventLogger(connection)
        val listener = AnalyticsOriginListener()
        // A null result means this origin could not be registered, which triggers the fallback
        // below.
        var registration: ConnectionHandle? = connection.register("clx", listener)
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null as Throwable?
                )
            }
            // The second origin name is tried only after the first fails; success here logs a
            // warning suggesting an SDK update.
            registration = connection.register("crash", listener)
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null as Throwable?
                )
            }
        }
        // Null after both attempts means no listener was registered, so the component keeps its
        // existing receiver and logger.
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbReceiver()
            // Wraps the origin logger so events are logged through it, with milliseconds as the
            // time unit.
            val blockingEventLogger = BlockingEventLogger(analyticsEventLogger, TimeUnit.MILLISECONDS)
            // Done under the component's monitor so that copying the pending callbacks and
            // swapping the receiver and logger happen as one step for any code locking the same
            // object.
            synchronized(component) {
                // Each queued callback is copied into the new receiver; the pending list itself is
                // left as it is.
                for (pendingCallback in component.pendingCallbacks as ArrayList<BreadcrumbCallback>) {
                    breadcrumbReceiver.addCallback(pendingCallback)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventLogger = blockingEventLogger
                component.breadcrumbReceiver = breadcrumbReceiver
                component.eventLogger = blockingEventLogger
            }
        } else {
            logger.logWarning(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null as Throwable?
            )
        }
    }

    /**
     * Type 3 pushes a list into the view model, 4 forwards the value to a function owner, 5 hands
     * a list to the shop fragment, and any other code shows a generic error message.
     */
    override fun accept(o: Any?) {
        when (type) {
            3 -> {
                val viewModel = owner as ListViewModel
                // The value must be a List; a null or non-list value makes the cast throw.
                val items = o as List<*>
                viewModel.items.update(items)
            }
            4 -> {
                val callback = owner as (Any?) -> Unit
                callback(o)
            }
            5 -> {
                val context = owner as ShopFragment
                ShopFragment.setupStickerList(context, o as List<*>)
            }
            else -> {
                // Every type other than 3, 4 or 5 lands here, and the consumed value is ignored.
                val context = owner as ErrorCallback
                context.fragment.showMessage(R.string.some_error)
            }
        }
    }

    /**
     * The owner is a scheduled future, cancelled as soon as the task completes with any outcome;
     * passing false lets a run already in progress finish.
     */
    override fun onComplete(task: Task<Any>) {
        val future = owner as ScheduledFuture<*>
        future.cancel(false)
    }
}
