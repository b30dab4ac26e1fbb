/*
 * Runs the collage editor. It reads photo paths from the launching intent, picks the first puzzle
 * layout for that photo count and loads the photos with Picasso into a PuzzleView. The user can
 * then change layout, border, aspect, background, filters, stickers and text before the collage is
 * flattened to a file. A single currentMode value records which tool panel is open: onToolSelected
 * sets it and snapshots what that panel can change, and a save button or onBackPressed keeps or
 * restores that snapshot and sets the mode back to NONE. Blurs, filters, decoding and saving run
 * in AsyncTasks behind a touch-blocking loading view.
 */
package com.fenrofen.photosdk.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import aspectratio.AspectRatio
import com.fenrofen.photosdk.R
import com.fenrofen.photosdk.assets.AssetsUtils
import com.fenrofen.photosdk.features.addtext.AddTextProperties
import com.fenrofen.photosdk.features.addtext.TextEditorDialogFragment
import com.fenrofen.photosdk.features.crop.CropDialogFragment
import com.fenrofen.photosdk.features.crop.adapter.AspectRatioPreviewAdapter
import com.fenrofen.photosdk.features.filters.FilterDialogFragment
import com.fenrofen.photosdk.features.filters.FilterListener
import com.fenrofen.photosdk.features.filters.FilterUtils
import com.fenrofen.photosdk.features.filters.FilterViewAdapter
import com.fenrofen.photosdk.features.puzzle.PuzzleLayout
import com.fenrofen.photosdk.features.puzzle.PuzzleLayoutParser
import com.fenrofen.photosdk.features.puzzle.PuzzlePiece
import com.fenrofen.photosdk.features.puzzle.PuzzleView
import com.fenrofen.photosdk.features.puzzle.adapter.PuzzleAdapter
import com.fenrofen.photosdk.features.puzzle.adapter.PuzzleBackgroundAdapter
import com.fenrofen.photosdk.features.stickerui.RecyclerTabLayout
import com.fenrofen.photosdk.features.stickerui.StickerAdapter
import com.fenrofen.photosdk.features.stickerui.StickerPagerAdapter
import com.fenrofen.photosdk.features.stickerui.TopTabEditorAdapter
import com.fenrofen.photosdk.operation.EditorOperationAdapter
import com.fenrofen.photosdk.operation.OperationType
import com.fenrofen.photosdk.operation.TransformAdapter
import com.fenrofen.photosdk.photopicker.PhotoPicker
import com.fenrofen.photosdk.photopicker.utils.PermissionsUtils
import com.fenrofen.photosdk.stickerview.BitmapStickerIcon
import com.fenrofen.photosdk.stickerview.DrawableSticker
import com.fenrofen.photosdk.stickerview.Sticker
import com.fenrofen.photosdk.stickerview.StickerView
import com.fenrofen.photosdk.stickerview.TextSticker
import com.fenrofen.photosdk.stickerview.event.AlignHorizontallyEvent
import com.fenrofen.photosdk.stickerview.event.DeleteIconEvent
import com.fenrofen.photosdk.stickerview.event.EditTextIconEvent
import com.fenrofen.photosdk.stickerview.event.FlipHorizontallyEvent
import com.fenrofen.photosdk.stickerview.event.ZoomIconEvent
import com.fenrofen.photosdk.utils.FileUtil
import com.fenrofen.photosdk.utils.PhotoUtils
import com.fenrofen.photosdk.utils.PuzzleUtil
import com.fenrofen.photosdk.utils.SharePreferenceUtil
import com.fenrofen.photosdk.utils.SystemUtil
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import keyboard.KeyboardHeightProvider
import keyboard.KeyboardLayoutListener
import logging.Logger
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.max
import org.wysaid.nativePort.CGENativeLibrary

/**
 * Acts as the listener for the tool adapters and dialogs it creates, so their selections, filter
 * results, crops, sticker picks and layout picks all arrive as calls on this activity.
 */
