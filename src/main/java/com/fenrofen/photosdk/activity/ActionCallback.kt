/*
 * Adapts one owner object to several listener interfaces, forwarding puzzle unselect events,
 * earned rewards, Rx subscriptions and Rx consumed values to it. The kind passed at construction
 * picks the branch in subscribe and accept, and each branch casts activity to the type it needs.
 * Kind and activity must therefore be paired to match, or the cast throws ClassCastException.
 * Methods without a kind switch cast activity the same way whatever the kind.
 */
package com.fenrofen.photosdk.activity

import com.fenrofen.photosdk.features.puzzle.PuzzleView
import com.core.adslib.sdk.important.RewardedInterstitialAdManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.network.model.PixabayImageList
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity
import com.albevio.addtextphoto.ui.result.AfterSavingActivity
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.ColorTextType
import com.albevio.photoeditor.fragment.MainDetailColorTextFragment
import io.reactivex.functions.Consumer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.data.source.DatabaseHolder
import app.network.callbacks.StickerGroupCallback
import app.network2.ParsedRequestBuilder

class ActionCallback(@JvmField val activity: Any, @JvmField val kind: Int) :
    PuzzleView.OnPieceUnSelectedListener,
    OnUserEarnedRewardListener,
    ObservableOnSubscribe<Any?>, Consumer<Any?> {

    override fun onPieceUnSelected() {
        (activity as CollagePhotoActivity).onPieceUnSelected()
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // Kind 3 reads the flagged sticker groups synchronously from the local database and emits
        // them as one item, then completes; every other kind fetches sticker data over the network
        // instead.
        when (kind) {
            3 -> {
                emitter.onNext((activity as DatabaseHolder).database.groupStickerDao.getStickersByFlag(true))
                emitter.onComplete()
                return
            }

            else -> {
                val builder =
                    ParsedRequestBuilder.RequestBuilder("http://assets.example/minitextonphoto/data/sticker_data.json")
                // Emitting and completing are left to StickerGroupCallback, which receives the
                // emitter.
                ParsedRequestBuilder(builder).fetch(StickerGroupCallback(emitter))
                return
            }
        }
    }

    override fun accept(throwable: Any?) {
        // Despite the parameter name, kind 5 expects a PixabayImageList, kind 6 a Throwable, and
        // any other kind a list of inserted row ids whose first element is a Long.
        when (kind) {
            5 -> {
                PixabayPickerActivity.showImages(
                    (activity as PixabayPickerActivity),
                    throwable as PixabayImageList
                )
                return
            }

            6 -> {
                val afterSavingActivity = activity as AfterSavingActivity
                val throwable2 = throwable as Throwable
                // Kind 6 logs the error message, then hides the loading state and shows the
                // generic error string.
                DebugLog.log(throwable2.message)
                afterSavingActivity.hideLoading()
                afterSavingActivity.showMessage(R.string.some_error)
                return
            }

            else -> {
                val fragment = activity as MainDetailColorTextFragment
                val ids = throwable as List<*>
                DebugLog.log(ids)
                // The fragment's custom palette becomes the selected palette and the color type
                // switches to palette before the id is saved and the color view selection is
                // cleared.
                val item = fragment.customPalette
                fragment.selectedPalette = item
                val adapter = fragment
                adapter.selectedPalette = item
                adapter.colorType = ColorTextType.TYPE_PALETTE
                // The stored id is one below the id of the inserted palette
                val lastId = (ids[0] as Long).toInt() - 1
                val editor = SharedPreference.preferences.edit()
                editor.putInt("KEY_LAST_ID_PALETTE", lastId)
                editor.apply()
                fragment.paletteColorView.clearSelection()
                return
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        RewardedInterstitialAdManager.handleUserEarnedReward(
            activity as RewardedInterstitialAdManager,
            rewardItem
        )
    }
}
