/*
 * Shows the fonts of one font group in a vertical list and lets the user take or unlock each one.
 * initViews marks fonts found in the stored used-font list and wires a click listener. The
 * listener either adds a ready font to the host MoreFontActivity's usedFonts, starts a download,
 * or first shows a rewarded ad for pro fonts. The clicked font and its position stay in
 * selectedFont and selectedPosition so the ad callbacks can download it later. updateItemState
 * refreshes one visible row with a success flag.
 */
package com.albevio.photoeditor.fragment.font

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.RewardedVideoListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.FontItem
import com.albevio.addtextphoto.data.db.entity.GroupFontItem
import com.albevio.addtextphoto.data.db.entity.ItemDownload
import com.albevio.addtextphoto.data.db.entity.MenuStyle
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.utils.CommonUtils
import com.albevio.addtextphoto.utils.DialogHelper
import com.albevio.photoeditor.fragment.adapter.AdapterGroupFontDetail
import app.base.BaseFragment
import app.ui.mycreative.ViewFullImageClickListener
import decoration.SpaceItemDecoration
import fontstore.DownloadFontRunnable
import fontstore.FontItemClickListener
import fontstore.FontViewModel

class DetailGroupFontFragment : BaseFragment() {
    @BindView(R.id.rl_font_item)
    lateinit var rlFontManager: RecyclerView

    /**
     * Must be set before initViews runs; if it or its fonts list is null, initViews builds no list
     * and attaches no click handling.
     */
    var groupFontItem: GroupFontItem? = null
    lateinit var fontViewModel: FontViewModel


    @JvmField
    var selectedFont: FontItem? = null
    @JvmField
    var selectedPosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_detail_group_font_item