@SuppressLint("StaticFieldLeak")
class CollagePhotoActivity : BaseActivity(), EditorOperationAdapter.OnItemSelected, AspectRatioPreviewAdapter.OnNewSelectedListener,
    StickerAdapter.OnClickStickerListener, PuzzleBackgroundAdapter.BackgroundChangeListener, FilterListener,
    CropDialogFragment.OnCropPhoto, FilterDialogFragment.OnFilterSavePhoto,
    TransformAdapter.OnPieceFuncItemSelected, PuzzleAdapter.OnItemClickListener {

    /**
     * Screen width in pixels, read once in onCreate. loadPhoto uses it both as Picasso's resize
     * bound and as the divisor when shrinking decoded photos.
     */
    var deviceWidth = 0
    private var deviceHeight = 0
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    private lateinit var loadingView: RelativeLayout
    private lateinit var adsContainer: View
    private lateinit var wrapPuzzleView: ConstraintLayout

    lateinit var puzzleView: PuzzleView
    private val mEditingToolsAdapter = EditorOperationAdapter(this, true)
    lateinit var rvFilterView: RecyclerView
    private lateinit var mainActivity: ConstraintLayout
    lateinit var changeLayoutLayout: ConstraintLayout
    lateinit var changeBackgroundLayout: ConstraintLayout
    lateinit var filterLayout: ConstraintLayout
    private lateinit var changeBorder: LinearLayout
    lateinit var stickerLayout: ConstraintLayout
    lateinit var textLayout: ConstraintLayout
    private lateinit var sbChangeBorderSize: SeekBar
    private lateinit var sbChangeBorderRadius: SeekBar
    private lateinit var puzzleList: RecyclerView
    private lateinit var radiusLayout: RecyclerView
    lateinit var wrapStickerList: LinearLayout
    lateinit var stickerAlpha: SeekBar
    lateinit var mRvTools: RecyclerView
    /**
     * Filter preview thumbnails built by LoadFilterBitmap off the main thread and then handed to
     * FilterViewAdapter. The list is cleared and refilled each time the filter panel opens.
     */
    val lstBitmapWithFilter = mutableListOf<Bitmap>()
    /**
     * Photo paths from the intent extra. Its size picks the candidate puzzle layouts and bounds
     * how many photos loadPhoto requests.
     */
    lateinit var lstPaths: MutableList<String>
    private lateinit var tvChangeLayout: TextView
    private lateinit var tvChangeBorder: TextView
    private lateinit var tvChangeRatio: TextView
    private lateinit var tvChangeBackgroundColor: TextView
    private lateinit var tvChangeBackgroundGradient: TextView
    private lateinit var tvChangeBackgroundBlur: TextView
    lateinit var addNewText: ImageView
    lateinit var addNewSticker: ImageView
    private lateinit var saveBitmap: TextView
    private lateinit var saveControl: ConstraintLayout
    private lateinit var rvBackgroundColor: RecyclerView
    private lateinit var rvBackgroundGradient: RecyclerView
    private lateinit var rvBackgroundBlur: RecyclerView
    /**
     * Callback that CGENativeLibrary uses to fetch images by asset name; it is set up at the end
     * of onCreate.
     */
    lateinit var mLoadImageCallback: CGENativeLibrary.LoadImageCallback
    /**
     * Each piece's drawable as it was when the filter panel opened, indexed like
     * puzzleView.puzzlePieces. Filters are applied to these rather than to already-filtered
     * pieces, and cancelling writes them back.
     */
    val lstOriginalDrawable = mutableListOf<Drawable?>()
    /**
     * The background that was committed before the background panel opened: a colour, a gradient
     * drawable or a blurred bitmap, told apart by isColor and isBitmap. onBackPressed restores
     * from it, and imgSaveBackground overwrites it.
     */
    lateinit var currentBackgroundState: PuzzleBackgroundAdapter.SquareView
    /**
     * Which tool panel is open. With NONE the main toolbar is showing and back asks before
     * discarding; with null back falls straight through to the default handler.
     */
    var currentMode: OperationType? = null
    lateinit var rvPieceControl: RecyclerView
    private val pieceToolsAdapter = TransformAdapter(this)
    var textEditorDialogFragment: TextEditorDialogFragment? = null
    var textEditor: TextEditorDialogFragment.TextEditor? = null
    /**
     * The layout, border radius, padding and aspect captured when a layout, border or ratio panel
     * opens. Back restores puzzleView from these four fields, and imgSaveLayout refreshes them
     * from puzzleView.
     */
    lateinit var puzzleLayout: PuzzleLayout
    var pieceBorderRadius = 0f
    var piecePadding = 0f
    lateinit var currentAspect: AspectRatio
    /**
     * Picasso keeps only a weak reference to a Target, so each pending Target is held here until
     * its callback has run.
     */
    val targets: MutableList<Target> = ArrayList()



    /**
     * Closes whichever panel currentMode names and undoes its uncommitted changes from the
     * snapshot taken when it opened. In the main toolbar it asks before discarding, and with
     * currentMode null it leaves normally. Any exception while undoing is printed and swallowed,
     * so the activity stays open.
     */
    override fun onBackPressed() {
        if (currentMode == null) {
            super.onBackPressed()
            return
        }
        try
        {
            when (currentMode) {
                OperationType.NONE -> {
                    showDiscardDialog()
                }
                OperationType.PIECE -> {
                    slideDown(rvPieceControl)
                    slideUp(mRvTools)
                    slideDownSaveView()
                    // Removes the 10dp bottom margin that onPieceSelected added under the piece
                    // toolbar.
                    val layoutParams = rvPieceControl.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = 0
                    rvPieceControl.layoutParams = layoutParams
                    currentMode = OperationType.NONE
                    // currentMode is saved and written back around the three puzzleView calls, so
                    // it ends as NONE whatever those calls do to it.
                    val type = currentMode
                    puzzleView.setHandlingPiece(null)
                    puzzleView.setPreviousHandlingPiece(null)
                    puzzleView.invalidate()
                    currentMode = type
                }
                OperationType.BACKGROUND -> {
                    slideUp(mRvTools)
                    slideDown(changeBackgroundLayout)
                    puzzleView.setLocked(true)
                    puzzleView.setTouchEnable(true)
                    // Mode 0 means a plain colour, 2 a bitmap and 1 a drawable or resource. This
                    // matches how onBackgroundSelected and imgSaveBackground set and read the
                    // mode.
                    if (currentBackgroundState.isColor) {
                        puzzleView.setBackgroundResourceMode(0)
                        puzzleView.setBackgroundColor(currentBackgroundState.drawableId)
                    } else if (currentBackgroundState.isBitmap) {
                        puzzleView.setBackgroundResourceMode(2)
                        puzzleView.background = currentBackgroundState.drawable
                    } else {
                        puzzleView.setBackgroundResourceMode(1)
                        val drawable = currentBackgroundState.drawable
                        if (drawable != null) {
                            puzzleView.background = drawable
                        } else {
                            puzzleView.setBackgroundResource(currentBackgroundState.drawableId)
                        }
                    }
                    slideDownSaveView()
                    showDownFunction()
                    currentMode = OperationType.NONE
                }
                OperationType.TEXT -> {
                    // Leaving the text panel with back removes all stickers from the view, so text
                    // added in this session does not survive.
                    if (puzzleView.stickers.isNotEmpty()) {
                        puzzleView.stickers.clear()
                        puzzleView.setHandlingSticker(null)
                    }
                    slideDown(textLayout)
                    addNewText.visibility = View.GONE
                    puzzleView.setHandlingSticker(null)
                    slideUp(mRvTools)
                    slideDownSaveView()
                    puzzleView.setLocked(true)
                    currentMode = OperationType.NONE
                    puzzleView.setTouchEnable(true)
                }
                OperationType.STICKER -> {
                    // There are three cases. With no stickers the panel closes. With stickers
                    // placed and the add button showing, the list is already hidden, so back
                    // discards the stickers and closes. Otherwise the list is open over placed
                    // stickers, and back only hides the list and shows the add button.
                    if (puzzleView.stickers.size <= 0) {
                        slideUp(wrapStickerList)
                        slideDown(stickerLayout)
                        addNewSticker.visibility = View.GONE
                        puzzleView.setHandlingSticker(null)
                        slideUp(mRvTools)
                        puzzleView.setLocked(true)
                        currentMode = OperationType.NONE
                    } else if (addNewSticker.visibility == View.VISIBLE) {
                        puzzleView.stickers.clear()
                        addNewSticker.visibility = View.GONE
                        puzzleView.setHandlingSticker(null)
                        slideUp(wrapStickerList)
                        slideDown(stickerLayout)
                        slideUp(mRvTools)
                        puzzleView.setLocked(true)
                        puzzleView.setTouchEnable(true)
                        currentMode = OperationType.NONE
                    } else {
                        slideDown(wrapStickerList)
                        addNewSticker.visibility = View.VISIBLE
                    }
                    slideDownSaveView()
                }
                OperationType.FILTER -> {
                    slideUp(mRvTools)
                    slideDown(filterLayout)
                    puzzleView.setLocked(true)
                    puzzleView.setTouchEnable(true)
                    // Puts back each piece's drawable captured when the filter panel opened,
                    // dropping any previewed filter.
                    for (i in lstOriginalDrawable.indices) {
                        (puzzleView.puzzlePieces[i] as PuzzlePiece).drawable = lstOriginalDrawable[i]
                    }
                    puzzleView.invalidate()
                    slideDownSaveView()
                    currentMode = OperationType.NONE
                }
                OperationType.BORDER, OperationType.LAYOUT, OperationType.RATIO -> {
                    slideDown(changeLayoutLayout)
                    slideUp(mRvTools)
                    slideDownSaveView()
                    showDownFunction()
                    // Restores layout, padding, radius and aspect from the snapshot taken in
                    // onToolSelected. onNewAspectRatioSelected also resizes the view to fit the
                    // wrapper for the restored aspect.
                    puzzleView.updateLayout(puzzleLayout)
                    puzzleView.setPiecePadding(piecePadding)
                    puzzleView.setPieceRadian(pieceBorderRadius)
                    currentMode = OperationType.NONE
                    val tmpPoint = Point()
                    windowManager.defaultDisplay.getSize(tmpPoint)
                    onNewAspectRatioSelected(currentAspect)
                    puzzleView.setAspectRatio(currentAspect)
                    puzzleView.setLocked(true)
                    puzzleView.setTouchEnable(true)
                }
                else -> super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Previews a background choice without committing it; imgSaveBackground commits it and back
     * reverts it. A colour is applied directly. A square with a drawable is blurred off the main
     * thread with radius 5 before it is set. Anything else is loaded from its resource id. The
     * mode is set alongside, so later code knows how to read puzzleView.background.
     */
    override fun onBackgroundSelected(squareView: PuzzleBackgroundAdapter.SquareView) {
        if (squareView.isColor) {
            puzzleView.setBackgroundColor(squareView.drawableId)
            puzzleView.setBackgroundResourceMode(0)
        } else if (squareView.drawable != null) {
            puzzleView.setBackgroundResourceMode(2)
            @SuppressLint("StaticFieldLeak")
            object : AsyncTask<Void?, Bitmap?, Bitmap?>() {
                override fun onPreExecute() {
                    showLoading(true)
                }

                override fun doInBackground(vararg p0: Void?): Bitmap {
                    return FilterUtils.getBlurImageFromBitmap((squareView.drawable as BitmapDrawable).bitmap, 5f)
                }

                override fun onPostExecute(bitmap: Bitmap?) {
                    showLoading(false)
                    puzzleView.background = BitmapDrawable(resources, bitmap)
                }
            }.execute()
        } else {
            puzzleView.setBackgroundResource(squareView.drawableId)
            puzzleView.setBackgroundResourceMode(1)
        }
    }

    /**
     * Wires the views and listeners and builds the first layout for the photo count. Photo loading
     * and panel hiding are deferred until after layout, because both need measured sizes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setContentView(R.layout.amo_sdk_puzzle_layout)
        // Below API 26 the window is told not to resize for the soft keyboard, so the collage
        // layout does not shift when the keyboard opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        adsContainer = findViewById(R.id.adsContainer)
        val dm = resources.displayMetrics
        deviceWidth = dm.widthPixels
        deviceHeight = dm.heightPixels
        findViewById<View>(R.id.exitEditMode).setOnClickListener { onBackPressed() }
        loadingView = findViewById(R.id.loadingView)
        puzzleView = findViewById(R.id.puzzle_view)
        wrapPuzzleView = findViewById(R.id.wrapPuzzleView)
        filterLayout = findViewById(R.id.filterLayout)
        rvFilterView = findViewById(R.id.rvFilterView)
        mRvTools = findViewById(R.id.rvConstraintTools)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRvTools.layoutManager = layoutManager
        mRvTools.adapter = mEditingToolsAdapter
        rvPieceControl = findViewById(R.id.rvPieceControl)
        rvPieceControl.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvPieceControl.adapter = pieceToolsAdapter
        sbChangeBorderSize = findViewById(R.id.sk_border)
        sbChangeBorderSize.setOnSeekBarChangeListener(onSeekBarChangeListener)
        sbChangeBorderRadius = findViewById(R.id.sk_border_radius)
        sbChangeBorderRadius.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // The launching intent must carry this string list; the non-null assertion throws if it is
        // absent.
        lstPaths = intent.getStringArrayListExtra("KEY_DATA_RESULT")!!
        // Starts with the first layout offered for this many photos. The layout picker below lists
        // the same set.
        puzzleLayout = PuzzleUtil.getPuzzleLayouts(lstPaths.size)[0]
        puzzleView.setPuzzleLayout(puzzleLayout)
        puzzleView.setTouchEnable(true)
        puzzleView.setNeedDrawLine(false)
        puzzleView.setNeedDrawOuterLine(false)
        puzzleView.setLineSize(4)
        puzzleView.setPiecePadding(6f)
        puzzleView.setPieceRadian(15f)
        puzzleView.setLineColor(ContextCompat.getColor(this, R.color.white))
        puzzleView.setSelectedLineColor(ContextCompat.getColor(this, R.color.colorAccent))
        puzzleView.setHandleBarColor(ContextCompat.getColor(this, R.color.colorAccent))
        puzzleView.setAnimateDuration(300)
        puzzleView.setOnPieceSelectedListener { puzzlePiece: PuzzlePiece, i: Int -> onPieceSelected(puzzlePiece, i) }
        puzzleView.setOnPieceUnSelectedListener { onPieceUnSelected() }
        saveControl = findViewById(R.id.saveControl)
        // Deferred with post, so loadPhoto runs after puzzleView has been attached and laid out.
        puzzleView.post {
            loadPhoto()
        }

        findViewById<View>(R.id.imgCloseLayout).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgSaveLayout).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgCloseSticker).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgCloseFilter).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgCloseBackground).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgSaveSticker).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgCloseText).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgSaveText).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgSaveFilter).setOnClickListener(onClickListener)
        findViewById<View>(R.id.imgSaveBackground).setOnClickListener(onClickListener)
        changeLayoutLayout = findViewById(R.id.changeLayoutLayout)
        changeBorder = findViewById(R.id.change_border)
        tvChangeLayout = findViewById(R.id.tv_change_layout)
        tvChangeLayout.setOnClickListener(onClickListener)
        tvChangeBorder = findViewById(R.id.tv_change_border)
        tvChangeBorder.setOnClickListener(onClickListener)
        tvChangeRatio = findViewById(R.id.tv_change_ratio)
        tvChangeRatio.setOnClickListener(onClickListener)
        tvChangeBackgroundColor = findViewById(R.id.tv_color)
        tvChangeBackgroundColor.setOnClickListener(onClickListener)
        tvChangeBackgroundGradient = findViewById(R.id.tv_radian)
        tvChangeBackgroundGradient.setOnClickListener(onClickListener)
        tvChangeBackgroundBlur = findViewById(R.id.tv_blur)
        tvChangeBackgroundBlur.setOnClickListener(onClickListener)
        val adapter = PuzzleAdapter()
        puzzleList = findViewById(R.id.puzzleList)
        puzzleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        puzzleList.adapter = adapter
        // The picker shows every layout PuzzleUtil returns for this photo count, and taps come
        // back through onItemClick.
        adapter.refreshData(PuzzleUtil.getPuzzleLayouts(lstPaths.size), null)
        adapter.setOnItemClickListener(this)
        val aspectRatioPreviewAdapter = AspectRatioPreviewAdapter(true)
        aspectRatioPreviewAdapter.setListener(this)
        radiusLayout = findViewById(R.id.radioLayout)
        radiusLayout.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        radiusLayout.adapter = aspectRatioPreviewAdapter
        textLayout = findViewById(R.id.textControl)
        addNewText = findViewById(R.id.addNewText)
        addNewText.visibility = View.GONE
        addNewText.setOnClickListener(View.OnClickListener {
            puzzleView.setHandlingSticker(null)
            openTextFragment()
        })
        wrapStickerList = findViewById(R.id.wrapStickerList)
        val stickerViewPager = findViewById<ViewPager>(R.id.sticker_viewpaper)
        stickerLayout = findViewById(R.id.stickerLayout)
        stickerAlpha = findViewById(R.id.stickerAlpha)
        stickerAlpha.visibility = View.GONE
        // Moves the selected sticker's alpha with the bar; with no sticker selected, moving the
        // bar changes nothing.
        stickerAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                val sticker = puzzleView.currentSticker
                if (sticker != null) {
                    sticker.alpha = i
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        saveBitmap = findViewById(R.id.btnSavePhoto)
        saveBitmap.setOnClickListener(View.OnClickListener { onSaveClicked() })
        addNewSticker = findViewById(R.id.addNewSticker)
        addNewSticker.visibility = View.GONE
        addNewSticker.setOnClickListener(View.OnClickListener { onAddStickerClicked() })
        // Sticker control icons; each pairs a drawable with the event that runs when that icon is
        // touched.
        val deleteIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_close_white_18dp),
            0, "REMOVE")
        deleteIcon.setIconEvent(DeleteIconEvent())

        val zoomIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_ic_scale_black_18dp),
            3, "ZOOM")
        zoomIcon.setIconEvent(ZoomIconEvent())

        val flipIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_sticker_ic_flip_black_18dp),
            1, "FLIP")
        flipIcon.setIconEvent(FlipHorizontallyEvent())

        val playIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_rotate_black_18dp),
            3, "ROTATE")
        playIcon.setIconEvent(ZoomIconEvent())

        val editIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_edit_black_18dp),
            1, "EDIT")
        editIcon.setIconEvent(EditTextIconEvent())

        val alignIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_center_black_18dp),
            2, "ALIGN_HORIZONTALLY")
        alignIcon.setIconEvent(AlignHorizontallyEvent())
        puzzleView.setIcons(listOf(deleteIcon, zoomIcon, flipIcon, editIcon, playIcon, alignIcon))
        puzzleView.setConstrained(true)
        puzzleView.setOnStickerOperationListener(onStickerOperationListener)
        // Sticker pages come from AssetsUtils, and a picked sticker reaches this activity through
        // addSticker.
        stickerViewPager.adapter = StickerPagerAdapter(this, AssetsUtils.initStickerPager(), this)
        val recyclerTabLayout = findViewById<RecyclerTabLayout>(R.id.recycler_tab_layout)
        recyclerTabLayout.setUpWithAdapter(TopTabEditorAdapter(stickerViewPager, applicationContext))
        recyclerTabLayout.setPositionThreshold(0.5f)
        recyclerTabLayout.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dark_grey_more))
        changeBackgroundLayout = findViewById(R.id.changeBackgroundLayout)
        mainActivity = findViewById(R.id.puzzle_layout)
        // Panels start transparent, so they are not seen before hideAllPanels has slid them off.
        // slideDown needs their measured height, which exists only after layout, hence the post.
        // Their alpha returns to 1 after one second.
        changeLayoutLayout.alpha = 0f
        stickerLayout.alpha = 0f
        textLayout.alpha = 0f
        filterLayout.alpha = 0f
        changeBackgroundLayout.alpha = 0f
        rvPieceControl.alpha = 0f
        mainActivity.post { hideAllPanels() }
        Handler().postDelayed({ resetPanelAlpha() }, 1000)
        // The stored keyboard height is reset to 0 each time the editor opens. A report of zero or
        // less stores its negation as the notch height. A positive report, while a text editor
        // exists, sets the toolbar to notch plus keyboard height. Example: a report of -80 stores
        // 80, and a later report of 700 places the text toolbar at 780.
        SharePreferenceUtil.setHeightOfKeyboard(applicationContext, 0)
        keyboardHeightProvider = KeyboardHeightProvider(this)
        keyboardHeightProvider.keyboardListeners.add(object : KeyboardHeightProvider.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) {
                SystemUtil.logs("addKeyboardListener", " >> $height")
                if (height <= 0) {
                    SharePreferenceUtil.setHeightOfNotch(applicationContext, -height)
                } else {
                    if (textEditorDialogFragment != null) {
                        textEditorDialogFragment!!.updateAddTextBottomToolbarHeight(
                            SharePreferenceUtil.getHeightOfNotch(applicationContext) + height)
                        SharePreferenceUtil.setHeightOfKeyboard(applicationContext,
                            SharePreferenceUtil.getHeightOfNotch(applicationContext) + height)
                    }
                }
            }
        })
        showLoading(false)
        // The committed background state starts as a white colour.
        val squareView = PuzzleBackgroundAdapter.SquareView(Color.parseColor("#ffffff"), "", true)
        currentBackgroundState = squareView
        rvBackgroundColor = findViewById(R.id.colorList)
        rvBackgroundColor.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        rvBackgroundColor.setHasFixedSize(true)
        rvBackgroundColor.adapter = PuzzleBackgroundAdapter(applicationContext, this)

        rvBackgroundGradient = findViewById(R.id.radianList)
        rvBackgroundGradient.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL,
            false)
        rvBackgroundGradient.setHasFixedSize(true)
        // The third argument selects the gradient list. The blur list gets its adapter later, in
        // selectBackgroundBlur, built from the current pieces.
        rvBackgroundGradient.adapter = PuzzleBackgroundAdapter(applicationContext, this, true)

        rvBackgroundBlur = findViewById(R.id.backgroundList)
        rvBackgroundBlur.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        rvBackgroundBlur.setHasFixedSize(true)


        // The initial size is a square as wide as the screen, matching the 1:1 aspect set just
        // below.
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val params = puzzleView.layoutParams as ConstraintLayout.LayoutParams
        params.width = point.x
        params.height = point.x
        puzzleView.layoutParams = params

        currentAspect = AspectRatio(1, 1)
        puzzleView.setAspectRatio(AspectRatio(1, 1))
        // getInstance and puzzle expose this activity statically from here on.
        puzzle = this
        currentMode = OperationType.NONE

        // Native filter code asks for images by asset name. A missing asset yields null rather
        // than an exception, and each bitmap handed over is recycled once the library reports it
        // has used it.
        mLoadImageCallback = object : CGENativeLibrary.LoadImageCallback {
            override fun loadImage(name: String, arg: Any?): Bitmap? {
                var bmp: Bitmap? = null
                try {
                    val open = assets.open(name)
                    bmp = BitmapFactory.decodeStream(open)
                } catch (e: IOException) {
                    // missing asset: no image
                }
                return bmp
            }

            override fun loadImageOK(bmp: Bitmap, arg: Any?) {
                bmp.recycle()
            }
        }
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null)
        instance = this
    }

    /**
     * Swaps the main toolbar for the piece toolbar and hides the save bar. It lifts the piece
     * toolbar 10dp and records PIECE mode, so back or an unselect can reverse these steps.
     */
    fun onPieceSelected(puzzlePiece: PuzzlePiece?, i: Int) {
        slideDown(mRvTools)
        slideUp(rvPieceControl)
        slideUpSaveView()
        val layoutParams = rvPieceControl.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = SystemUtil.dpToPx(applicationContext, 10)
        rvPieceControl.layoutParams = layoutParams
        currentMode = OperationType.PIECE
    }

    /**
     * The exact reverse of onPieceSelected, returning to NONE.
     */
    fun onPieceUnSelected() {
        slideDown(rvPieceControl)
        slideUp(mRvTools)
        slideDownSaveView()
        val layoutParams = rvPieceControl.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = 0
        rvPieceControl.layoutParams = layoutParams
        currentMode = OperationType.NONE
    }

    /**
     * Errors from puzzleView.reset are printed and ignored, so they do not interrupt destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            puzzleView.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the same save as onSaveClicked once the base class reports the permission result. A
     * refusal saves nothing.
     */
    override fun isPermissionGranted(isGranted: Boolean, permission: String) {
        if (isGranted) {
            val bitmapWatermark = FileUtil.createBitmap(puzzleView, 1920)
            val bitmapPuzzle = puzzleView.createBitmap()
            SavePuzzleAsFile().execute(bitmapWatermark, bitmapPuzzle)
        }
    }

    /**
     * Saves only when the write-permission check returns true; otherwise no save starts here. Both
     * bitmaps are captured on the main thread before the background task starts.
     */
    fun onSaveClicked() {
        val permissionGranted =
            PermissionsUtils.checkWriteStoragePermission(this)
        if (permissionGranted) {
            val bitmapWatermark = FileUtil.createBitmap(puzzleView, 1920)
            val bitmapPuzzle = puzzleView.createBitmap()
            SavePuzzleAsFile().execute(bitmapWatermark, bitmapPuzzle)
        }
    }

    /**
     * Flattens the two captured bitmaps into one file off the main thread, then opens the preview
     * with the file's path.
     */
    inner class SavePuzzleAsFile : AsyncTask<Bitmap?, String?, String?>() {
        override fun onPreExecute() {
            showLoading(true)
        }

        override fun doInBackground(vararg p0: Bitmap?): String? {
            val bitmapWatermark = p0[0]
            val bitmapPuzzle = p0[1]
            // The output takes the first bitmap's size, and the puzzle bitmap is drawn over it,
            // stretched to the same rectangle. Both inputs must be non-null. Example: a 1920x1920
            // first bitmap and a 1080x1080 puzzle give a 1920x1920 result with the puzzle scaled
            // up to cover it.
            val bitmapFinal = Bitmap.createBitmap(
                bitmapWatermark!!.width,
                bitmapWatermark.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapFinal)
            canvas.drawBitmap(bitmapWatermark, null,
                RectF(0f, 0f, bitmapWatermark.width.toFloat(), bitmapWatermark.height.toFloat()),
                null)
            canvas.drawBitmap(bitmapPuzzle!!, null,
                RectF(0f, 0f, bitmapWatermark.width.toFloat(), bitmapWatermark.height.toFloat()),
                null)
            // Both inputs are recycled as soon as they are drawn, so neither can be used after
            // this task runs.
            bitmapWatermark.recycle()
            bitmapPuzzle.recycle()

            // When saveBitmapAsFile returns null, the task ends with a null path.
            val createdFile =
                FileUtil.saveBitmapAsFile(bitmapFinal) ?: return null
            try {
                // Asks the media scanner to index the new file. The completion callback is empty,
                // and the path is returned without waiting for the scan.
                MediaScannerConnection.scanFile(applicationContext, arrayOf(createdFile.absolutePath),
                    null
                ) { _: String?, _: Uri? -> }
                return createdFile.absolutePath
            } catch (e: Exception) {
                return null
            } finally {
                // The combined bitmap is recycled whether the scan call returned or threw.
                bitmapFinal.recycle()
            }
        }

        override fun onPostExecute(s: String?) {
            showLoading(false)
            // The preview activity is started even when the path is null.
            MyPhotoPreviewActivity.startPreviewActivity(this@CollagePhotoActivity, s)
        }
    }

    /**
     * Fits the aspect inside the wrapper's current height and the screen width; the wrapper's
     * height is 0 before layout. A taller-than-wide aspect starts from full height and falls back
     * to full width if the result is too wide. Any other aspect starts from full width and falls
     * back to full height if too tall. Example: height 1200, width 1080. A tall aspect with ratio
     * 0.75 gives width 900, which fits, so 900x1200. Ratio 1.5 gives height 720, which fits, so
     * 1080x720.
     */
    private fun getCalculateWidthAndHeight(aspect: AspectRatio, size: Point): IntArray {
        val screenHeight = wrapPuzzleView.height
        return if (aspect.height > aspect.width) {
            val widthWithRatio = (screenHeight * aspect.ratio).toInt()
            if (widthWithRatio < size.x) {
                intArrayOf(widthWithRatio, screenHeight)
            } else intArrayOf(size.x, (size.x / aspect.ratio).toInt())
        } else {
            val heightWithRatio = (size.x / aspect.ratio).toInt()
            if (heightWithRatio > screenHeight) {
                intArrayOf((screenHeight * aspect.ratio).toInt(),
                    screenHeight)
            } else intArrayOf(size.x, heightWithRatio)
        }
    }

    /**
     * Builds a new layout by parsing the tapped layout's generated info and hands that to
     * puzzleView. The current radius and padding are written onto the tapped layout object.
     */
    override fun onItemClick(layout: PuzzleLayout, position: Int) {
        val newLayout = PuzzleLayoutParser.parse(layout.generateInfo())
        layout.setRadian(puzzleView.pieceRadian)
        layout.setPadding(puzzleView.piecePadding)
        puzzleView.updateLayout(newLayout)
    }

    /**
     * Resizes puzzleView to the largest box of this aspect that fits. It then pins all four sides
     * to the wrapper, which centres the view inside it.
     */
    override fun onNewAspectRatioSelected(aspect: AspectRatio) {
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val size = getCalculateWidthAndHeight(aspect, point)
        // The fresh LayoutParams carry no constraints, so the constraints are rebuilt right after.
        puzzleView.layoutParams = ConstraintLayout.LayoutParams(size[0], size[1])
        val constraintSet = ConstraintSet()
        constraintSet.clone(wrapPuzzleView)
        constraintSet.connect(puzzleView.id, ConstraintSet.TOP, wrapPuzzleView.id, ConstraintSet.TOP, 0)
        constraintSet.connect(puzzleView.id, ConstraintSet.LEFT, wrapPuzzleView.id, ConstraintSet.LEFT, 0)
        constraintSet.connect(puzzleView.id, ConstraintSet.BOTTOM, wrapPuzzleView.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(puzzleView.id, ConstraintSet.RIGHT, wrapPuzzleView.id, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(wrapPuzzleView)
        puzzleView.setAspectRatio(aspect)
    }

    /**
     * Both the filter dialog and crop replace the selected piece's image; an empty string is
     * passed as the path.
     */
    override fun onSaveFilter(bitmap: Bitmap) {
        puzzleView.replace(bitmap, "")
    }

    /**
     * Animates translationY from the view's height to 0, bringing it into place from below. A view
     * with zero height does not visibly move.
     */
    fun slideUp(layout: View) {
        val animation = ObjectAnimator.ofFloat(
            layout, "translationY",
            layout.height.toFloat(), 0f)
        animation.start()
    }

    /**
     * The reverse of slideUp: it pushes the view its own height below its laid-out position. Only
     * translationY changes; visibility stays as it was.
     */
    fun slideDown(layout: View) {
        val animation =
            ObjectAnimator.ofFloat(layout, "translationY", 0f, layout.height.toFloat())
        animation.start()
    }

    /**
     * Slides each tool panel and the piece toolbar off screen once their sizes are known.
     */
    private fun hideAllPanels() {
        slideDown(changeLayoutLayout)
        slideDown(stickerLayout)
        slideDown(textLayout)
        slideDown(changeBackgroundLayout)
        slideDown(filterLayout)
        slideDown(rvPieceControl)
    }

    private fun resetPanelAlpha() {
        changeLayoutLayout.alpha = 1f
        stickerLayout.alpha = 1f
        textLayout.alpha = 1f
        filterLayout.alpha = 1f
        changeBackgroundLayout.alpha = 1f
        rvPieceControl.alpha = 1f
    }

    /**
     * Clears currentMode before finishing, so any back press that still arrives goes to the
     * default handler.
     */
    fun onDiscardConfirmed(dialogInterface: DialogInterface?, i: Int) {
        currentMode = null
        finish()
    }

    /**
     * Hides the add button and brings the sticker list back; addSticker reverses both steps.
     */
    fun onAddStickerClicked() {
        addNewSticker.visibility = View.GONE
        slideUp(wrapStickerList)
    }

    /**
     * Opens the text editor for a new text sticker. Done adds a TextSticker built from the entered
     * properties. Back leaves text mode only when no sticker has been placed; otherwise the placed
     * stickers stay and the panel remains open.
     */
    private fun openTextFragment() {
        textEditorDialogFragment = TextEditorDialogFragment.show(this)
        textEditor = object : TextEditorDialogFragment.TextEditor {
            override fun onDone(properties: AddTextProperties) {
                puzzleView.addSticker(TextSticker(applicationContext, properties))
            }

            override fun onBackButton() {
                if (puzzleView.stickers.isEmpty()) {
                    onBackPressed()
                }
            }
        }
        textEditorDialogFragment!!.setOnTextEditorListener(textEditor)
    }

    /**
     * One listener is shared by the save, close and tab buttons, and onToolbarClicked dispatches
     * on the view id.
     */
    val onClickListener = View.OnClickListener { v -> onToolbarClicked(v!!) }
    private fun onToolbarClicked(v: View) {
        when (v.id) {
            // Each close button takes the same path as the system back key, which undoes the open
            // panel.
            R.id.imgCloseText, R.id.imgCloseFilter, R.id.imgCloseLayout, R.id.imgCloseBackground, R.id.imgCloseSticker -> {
                slideDownSaveView()
                onBackPressed()
            }
            R.id.imgSaveText -> {
                // Commits text: the stickers stay, and only the editing selection and the panel go
                // away.
                puzzleView.setHandlingSticker(null)
                puzzleView.setLocked(true)
                addNewText.visibility = View.GONE
                slideDown(textLayout)
                slideUp(mRvTools)
                slideDownSaveView()
                puzzleView.setLocked(true)
                puzzleView.setTouchEnable(true)
                currentMode = OperationType.NONE
            }
            R.id.imgSaveBackground -> {
                slideDown(changeBackgroundLayout)
                slideUp(mRvTools)
                slideDownSaveView()
                showDownFunction()
                puzzleView.setLocked(true)
                puzzleView.setTouchEnable(true)
                // Stores the current background as the committed state, reading its kind from the
                // mode. Mode 0 requires a ColorDrawable background for the cast.
                if (puzzleView.backgroundResourceMode == 0) {
                    currentBackgroundState.isColor = true
                    currentBackgroundState.isBitmap = false
                    currentBackgroundState.drawableId =
                        (puzzleView.background as ColorDrawable).color
                    currentBackgroundState.drawable = null
                } else if (puzzleView.backgroundResourceMode == 1) {
                    currentBackgroundState.isColor = false
                    currentBackgroundState.isBitmap = false
                    currentBackgroundState.drawable = puzzleView.background
                } else {
                    currentBackgroundState.isColor = false
                    currentBackgroundState.isBitmap = true
                    currentBackgroundState.drawable = puzzleView.background
                }
                currentMode = OperationType.NONE
            }
            R.id.imgSaveFilter -> {
                slideDown(filterLayout)
                slideUp(mRvTools)
                slideDownSaveView()
                puzzleView.setTouchEnable(true)
                currentMode = OperationType.NONE
            }
            // Refreshes the four snapshot fields from puzzleView, so a later back restores this
            // state instead of the older one.
            R.id.imgSaveLayout -> {
                slideUp(mRvTools)
                slideDown(changeLayoutLayout)
                slideDownSaveView()
                showDownFunction()
                puzzleLayout = puzzleView.puzzleLayout
                pieceBorderRadius = puzzleView.pieceRadian
                piecePadding = puzzleView.piecePadding
                puzzleView.setLocked(true)
                puzzleView.setTouchEnable(true)
                currentAspect = puzzleView.aspectRatio
                currentMode = OperationType.NONE
            }
            R.id.imgSaveSticker -> {
                puzzleView.setHandlingSticker(null)
                stickerAlpha.visibility = View.GONE
                addNewSticker.visibility = View.GONE
                slideUp(wrapStickerList)
                slideDown(stickerLayout)
                slideUp(mRvTools)
                slideDownSaveView()
                puzzleView.setLocked(true)
                puzzleView.setTouchEnable(true)
                currentMode = OperationType.NONE
            }
            // The tab buttons inside the layout and background panels only switch which list is
            // shown.
            R.id.tv_change_layout -> selectLayoutTool()
            R.id.tv_change_border -> selectBorderTool()
            R.id.tv_change_ratio -> selectRadiusTool()
            R.id.tv_color -> selectBackgroundColorTab()
            R.id.tv_radian -> selectBackgroundGradientTab()
            R.id.tv_blur -> selectBackgroundBlur()
        }
    }

    /**
     * Constrains the puzzle wrapper between the ads container and the top of the given panel, so
     * the collage shrinks to stay visible above it. showDownFunction anchors it to the main
     * toolbar instead.
     */
    private fun showUpFunction(view: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainActivity)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.TOP, adsContainer.id,
            ConstraintSet.BOTTOM, 0)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.LEFT, mainActivity.id,
            ConstraintSet.LEFT, 0)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP, 0)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.RIGHT, mainActivity.id,
            ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(mainActivity)
    }

    fun showDownFunction() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainActivity)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.TOP, adsContainer.id,
            ConstraintSet.BOTTOM, 0)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.LEFT, mainActivity.id,
            ConstraintSet.LEFT, 0)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.BOTTOM, mRvTools.id,
            ConstraintSet.TOP, 0)
        constraintSet.connect(wrapPuzzleView.id, ConstraintSet.RIGHT, mainActivity.id,
            ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(mainActivity)
    }

    /**
     * Shows the border controls and marks their tab as selected. Seek bars are set from the
     * current radius and padding, truncated to whole numbers. When that changes a bar's value,
     * onSeekBarChangeListener writes the whole-number value back to puzzleView.
     */
    fun selectBorderTool() {
        changeBorder.visibility = View.VISIBLE
        tvChangeBorder.setBackgroundResource(R.drawable.border_bottom)
        tvChangeBorder.setTextColor(ContextCompat.getColor(this, R.color.white))
        puzzleList.visibility = View.GONE
        tvChangeLayout.setBackgroundResource(0)
        tvChangeLayout.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        radiusLayout.visibility = View.GONE
        tvChangeRatio.setBackgroundResource(0)
        tvChangeRatio.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        sbChangeBorderRadius.progress = puzzleView.pieceRadian.toInt()
        sbChangeBorderSize.progress = puzzleView.piecePadding.toInt()
    }

    fun selectLayoutTool() {
        puzzleList.visibility = View.VISIBLE
        tvChangeLayout.setBackgroundResource(R.drawable.border_bottom)
        tvChangeLayout.setTextColor(ContextCompat.getColor(this, R.color.white))
        changeBorder.visibility = View.GONE
        tvChangeBorder.setBackgroundResource(0)
        tvChangeBorder.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        radiusLayout.visibility = View.GONE
        tvChangeRatio.setBackgroundResource(0)
        tvChangeRatio.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
    }

    fun selectRadiusTool() {
        radiusLayout.visibility = View.VISIBLE
        tvChangeRatio.setTextColor(ContextCompat.getColor(this, R.color.white))
        tvChangeRatio.setBackgroundResource(R.drawable.border_bottom)
        puzzleList.visibility = View.GONE
        tvChangeLayout.setBackgroundResource(0)
        tvChangeLayout.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        changeBorder.visibility = View.GONE
        tvChangeBorder.setBackgroundResource(0)
        tvChangeBorder.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
    }

    /**
     * Resets the colour list's selection to -1 and its scroll to the start each time the tab
     * opens, so no square shows as picked.
     */
    fun selectBackgroundColorTab() {
        rvBackgroundColor.visibility = View.VISIBLE
        tvChangeBackgroundColor.setBackgroundResource(R.drawable.border_bottom)
        tvChangeBackgroundColor.setTextColor(ContextCompat.getColor(this, R.color.white))
        rvBackgroundColor.scrollToPosition(0)
        (rvBackgroundColor.adapter as PuzzleBackgroundAdapter?)!!.setSelectedSquareIndex(-1)
        rvBackgroundColor.adapter!!.notifyDataSetChanged()
        rvBackgroundGradient.visibility = View.GONE
        tvChangeBackgroundGradient.setBackgroundResource(0)
        tvChangeBackgroundGradient.setTextColor(
            ContextCompat.getColor(this, R.color.unselected_color))
        rvBackgroundBlur.visibility = View.GONE
        tvChangeBackgroundBlur.setBackgroundResource(0)
        tvChangeBackgroundBlur.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
    }

    fun selectBackgroundGradientTab() {
        rvBackgroundGradient.visibility = View.VISIBLE
        tvChangeBackgroundGradient.setBackgroundResource(R.drawable.border_bottom)
        tvChangeBackgroundGradient.setTextColor(ContextCompat.getColor(this, R.color.white))
        rvBackgroundGradient.scrollToPosition(0)
        (rvBackgroundGradient.adapter as PuzzleBackgroundAdapter?)!!.setSelectedSquareIndex(-1)
        rvBackgroundGradient.adapter!!.notifyDataSetChanged()
        rvBackgroundColor.visibility = View.GONE
        tvChangeBackgroundColor.setBackgroundResource(0)
        tvChangeBackgroundColor.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        rvBackgroundBlur.visibility = View.GONE
        tvChangeBackgroundBlur.setBackgroundResource(0)
        tvChangeBackgroundBlur.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
    }

    /**
     * Builds a fresh blur list from the pieces' current drawables each time the tab is chosen, so
     * the choices follow any replaced or filtered photos.
     */
    fun selectBackgroundBlur() {
        val fakeSquareViewList: MutableList<Drawable?> = ArrayList()
        for (puzzle in puzzleView.puzzlePieces!!) {
            fakeSquareViewList.add(puzzle.drawable)
        }
        val adapter = PuzzleBackgroundAdapter(applicationContext, this, fakeSquareViewList)

        adapter.setSelectedSquareIndex(-1)
        rvBackgroundBlur.adapter = adapter
        rvBackgroundBlur.visibility = View.VISIBLE
        tvChangeBackgroundBlur.setBackgroundResource(R.drawable.border_bottom)
        tvChangeBackgroundBlur.setTextColor(ContextCompat.getColor(this, R.color.white))
        rvBackgroundGradient.visibility = View.GONE
        tvChangeBackgroundGradient.setBackgroundResource(0)
        tvChangeBackgroundGradient.setTextColor(
            ContextCompat.getColor(this, R.color.unselected_color))
        rvBackgroundColor.visibility = View.GONE
        tvChangeBackgroundColor.setBackgroundResource(0)
        tvChangeBackgroundColor.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
    }

    /**
     * Opens the panel for the chosen tool and records the mode. Layout, border and ratio snapshot
     * the four layout fields and reset both pickers. Background snapshots the current background,
     * filter captures the original drawables, and text opens the editor. While a panel is open the
     * puzzle is unlocked and piece touch is off; back or a save button turns touch back on.
     */
    override fun onToolSelected(operationType: OperationType) {
        currentMode = operationType
        when (operationType) {
            OperationType.LAYOUT -> {
                puzzleLayout = puzzleView.puzzleLayout
                currentAspect = puzzleView.aspectRatio
                pieceBorderRadius = puzzleView.pieceRadian
                piecePadding = puzzleView.piecePadding
                puzzleList.scrollToPosition(0)
                (puzzleList.adapter as PuzzleAdapter?)!!.setSelectedIndex(-1)
                puzzleList.adapter!!.notifyDataSetChanged()
                radiusLayout.scrollToPosition(0)
                (radiusLayout.adapter as AspectRatioPreviewAdapter?)!!.setLastSelectedView(-1)
                radiusLayout.adapter!!.notifyDataSetChanged()
                selectLayoutTool()
                slideUpSaveView()
                slideUp(changeLayoutLayout)
                slideDown(mRvTools)
                showUpFunction(changeLayoutLayout)
                puzzleView.setLocked(false)
                puzzleView.setTouchEnable(false)
            }
            OperationType.STICKER -> {
                puzzleView.setTouchEnable(false)
                slideUpSaveView()
                slideDown(mRvTools)
                slideUp(stickerLayout)
                puzzleView.setLocked(false)
                puzzleView.setTouchEnable(false)
            }
            OperationType.BACKGROUND -> {
                puzzleView.setLocked(false)
                puzzleView.setTouchEnable(false)
                slideUpSaveView()
                selectBackgroundColorTab()
                slideDown(mRvTools)
                slideUp(changeBackgroundLayout)
                showUpFunction(changeBackgroundLayout)
                // Mode 0 reads the colour from the ColorDrawable. In any mode other than 2, a
                // GradientDrawable is stored as a gradient, and any other non-colour drawable
                // leaves the state unchanged. Mode 2, or a ColorDrawable under a nonzero mode, is
                // stored as a bitmap.
                if (puzzleView.backgroundResourceMode == 0) {
                    currentBackgroundState.isColor = true
                    currentBackgroundState.isBitmap = false
                    currentBackgroundState.drawableId =
                        (puzzleView.background as ColorDrawable).color
                } else if (puzzleView.backgroundResourceMode != 2 &&
                    puzzleView.background !is ColorDrawable) {
                    if (puzzleView.background is GradientDrawable) {
                        currentBackgroundState.isBitmap = false
                        currentBackgroundState.isColor = false
                        currentBackgroundState.drawable = puzzleView.background
                    }
                } else {
                    currentBackgroundState.isBitmap = true
                    currentBackgroundState.isColor = false
                    currentBackgroundState.drawable = puzzleView.background
                }
            }
            OperationType.BORDER -> {
                puzzleLayout = puzzleView.puzzleLayout
                currentAspect = puzzleView.aspectRatio
                pieceBorderRadius = puzzleView.pieceRadian
                piecePadding = puzzleView.piecePadding
                puzzleList.scrollToPosition(0)
                (puzzleList.adapter as PuzzleAdapter?)!!.setSelectedIndex(-1)
                puzzleList.adapter!!.notifyDataSetChanged()
                radiusLayout.scrollToPosition(0)
                (radiusLayout.adapter as AspectRatioPreviewAdapter?)!!.setLastSelectedView(-1)
                radiusLayout.adapter!!.notifyDataSetChanged()
                selectBorderTool()
                slideUpSaveView()
                slideUp(changeLayoutLayout)
                slideDown(mRvTools)
                showUpFunction(changeLayoutLayout)
                puzzleView.setLocked(false)
                puzzleView.setTouchEnable(false)
            }
            OperationType.FILTER -> {
                // Originals are captured again on each entry, so a saved filter, crop or
                // replacement is what a later filter starts from and cancel puts back.
                lstOriginalDrawable.clear()
                for (puzzle in puzzleView.puzzlePieces!!) {
                    lstOriginalDrawable.add(puzzle.drawable)
                }
                // The filter panel is slid up here, and again once the thumbnails are ready.
                LoadFilterBitmap().execute()
                slideDown(mRvTools)
                slideUp(filterLayout)
                slideUpSaveView()
            }
            OperationType.TEXT -> {
                puzzleView.setTouchEnable(false)
                slideUpSaveView()
                puzzleView.setLocked(false)
                openTextFragment()
                slideDown(mRvTools)
                slideUp(textLayout)
                addNewText.visibility = View.VISIBLE
            }
            OperationType.RATIO -> {
                puzzleLayout = puzzleView.puzzleLayout
                currentAspect = puzzleView.aspectRatio
                pieceBorderRadius = puzzleView.pieceRadian
                piecePadding = puzzleView.piecePadding
                puzzleList.scrollToPosition(0)
                (puzzleList.adapter as PuzzleAdapter?)!!.setSelectedIndex(-1)
                puzzleList.adapter!!.notifyDataSetChanged()
                radiusLayout.scrollToPosition(0)
                (radiusLayout.adapter as AspectRatioPreviewAdapter?)!!.setLastSelectedView(-1)
                radiusLayout.adapter!!.notifyDataSetChanged()
                selectRadiusTool()
                slideUpSaveView()
                slideUp(changeLayoutLayout)
                slideDown(mRvTools)
                showUpFunction(changeLayoutLayout)
                puzzleView.setLocked(false)
                puzzleView.setTouchEnable(false)
            }
            else -> {
            }
        }
    }

    /**
     * Shared by both border seek bars: progress becomes the piece padding for sk_border or the
     * corner radian for sk_border_radius, as a float of the same value. For example, progress 12
     * sets 12f.
     */
    val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (seekBar.id == R.id.sk_border) {
                    puzzleView.setPiecePadding(i.toFloat())
                } else if (seekBar.id == R.id.sk_border_radius) {
                    puzzleView.setPieceRadian(i.toFloat())
                }
                puzzleView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }

    /**
     * Keeps the alpha bar in step with the selected sticker. The bar is shown with the sticker's
     * alpha on add or click, and hidden on delete or a touch outside.
     */
    internal val onStickerOperationListener: StickerView.OnStickerOperationListener =
        object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                stickerAlpha.visibility = View.VISIBLE
                stickerAlpha.progress = sticker.alpha
            }

            override fun onStickerClicked(sticker: Sticker) {
                stickerAlpha.visibility = View.VISIBLE
                stickerAlpha.progress = sticker.alpha
            }

            // Double-tapping a text sticker hides it and reopens the editor with its properties.
            // Done removes the last handled sticker and adds a new one with the edited properties.
            // Back shows the hidden sticker again.
            override fun onStickerDoubleTapped(sticker: Sticker) {
                if (sticker is TextSticker) {
                    sticker.setShow(false)
                    puzzleView.setHandlingSticker(null)
                    textEditorDialogFragment = TextEditorDialogFragment.show(this@CollagePhotoActivity,
                        sticker.addTextProperties)
                    textEditor = object : TextEditorDialogFragment.TextEditor {
                        override fun onDone(properties: AddTextProperties) {
                            puzzleView.stickers.remove(puzzleView.lastHandlingSticker)
                            puzzleView.addSticker(TextSticker(this@CollagePhotoActivity, properties))
                        }

                        override fun onBackButton() {
                            puzzleView.showLastHandlingSticker()
                        }
                    }
                    textEditorDialogFragment!!.setOnTextEditorListener(textEditor)
                }
            }

            override fun onStickerDeleted(sticker: Sticker) {
                stickerAlpha.visibility = View.GONE
            }

            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}

            override fun onStickerTouchOutside() {
                stickerAlpha.visibility = View.GONE
            }

            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onTouchDownForBeauty(x: Float, y: Float) {}
            override fun onTouchDragForBeauty(x: Float, y: Float) {}
            override fun onTouchUpForBeauty(x: Float, y: Float) {}
        }

    /**
     * Called by the sticker list. It places the picked bitmap as a sticker, then hides the list
     * and shows the add button, which sends onBackPressed into its second sticker branch.
     */
    override fun addSticker(bitmap: Bitmap) {
        puzzleView.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
        // hide
        slideDown(wrapStickerList)
        addNewSticker.visibility = View.VISIBLE
    }

    /**
     * Applies the named filter to each original piece drawable off the main thread.
     * lstOriginalDrawable must hold BitmapDrawables in piece order. Each new filter starts from
     * the originals, not from the previous preview.
     */
    inner class LoadBitmapWithFilter : AsyncTask<String, List<Bitmap>, List<Bitmap>>() {
        override fun doInBackground(vararg strings: String): List<Bitmap> {
            val tmp: MutableList<Bitmap> = ArrayList()
            for (squareDrawable in lstOriginalDrawable) {
                tmp.add(FilterUtils.getBitmapWithFilter((squareDrawable as BitmapDrawable).bitmap,
                    strings[0]))
            }
            return tmp
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        /**
         * Results are matched to pieces by position.
         */
        override fun onPostExecute(bitmaps: List<Bitmap>) {
            for (i in bitmaps.indices) {
                val drawable = BitmapDrawable(resources, bitmaps[i])
                drawable.setAntiAlias(true)
                drawable.setFilterBitmap(true)
                (puzzleView.puzzlePieces[i] as PuzzlePiece).drawable = drawable
            }
            puzzleView.invalidate()
            showLoading(false)
        }
    }

    override fun onFilterSelected(filterName: String) {
        LoadBitmapWithFilter().execute(filterName)
    }

    override fun finishCrop(bitmap: Bitmap) {
        puzzleView.replace(bitmap, "")
    }


    /**
     * Requests at most as many photos as the layout has areas, and fills the layout once every
     * requested photo has arrived. With fewer photos than areas, the loaded bitmaps repeat in
     * turn: two photos in a four-area layout fill the areas with bitmaps 0, 1, 0, 1. Bitmaps are
     * collected in arrival order, which need not follow path order.
     */
    fun loadPhoto() {
        val maxBitmapNumber =
            if (lstPaths.size > puzzleLayout.getAreaCount()) puzzleLayout.getAreaCount()
            else lstPaths.size
        val bitmaps: MutableList<Bitmap?> =
            ArrayList()
        for (i in 0 until maxBitmapNumber) {
            val finalMaxBitmapNumber = maxBitmapNumber
            val target: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    //reduce factor
                    val ratio = max(bitmap.width.toFloat() / deviceWidth,
                        bitmap.height.toFloat() / deviceWidth)
                    val scale =
                        if (ratio > 1) {
                            Bitmap.createScaledBitmap(bitmap, (bitmap.width / ratio).toInt(),
                                (bitmap.height / ratio).toInt(), false)
                        } else bitmap
                    bitmaps.add(scale)
                    // Only the callback that brings the count to the requested number adds pieces,
                    // so all pieces appear at once.
                    if (bitmaps.size == finalMaxBitmapNumber) {
                        if (lstPaths.size < puzzleLayout.getAreaCount()) {
                            for (j in 0 until puzzleLayout.getAreaCount()) {
                                puzzleView.addPiece(bitmaps[j % bitmaps.size])
                            }
                        } else {
                            puzzleView.addPieces(bitmaps)
                        }
                    }
                    // Each target leaves the list once handled; failed loads included, since
                    // onBitmapFailed routes here.
                    targets.remove(this)
                }

                // An unreadable photo still counts, as a blank piece, so the others are laid out
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    onBitmapLoaded(Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565), Picasso.LoadedFrom.DISK)
                }
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            // Picasso decodes in RGB_565 and bounds each photo to a square of screen width while
            // keeping its shape.
            Picasso.get().load("file:///" + lstPaths[i]).resize(deviceWidth, deviceWidth)
                .centerInside().config(Bitmap.Config.RGB_565).into(target)
            targets.add(target)
        }
    }

    /**
     * Keyboard tracking runs only while the activity is in the foreground; onPause dismisses the
     * provider.
     */
    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.resume()
    }

    override fun onPause() {
        super.onPause()
        Logger.tree.log("onPause")
        keyboardHeightProvider.parentView.viewTreeObserver
            .removeOnGlobalLayoutListener(KeyboardLayoutListener(keyboardHeightProvider))
        keyboardHeightProvider.dismiss()
    }

    /**
     * Shown when back is pressed with no panel open; only the discard button finishes the
     * activity.
     */
    private fun showDiscardDialog() {
        AlertDialog.Builder(this).setMessage(R.string.dialog_discard_title)
            .setPositiveButton(R.string.discard, DialogInterface.OnClickListener { dialog, which -> onDiscardConfirmed(dialog, which) })
            .setNegativeButton("Cancel") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create().show()
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE makes the window ignore touches, so taps cannot reach the
     * editor. The AsyncTasks here show the view in onPreExecute and hide it in onPostExecute.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            loadingView.visibility = View.VISIBLE
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Builds the filter previews from a 100x100 thumbnail of the first piece only, so that piece
     * must hold a BitmapDrawable. It then installs the list and turns off touch on the pieces.
     */
    inner class LoadFilterBitmap : AsyncTask<Void?, Void?, Void?>() {
        @SuppressLint("WrongThread")
        override fun doInBackground(vararg args: Void?): Void? {
            lstBitmapWithFilter.clear()
            // The list is cleared and rebuilt on every run, so the adapter installed afterwards
            // reflects the current first piece.
            lstBitmapWithFilter.addAll(FilterUtils.getLstBitmapWithFilter(
                ThumbnailUtils.extractThumbnail(
                    ((puzzleView.puzzlePieces[0] as PuzzlePiece).drawable as BitmapDrawable).bitmap,
                    100, 100)))
            return null
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(v: Void?) {
            rvFilterView.adapter = FilterViewAdapter(lstBitmapWithFilter, this@CollagePhotoActivity,
                applicationContext, Arrays.asList(*FilterUtils.EFFECT_CONFIGS))
            slideDown(mRvTools)
            slideUp(filterLayout)
            showLoading(false)
            puzzleView.setLocked(false)
            puzzleView.setTouchEnable(false)
        }
    }


    /**
     * Decodes the picked photo off the main thread and puts it in place of the selected piece.
     */
    fun replaceCurrentPiece(path: String) {
        OnLoadBitmapFromUri().execute(path)
    }

    /**
     * Builds previews from the selected piece. When they are ready, it opens the per-piece filter
     * dialog only if a piece is still selected.
     */
    inner class LoadFilterBitmapForCurrentPiece : AsyncTask<Void?, List<Bitmap?>?, List<Bitmap?>?>() {
        @SuppressLint("WrongThread")
        override fun doInBackground(vararg p0: Void?): List<Bitmap?>? {
            return FilterUtils.getLstBitmapWithFilter(
                ThumbnailUtils.extractThumbnail(
                    (puzzleView.handlingPiece.drawable as BitmapDrawable).bitmap,
                    100, 100))
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(p0: List<Bitmap?>?) {
            showLoading(false)
            if (puzzleView.handlingPiece != null) {
                FilterDialogFragment.show(this@CollagePhotoActivity, this@CollagePhotoActivity,
                    (puzzleView.handlingPiece.drawable as BitmapDrawable).bitmap, p0)
            }
        }
    }

    /**
     * Decodes the file, rotates it upright from its EXIF orientation and caps both sides at 1280
     * pixels. Example: 4000x3000 gives ratio 3.125 and a 1280x960 result. Any failure is printed
     * and yields null, which is still passed to replace.
     */
    inner class OnLoadBitmapFromUri : AsyncTask<String?, Bitmap?, Bitmap?>() {
        override fun onPreExecute() {
            showLoading(true)
        }

        override fun doInBackground(vararg p0: String?): Bitmap? {
            try {
                val uri = Uri.fromFile(File(p0[0]))
                // openInputStream must return a stream; otherwise the assertion throws, and the
                // catch below turns that into a null result.
                val orientedBitmap = PhotoUtils.rotateBitmap(MediaStore.Images.Media.getBitmap(contentResolver, uri),
                    ExifInterface(contentResolver.openInputStream(uri)!!).rotationDegrees)
                val ratio = max(orientedBitmap.width.toFloat() / 1280,
                    orientedBitmap.height.toFloat() / 1280)
                return if (ratio > 1) Bitmap.createScaledBitmap(orientedBitmap, (orientedBitmap.width / ratio).toInt(),
                    (orientedBitmap.height / ratio).toInt(), false)
                else orientedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        override fun onPostExecute(ex: Bitmap?) {
            showLoading(false)
            puzzleView.replace(ex, "")
        }
    }

    /**
     * Makes the save bar visible; it is called when a tool panel closes.
     */
    fun slideDownSaveView() {
        saveControl.visibility = View.VISIBLE
    }

    /**
     * Hides the save bar while a tool panel is open.
     */
    fun slideUpSaveView() {
        saveControl.visibility = View.GONE
    }

    /**
     * The cases are fixed numbers, so reordering OperationType changes which action each tool
     * runs. Ordinal 4 opens the piece filter, 22 the photo picker, 20 and 21 flip, 19 rotates by
     * 90 degrees and 6 opens crop. Any other ordinal does nothing.
     */
    override fun onPieceFuncSelected(operationType: OperationType) {
        // dispatch on the tool's position in OperationType
        when (operationType.ordinal) {
            4 -> {
                LoadFilterBitmapForCurrentPiece().execute()
            }
            22 -> {
                // The picker allows a single photo, with camera and preview turned off.
                PhotoPicker.builder().setPhotoCount(1).setPreviewEnabled(false).setShowCamera(false)
                    .setForwardMain(true).start(this)
            }
            20 -> {
                puzzleView.flipHorizontally()
            }
            21 -> {
                puzzleView.flipVertically()
            }
            19 -> {
                puzzleView.rotate(90f)
            }
            6 -> {
                // Crop works on the selected piece's bitmap, and the result arrives through
                // finishCrop.
                CropDialogFragment.show(this,
                    this,
                    (puzzleView.handlingPiece.drawable as BitmapDrawable).bitmap)
            }
            else -> {
            }
        }
    }

    /**
     * Static handles to the most recently created activity; both are assigned in onCreate.
     */
    companion object {
        private var instance: CollagePhotoActivity? = null
        @JvmStatic
        fun getInstance(): CollagePhotoActivity? {
            return instance
        }
        @JvmField
        var puzzle: CollagePhotoActivity? = null
    }
}
