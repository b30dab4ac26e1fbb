/*
 * Extends the SDK editor screen with three additions: sticker groups loaded from the database, ad
 * handling, and a save flow that returns the saved photo to the caller. attachBaseContext gives
 * SharedPreference its handle before other code reads it. initViews chooses between purchase mode
 * and ad mode, and that choice decides which ad helpers exist. Saving shows an interstitial and
 * only then finishes with the result. Locked stickers go through a rewarded ad and then a delayed
 * download dialog.
 */
package com.albevio.addtextphoto.ui.edit

import adapters.StickerPagerAdapter2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Parcelable
import android.util.Pair
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.OnAdsPopupListener
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils
import com.core.adslib.sdk.OneRewardAdsUtils
import com.core.adslib.sdk.RewardedVideoListener
import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.GroupSticker
import com.albevio.addtextphoto.data.db.entity.ItemDownload
import com.albevio.addtextphoto.data.db.entity.MenuStyle
import com.albevio.addtextphoto.data.db.entity.Photo
import com.albevio.addtextphoto.data.db.entity.Sticker
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.adapter.TopTabEditorAdapter
import com.albevio.addtextphoto.utils.CommonUtils
import com.albevio.addtextphoto.utils.DialogHelper
import app.data.source.DatabaseHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

open class EditorPhotoActivity : com.fenrofen.photosdk.activity.EditorPhotoActivity(), ExtendedStickerCallback {
    /**
     * Assigned in initSticker once the database read completes; reading it before then throws.
     */
    lateinit var pagerAdapter: StickerPagerAdapter2
    lateinit var rewardAdsUtils: OneRewardAdsUtils
    lateinit var interstitialAds: OnePublisherInterstitialAdUtils

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Assigns only on first use, so a handle set earlier by another component is kept.
        if (!SharedPreference.isInitialized()) {
            SharedPreference.preferences = newBase.getSharedPreferences("Preference", Context.MODE_PRIVATE)
        }
    }

    override fun initSticker() {
        // Reads the groups on the io scheduler and builds the views on the main thread; the
        // subscription is held in compositeDisposable.
        compositeDisposable.add(Observable
            .fromCallable { DatabaseHolder.getInstance().database.groupStickerDao.allStickers as MutableList<GroupSticker>? }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val stickerGroup = CommonUtils.createDefaultEmojiGroup()
                val stickers: MutableList<GroupSticker> = it ?: ArrayList()
                // The default emoji group goes in at index 0, so the first tab is always emoji and
                // the database groups follow it.
                stickers.add(0, stickerGroup)
                val pagerAdapter2 = StickerPagerAdapter2(this@EditorPhotoActivity, stickers, this@EditorPhotoActivity)
                pagerAdapter = pagerAdapter2
                viewPager.adapter = pagerAdapter2
                // The tab strip and the pager share the same stickers list, so each tab position
                // matches its page.
                recyclerTabLayout.setUpWithAdapter(
                    TopTabEditorAdapter(
                        viewPager,
                        stickers,
                        applicationContext
                    )
                )
                recyclerTabLayout.setPositionThreshold(0.5f)
                recyclerTabLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@EditorPhotoActivity,
                        R.color.dark_grey_more
                    )
                )
            }, { it.printStackTrace() }))
    }

    override fun initViews() {
        super.initViews()

        // With an in-app purchase, rewardAdsUtils stays uninitialised, and any lateinit read of it
        // throws; interstitialAds loads nothing and hands a save straight on.
        if (AdsTestUtils.isInAppPurchase(this)) {
            hideBanner()
            interstitialAds = OnePublisherInterstitialAdUtils(this, lifecycle)
        } else {
            rewardAdsUtils = OneRewardAdsUtils(this, lifecycle)
            interstitialAds = OnePublisherInterstitialAdUtils(this, lifecycle).apply {
                // Index 0 of each configured ad ID list is used for both the interstitial and the
                // banner.
                init(AdsTestUtils.getPopInAppAds(this@EditorPhotoActivity)[0])
            }

            // oneBannerContainer must be non-null here, or the !! throws.
            BannerAdsManagerWithPlaceholder(
                this,
                AdsTestUtils.getBannerOtherAds(this)[0],
                oneBannerContainer!!, false, false
            ).initAdaptiveBanner()
        }
    }

    override fun onSaveImageSuccess(pair: Pair<Uri, Long>?) {
        super.onSaveImageSuccess(pair)
        // A null pair means the save failed: the caller gets RESULT_CANCELED with a null
        // PREVIEW_PHOTO_PATH extra.
        if (pair == null) {
            val itnd = Intent().apply {
                putExtra("PREVIEW_PHOTO_PATH", null as Parcelable?)
            }
            setResult(Activity.RESULT_CANCELED, itnd)
            showMessage(R.string.some_error)
            finish()
            return
        }
        // pair.second becomes the first Photo argument, the Uri in pair.first becomes the fourth,
        // and the current time fills the date.
        val photo = Photo(pair.second, null, Date(), pair.first)

        // The result is set and the screen finished only in onAdsClose, so the caller receives the
        // photo after the interstitial step ends.
        interstitialAds.alwaysShowInterstitials(object : OnAdsPopupListener {
            override fun onAdOpened() {

            }

            override fun onReloadPopupAds() {

            }

            override fun onAdsClose() {
                val itnd = Intent().apply {
                    putExtra("PREVIEW_PHOTO_PATH", photo)
                }
                setResult(Activity.RESULT_OK, itnd)

                finish()
            }
        })

    }

    override fun onStickerAction(typeGroup: Int, sticker: Sticker?, content: Bitmap) {
        // typeGroup and sticker are ignored; only the bitmap is added to the editor.
        addSticker(content)
    }


    fun unlockStickerWithReward(sticker: GroupSticker) {
        // Checked before showing the loading state, so an offline user gets a message instead of a
        // spinner.
        if (!NetworkUtil.isConnectInternet(this)) {
            showMessage(R.string.cannot_connect_to_the_internet)
            return
        }

        showLoading(getString(R.string.loading_ads))
        // Every listener path hides the loading indicator before doing anything else.
        rewardAdsUtils.loadAndShowNow(object : RewardedVideoListener {
            override fun onRewardedVideoAdLoadedFail() {
                hideLoading()

                // When the ad fails to load, the sticker is still downloaded if the device is
                // online; otherwise a connection message is shown.
                if (NetworkUtil.isConnectInternet(this@EditorPhotoActivity)) {
                    showMessage(R.string.lucky_person)
                    downloadSticker(sticker)
                } else showMessage(R.string.cannot_connect_to_the_internet)
            }

            override fun onRetryVideoReward() {
                hideLoading()
                if (!NetworkUtil.isConnectInternet(this@EditorPhotoActivity)) {
                    showMessage(R.string.cannot_connect_to_the_internet)
                } else {
                    // The retry dialog gets a listener built with 0, this activity and the same
                    // sticker.
                    DialogHelper.showRetryAdsDialog(
                        this@EditorPhotoActivity,
                        MultiActionDialogClickListener(0,
                            this@EditorPhotoActivity,
                            sticker
                        )
                    )
                }
            }

            override fun onUnlockFeatures() {
                hideLoading()
                // Earning the reward leads straight to the download.
                downloadSticker(sticker)
            }
        })


    }

    fun downloadSticker(sticker: GroupSticker?) {
        // sticker must be non-null, or the !! throws; the download link, zip path, unzip folder,
        // id and tag all come from it, and the style marks the download as a sticker.
        val itemDownload = ItemDownload.ItemDownloadBuilder.anItemDownload()
            .withLinkDownload(sticker!!.linkDownload)
            .withPathDownloaded(
                sticker.getPathFileZipDownloaded(
                    this
                )
            ).withId(sticker.id)
            .withTag(sticker.eventName)
            .withShowAds(true)
            .withPathFileUnziped(sticker.getDestinationFolderFile(this))
            .withStyle(MenuStyle.STICKER.menu)
            .build()
        val mHandler = Handler()
        // The download dialog opens 500 ms later on this thread's Looper and is given a
        // StickerDownloadCallback for the same sticker.
        mHandler.postDelayed({ DialogHelper.showDownloadDialog(this, itemDownload, StickerDownloadCallback(this, sticker)) }, 500)
    }

    /**
     * Calls unlockStickerWithReward for the held sticker when its dialog button is clicked; a null
     * sticker makes the !! throw.
     */
    private class MultiActionDialogClickListener2<T : GroupSticker?> constructor(
        private val activity: EditorPhotoActivity,
        private val sticker: T
    ) : MaterialDialog.SingleButtonCallback {

        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            activity.unlockStickerWithReward(sticker!!)
        }

    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
