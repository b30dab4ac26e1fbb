/*
 * Shows a two-column grid of fonts for the text editor. Type 0 lists the built-in fonts, and any
 * other type lists the fonts in the stored used-font list. The adapter gets the editor's current
 * font id and clicks go to a FontClickListener. The fontData and moreFontsAdded streams of the
 * activity's ColorViewModel both feed a FontListObserver.
 */
package com.albevio.photoeditor.fragment.font

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.base.BaseFragment
import com.fenrofen.photosdk.activity.FontClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.FontItem
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity
import com.albevio.addtextphoto.utils.CommonUtils
import com.albevio.photoeditor.fragment.adapter.AdapterFontManager
import decoration.SpaceItemDecoration
import fontstore.FontListObserver
import editor.ColorViewModel

class FontManagerFragment : BaseFragment() {
    @BindView(R.id.rl_font_manager)
    lateinit var rlFontManager: RecyclerView

    @BindView(com.fenrofen.photosdk.R.id.progress_bar)
    lateinit var progressBar: ProgressBar


    override fun getLayoutId(): Int = R.layout.fragment_manager_font

    @JvmField
    var fontType = 0
    lateinit var fontAdapter: AdapterFontManager
    /**
     * Activity-scoped, so its LiveData is shared with the host activity and with other fragments
     * of the same activity.
     */
    lateinit var fontViewModel: ColorViewModel

    override fun initViews(view: View) {
        // Without arguments nothing is bound, and fontAdapter stays uninitialized.
        if (arguments == null) return
        fontViewModel = ViewModelProvider(activity!!).get(ColorViewModel::class.java)
        // getInt returns 0 when the key is missing, so a fragment created without a type shows the
        // built-in fonts.
        fontType = arguments!!.getInt("com.albevio.addtextphotoEXTRA_TYPE_FONT")

        val fonts: List<FontItem> = if (fontType == 0) {
            CommonUtils.loadDefaultFonts()
        } else {
            val preferences = SharedPreference.preferences
            val data = preferences.getString("KEY_LIST_FONT_ITEM_USE", "")
            val fontList: List<FontItem> =
                if (TextUtils.isEmpty(data)) emptyList<FontItem>() else Gson().fromJson<List<FontItem>>(
                    data,
                    object : TypeToken<List<FontItem>>() {}.type
                )
            // An empty stored list is swapped for a fresh ArrayList before it reaches the adapter.
            if (fontList.isEmpty()) ArrayList() else fontList
        }
        fontAdapter = AdapterFontManager(
            fonts,
            EditTextOnPhotoActivity.currentFontId
        )
        rlFontManager.layoutManager = GridLayoutManager(activity, 2)

        rlFontManager.addItemDecoration(
            SpaceItemDecoration(10, 10)
        )
        rlFontManager.adapter = fontAdapter

        // Both font sources above load synchronously, so the progress bar is hidden right away.
        progressBar.visibility = View.GONE
        fontAdapter.clickListener = FontClickListener(this, 1)
        fontViewModel.fontData.observe(viewLifecycleOwner, FontListObserver(this))
        // "More fonts" answering with fonts chosen there: the store page reloads them on return
        fontViewModel.moreFontsAdded.observe(viewLifecycleOwner, FontListObserver(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
