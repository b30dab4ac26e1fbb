/*
 * Hosts the font store, showing font groups in a ViewPager2 linked to a TabLayout, with a Done
 * action that saves the user's font choice. onCreate restores usedFonts from the stored JSON list,
 * creates the reward ad helper only for unpurchased apps and loads the groups on an IO thread.
 * updateTabs then builds the pager and tabs and hides the loading indicator.
 * DetailGroupFontFragment appends to usedFonts while the user browses. Only Done writes that list
 * back under the same preference key and returns RESULT_OK; back returns RESULT_CANCELED and keeps
 * the previous list.
 */
package com.albevio.photoeditor.fragment.font

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import app.base.BaseActivity2
import app.data.source.DatabaseHolder
import app.ui.mycreative.TabAndWallpaperHandler
import io.reactivex.Observable
import com.fenrofen.photosdk.activity.CallbackHandler
import com.fenrofen.photosdk.activity.MenuClickListener
import com.fenrofen.photosdk.features.addtext.AddTextCallbacks
import com.core.adslib.sdk.OneRewardAdsUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.FontItem
import com.albevio.addtextphoto.data.db.entity.GroupFontItem
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.utils.DebugLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import fontstore.FontViewModel
import fontstore.MoreFontObserver
import fontstore.FontPagerAdapter

class MoreFontActivity : BaseActivity2() {
    @BindView(R.id.tl_group_font)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.vp_font)
    lateinit var viewPager: ViewPager2

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Working copy of the used-font list; DetailGroupFontFragment clicks add to it, and only the
     * Done action saves it.
     */
    var usedFonts = ArrayList<FontItem>()
    /**
     * Created only when the purchase flag is false; DetailGroupFontFragment uses it only on its
     * unpurchased path.
     */
    lateinit var rewardAdsUtils: OneRewardAdsUtils
    /**
     * Does not call super: it reports cancellation and finishes, so anything added to usedFonts
     * during this visit is not saved.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_font)
        binder = ButterKnife.bind(this)

        val preferences = SharedPreference.preferences
        val data = preferences.getString("KEY_LIST_FONT_ITEM_USE", "")
        val fontList: List<FontItem> =
            if (TextUtils.isEmpty(data)) emptyList<FontItem>() else Gson().fromJson<List<FontItem>>(
                data,
                object : TypeToken<List<FontItem>>() {}.type
            )
        // Replaced rather than appended to, so each creation starts again from the stored list.
        usedFonts = ArrayList()
        if (fontList.isNotEmpty()) {
            usedFonts.addAll(fontList)
        }

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(MenuClickListener(this, 5))
        val fontViewModel = ViewModelProvider(this).get(FontViewModel::class.java)
        if (!preferences.getBoolean("IS_APP_PURCHASED", false)) {
            rewardAdsUtils = OneRewardAdsUtils(this, lifecycle)
            rewardAdsUtils.init()
        }
        fontViewModel.fontData.observe(this, MoreFontObserver(this))
        // The indicator stays up until updateTabs or the error branch below hides it.
        showLoading()
        // Load the font groups off the main thread and deliver them on the main thread
        val fontGroups = Observable.create(CallbackHandler(DatabaseHolder.getInstance(), 4))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Success goes to AddTextCallbacks; errors hide the loading indicator and are only logged.
        val observer = fontGroups.subscribe(
            AddTextCallbacks(this),
            { error: Throwable ->
                hideLoading()
                DebugLog.log(error.message)
            }
        )
        // Held in disposables together with the activity's other subscriptions so it can be
        // disposed with them.
        disposables.add(observer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select) {
            DebugLog.log("onOptionsItemSelected", usedFonts.size)
            if (usedFonts != null) {
                // Serialized as a JSON array under the same key both fragments read, replacing the
                // previous value whole; two stored fonts plus one added here save three entries.
                val data = Gson().toJson(usedFonts)
                SharedPreference.preferences.edit()
                    .putString("KEY_LIST_FONT_ITEM_USE", data).apply()
                // list item use-> save json string for sharepreferences.
            }
            this.setResult(Activity.RESULT_OK)
            this.finish()
        }
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun updateTabs(moreFontActivity: MoreFontActivity, groupFontItems: List<GroupFontItem>?) {
            // With a null or empty list no pager is set, but loading is still hidden below.
            if (groupFontItems != null && groupFontItems.size > 0) {
                val adapter =
                    FontPagerAdapter(
                        moreFontActivity,
                        groupFontItems
                    )
                if (moreFontActivity.tabLayout != null && moreFontActivity.viewPager != null) {
                    moreFontActivity.viewPager.setAdapter(adapter)
                    val mediator = TabLayoutMediator(
                        moreFontActivity.tabLayout, moreFontActivity.viewPager,
                        TabAndWallpaperHandler(
                            moreFontActivity,
                            groupFontItems
                        )
                    )
                    mediator.attach()
                    // Keeps up to three pages on each side of the current one alive.
                    moreFontActivity.viewPager.setOffscreenPageLimit(3)
                }
            }
            moreFontActivity.hideLoading()
        }
    }
}
