/*
 * Adapts one target/payload pair to several callback interfaces: billing consumption, palette
 * selection, codeless activation, sticker loading, an Rx database query and a batch load. Each
 * method casts target and payload to the types it expects. An instance must therefore be built
 * with the pair that matches the interface it is handed to, or the cast throws ClassCastException.
 * The object keeps no state of its own, and all effects land on the target or on shared
 * singletons.
 */
package app.events

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.g_2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.internal.o_2
import com.albevio.addtextphoto.data.db.entity.GroupSticker
import com.albevio.addtextphoto.data.db.entity.PaletteItem
import com.albevio.addtextphoto.data.db.entity.Sticker
import com.albevio.addtextphoto.iap.BillingClientLifecycle
import com.albevio.addtextphoto.ui.edit.StickerCallback
import com.albevio.photoeditor.fragment.DetailPaletteListener
import com.albevio.photoeditor.widget.StickerGroupView

import crashguard.CrashGuard

import app.data.source.DatabaseHolder

import editor.EditorController

import io.reactivex.functions.Consumer

import java.io.File

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import scheduling.UploadPolicy

import sdk.SdkCore
import sdk.UserSettingsManager

import sync.SyncGuard

import transport.TransportKey

class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) :
    SessionTrigger.Listener, SyncGuard.Section, ObservableOnSubscribe<Any?>, Consumer<Any?>, StickerCallback {

    fun onConsumeFinished(billingResult: BillingResult) {
        val lifecycle = target as BillingClientLifecycle
        val purchase = payload as Purchase
        // The purchase leaves processedPurchases before the result is checked, so it is removed
        // whether consumption succeeded or failed.
        lifecycle.processedPurchases.remove(purchase)

        // Response code 0 is the billing library's OK code. Any other code is only logged, and no
        // SKU state changes.
        when (billingResult.responseCode) {
            0 -> {
                Log.d("BillingLifecycle", "Consumption successful. Delivering entitlement.")
                // The consumed purchase is no longer owned, so its SKUs become unpurchased.
                val skus: List<String> = purchase.skus
                lifecycle.skuListLiveData.postValue(skus)

                for (sku in purchase.skus) {
                    lifecycle.setSkuState(sku, BillingClientLifecycle.SkuState.SKU_STATE_UNPURCHASED)
                }

                lifecycle.purchasedSkusLiveData.postValue(purchase.skus)
            }
            else -> {
                Log.e("BillingLifecycle", "Error while consuming: ${billingResult.debugMessage}")
            }
        }
        Log.d("BillingLifecycle", "End consumption flow.")
    }

    override fun accept(value: Any?) {
        val listener = target as DetailPaletteListener
        val item = payload as PaletteItem

        // The accepted value is ignored. The editor colour resets to black only when the payload
        // item has the same id as the fragment's current selection.
        val currentSelected: PaletteItem? = listener.fragment.selectedItem
        if (currentSelected != null && currentSelected.id == item.id) {
            EditorController.getInstance().omodel.setColor(Color.BLACK)
        }
    }

    override fun activate() {
        val settings: o_2? = target as o_2?
        val appId = payload as String
        if (!CrashGuard.isDisabled(AnalyticsState::class.java)) {
            try {
                var userEnabled = false
                // A null settings object counts as disabled. Both this flag and the user's
                // codeless setting must be true before anything is started.
                val settingsEnabled = settings != null && settings.h

                // If the settings manager fails, the failure is reported under its own class and
                // userEnabled stays false, so activation is skipped.
                if (!CrashGuard.isDisabled(UserSettingsManager::class.java)) {
                    try {
                        UserSettingsManager.instance.ensureInitialized()
                        userEnabled = UserSettingsManager.codelessSetting.getValue()
                    } catch (e: Throwable) {
                        CrashGuard.report(UserSettingsManager::class.java, e)
                    }
                }

                if (settingsEnabled && userEnabled) {
                    if (!CrashGuard.isDisabled(AnalyticsState)) {
                        try {
                            // Start the session task only once
                            if (!AnalyticsState.activated) {
                                // The flag is set before the task is submitted. Repeated activate
                                // calls therefore see it already true and submit nothing.
                                AnalyticsState.activated = true
                                SdkCore.getExecutor().execute(g_2(appId, 5))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.report(AnalyticsState, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.report(AnalyticsState::class.java, e)
            }
        }
    }

    override fun onStickerAction(type: Int, sticker: Sticker, icon: Bitmap?) {
        val view: StickerGroupView = target as StickerGroupView
        val groupSticker: GroupSticker = payload as GroupSticker

        // A null icon marks the load as failed and logs no analytics event.
        if (icon == null) {
            view.viewModel.loadFailed.setValue(true)
        } else {
            val bundle = Bundle().apply {
                putString("group_id", groupSticker.eventId.toString())
                putInt("item_name", type)
            }
            view.analytics.logEvent(bundle, "EVENT_SELECT_STICKER")
            // Asset stickers are accepted directly. A file sticker is accepted only if its path is
            // non-empty and the file exists; for example, a deleted file or an empty path sets
            // loadFailed instead of stickerBitmap.
            if (sticker.isAssets) {
                view.viewModel.stickerBitmap.setValue(icon)
            } else if (!TextUtils.isEmpty(sticker.path)) {
                if (File(sticker.path).exists()) view.viewModel.stickerBitmap.setValue(icon) else view.viewModel.loadFailed.setValue(true)
            } else {
                view.viewModel.loadFailed.setValue(true)
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val holder = target as DatabaseHolder
        @Suppress("UNCHECKED_CAST")
        val ids = payload as List<Int>
        // The query runs synchronously on the subscribing thread. The whole list is emitted as one
        // item, followed by completion. With Observable.create, an exception thrown here reaches
        // subscribers through onError.
        val stickers: List<Sticker> = holder.database.stickerDao().getByIds(ids)
        emitter.onNext(stickers)
        emitter.onComplete()
    }

    override fun loadResult(): Any? {
        val policy = target as UploadPolicy
        val key = payload as TransportKey
        // The result is whatever the policy's event store returns for this transport key, handed
        // back unchanged as the section's result.
        return policy.eventStore.loadBatch(key)
    }

}