    override fun initViews(view: View) {
        // Scoped to the activity, so this is the same FontViewModel instance the host activity
        // gets from its own ViewModelProvider.
        fontViewModel = ViewModelProvider(activity!!).get(FontViewModel::class.java)
        if (groupFontItem != null && groupFontItem!!.fonts != null) {
            val preferences = SharedPreference.preferences
            // A missing key yields the empty default, which becomes an empty list instead of being
            // handed to Gson.
            val useFontsData = preferences.getString("KEY_LIST_FONT_ITEM_USE", "")
            val useFonts: List<FontItem> =
                if (TextUtils.isEmpty(useFontsData)) emptyList<FontItem>() else Gson().fromJson<List<FontItem>>(
                    useFontsData,
                    object : TypeToken<List<FontItem>>() {}.type
                )
            for (font in useFonts) {
                // Fonts are matched by id, since the stored list holds separately deserialized
                // copies; a stored font with id 7 marks the first font here with id 7 as
                // USED_FONT, and ids not in this group are skipped.
                val findFont = groupFontItem!!.fonts.stream()
                    .filter { u: FontItem -> u.id == font.id }.findFirst().orElse(null)
                if (findFont != null) {
                    findFont.setState(FontItem.State.USED_FONT)
                }
            }
            val detailAdapter =
                AdapterGroupFontDetail(groupFontItem!!.fonts)
            rlFontManager.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,
                false)
            rlFontManager.addItemDecoration(
                SpaceItemDecoration(5, 0)
            )
            rlFontManager.adapter = detailAdapter
            detailAdapter.clickListener = object : GroupItemClickListener(this) {
                override fun onItemClick(item: FontItem?, position: Int) {
                    // A font already on the device is not downloaded again; it is only appended to
                    // the host's usedFonts, which the Done action later saves. With any other host
                    // the click does nothing, and a null item throws here.
                    if (item!!.getState(activity) == FontItem.State.DOWNLOADED || item.getState(activity) == FontItem.State.USED_FONT) {
                        if (activity is MoreFontActivity) {
                            (activity as MoreFontActivity).usedFonts.add(item)
                        }
                        return
                    }
                    if (NetworkUtil.isConnectInternet(activity)) {
                        // Stored before branching so that showRewardAd's callbacks can download
                        // this font after the ad.
                        selectedFont = item
                        selectedPosition = position
                        if (item.getState(activity) != FontItem.State.DOWNLOADED) {
                            // Pro fonts go straight to download only when the purchase flag is
                            // set; otherwise the download waits on the rewarded ad.
                            if (item.isUpgradeToPro) {
                                if (SharedPreference.preferences
                                        .getBoolean(
                                            "IS_APP_PURCHASED",
                                            false
                                        )
                                ) {
                                    downloadFont(item, position)
                                } else {
                                    showRewardAd()
                                }
                            } else {
                                downloadFont(item, position)
                            }
                        }
                    } else {
                        showMessage(R.string.please_check_your_internet_connection_and_try_again)
                    }
                }
            }
        }
    }

    fun downloadFont(item: FontItem?, position: Int) {
        // A null item or position -1 makes this a no-op, which covers reward callbacks that fire
        // before any font was selected.
        if (item != null && position != AdapterView.INVALID_POSITION) {
            if (NetworkUtil.isConnectInternet(activity)) {
                // The descriptor takes its unzip folder, zip link, title as tag and
                // downloaded-file path from the item, plus the font menu style.
                val itemDownload: ItemDownload = ItemDownload.ItemDownloadBuilder.anItemDownload()
                    .withPathFileUnziped(item.getDestinationFolderFileFont(activity)).withLinkDownload(
                        item.zipFile
                    ).withTag(item.title).withStyle(MenuStyle.ITEM_FONT.menu).withPathDownloaded(
                        item.getPathDownloaded(
                            activity
                        )
                    ).build()
                // The no-argument Handler posts to the calling thread's looper, and the runnable
                // receives the fragment, descriptor, position and item 500 ms later.
                Handler()
                    .postDelayed(DownloadFontRunnable(this, itemDownload, position, item), 500L)
            } else {
                showMessage(R.string.please_check_your_internet_connection_and_try_again)
            }
        }
    }

    fun showRewardAd() {
        val content = getString(R.string.loading_ads)
        // Closes any earlier dialog before progressDialog is replaced, so none is left showing
        // without a reference.
        dismissProgress()
        progressDialog = CommonUtils.createProgressDialog(requireContext(), content)
        if (requireActivity() is MoreFontActivity) {
            val reward = (requireActivity() as MoreFontActivity).rewardAdsUtils
            // Each callback closes the progress dialog first; two of them download the font saved
            // in selectedFont.
            reward.loadAndShowNow(object : RewardedVideoListener {
                override fun onUnlockFeatures() {
                    dismissProgress()
                    downloadFont(selectedFont, selectedPosition)
                }

                // A failed ad load still unlocks the font when the device is online: a message is
                // shown and the download starts anyway. Offline, it only reports the missing
                // connection.
                override fun onRewardedVideoAdLoadedFail() {
                    dismissProgress()
                    if (!NetworkUtil.isConnectInternet(activity)) {
                        showMessage(R.string.cannot_connect_to_the_internet)
                    } else {
                        showMessage(R.string.lucky_person)
                        downloadFont(selectedFont, selectedPosition)
                    }
                }

                override fun onRetryVideoReward() {
                    dismissProgress()
                    DialogHelper.showRetryAdsDialog(
                        activity,
                        ViewFullImageClickListener(this@DetailGroupFontFragment, 1)
                    )
                }
            })
        } else {
            // With any other host there is no ad helper, so the dialog just created is closed at
            // once.
            dismissProgress()
        }
    }

    fun updateItemState(position: Int, success: Boolean) {
        // Returns null for rows that are off-screen or not yet laid out, and then no row is
        // updated; the cast assumes the list's adapter is AdapterGroupFontDetail.
        val holder = rlFontManager.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            val downloadHolder = holder as AdapterGroupFontDetail.FontGroupViewHolder
            downloadHolder.applyState(success)
        }
    }

    /** The adapter's click listener; FontGroupClickListener reaches the fragment through it. */
    abstract class GroupItemClickListener(@JvmField val fragment: DetailGroupFontFragment) : FontItemClickListener

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
