/*
 * Hosts an abstract photo editing screen built around a PhotoEditorView and the PhotoEditor that
 * wraps it. The photo arrives as a Uri in the intent and is decoded off the UI thread. It is
 * capped at 1280 px on its longer side, turned by its EXIF rotation and set as the image source.
 * Picking a tool in onToolSelected sets currentMode and either slides in a panel (brush, text,
 * adjust, filter, sticker, overlay) or opens a dialog. The save buttons in onClick, the dialog
 * callbacks and onBackPressed each end a mode and return to the tool list. Heavy bitmap work runs
 * in inner AsyncTasks that wrap it in showLoading(true/false), and subclasses receive the saved
 * file through onSaveImageSuccess.
 */
package com.fenrofen.photosdk.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenrofen.photosdk.R.id as ResourceId
import com.fenrofen.photosdk.R
import com.fenrofen.photosdk.assets.AssetsUtils
import com.fenrofen.photosdk.features.ColorSplashDialog
import com.fenrofen.photosdk.features.addtext.AddTextProperties
import com.fenrofen.photosdk.features.addtext.TextEditorDialogFragment
import com.fenrofen.photosdk.features.adjust.AdjustAdapter
import com.fenrofen.photosdk.features.adjust.AdjustListener
import com.fenrofen.photosdk.features.beauty.BeautyDialog
import com.fenrofen.photosdk.features.crop.CropDialogFragment
import com.fenrofen.photosdk.features.draw.BrushColorListener
import com.fenrofen.photosdk.features.draw.BrushMagicListener
import com.fenrofen.photosdk.features.draw.ColorAdapter
import com.fenrofen.photosdk.features.draw.MagicBrushAdapter
import com.fenrofen.photosdk.features.filters.FilterListener
import com.fenrofen.photosdk.features.filters.FilterUtils
import com.fenrofen.photosdk.features.filters.FilterViewAdapter
import com.fenrofen.photosdk.features.insta.InstaDialog
import com.fenrofen.photosdk.features.mosaic.MosaicDialog
import com.fenrofen.photosdk.features.splash.SplashDialog
import com.fenrofen.photosdk.features.stickerui.RecyclerTabLayout
import com.fenrofen.photosdk.features.stickerui.StickerAdapter
import com.fenrofen.photosdk.features.stickerui.StickerPagerAdapter
import com.fenrofen.photosdk.features.stickerui.TopTabEditorAdapter
import com.fenrofen.photosdk.operation.EditorOperationAdapter
import com.fenrofen.photosdk.operation.OperationType
import com.fenrofen.photosdk.photomain.DrawBitmapModel
import com.fenrofen.photosdk.photomain.OnPhotoEditorListener
import com.fenrofen.photosdk.photomain.OnSaveBitmap
import com.fenrofen.photosdk.photomain.PhotoEditor
import com.fenrofen.photosdk.photomain.PhotoEditorView
import com.fenrofen.photosdk.photomain.ViewType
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
import com.fenrofen.photosdk.utils.SharePreferenceUtil
import com.fenrofen.photosdk.utils.SystemUtil
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder
import exif.ExifHelper
import keyboard.KeyboardGlobalLayoutListener
import keyboard.KeyboardHeightProvider
import logging.Logger
import org.wysaid.myUtils.MsgUtil
import org.wysaid.nativePort.CGENativeLibrary
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CountDownLatch

/**
 * The activity itself implements every editor, adapter and dialog listener, so all of them report
 * back here. The lint suppression covers the inner AsyncTask classes, which hold an implicit
 * reference to this activity.
 */
@SuppressLint("StaticFieldLeak")
abstract class EditorPhotoActivity : BaseActivity(), OnPhotoEditorListener, View.OnClickListener,
    StickerAdapter.OnClickStickerListener, CropDialogFragment.OnCropPhoto,
    BrushColorListener, BrushMagicListener, InstaDialog.InstaSaveListener,
    SplashDialog.SplashDialogListener, BeautyDialog.OnBeautySave,
    MosaicDialog.MosaicDialogListener, EditorOperationAdapter.OnItemSelected, FilterListener,
    AdjustListener {
    /**
     * Assigned in onCreate from PhotoEditor.Builder, and only after initViews has found
     * mPhotoEditorView; any use before that throws, because the property is lateinit.
     */
    lateinit var mPhotoEditor: PhotoEditor
    /**
     * Set INVISIBLE in initViews and made VISIBLE again only in updateLayout, after it has been
     * sized to the image's aspect ratio.
     */
    lateinit var mPhotoEditorView: PhotoEditorView

    private lateinit var mMagicBrush: RecyclerView
    private lateinit var mColorBush: RecyclerView

    lateinit var wrapStickerList: LinearLayout

    private lateinit var mRootView: ConstraintLayout

    /**
     * Null is a real state here: showDiscardDialog sets it just before finish, and onBackPressed
     * returns at once when it sees null, so back presses during closing do nothing. Otherwise it
     * holds the tool chosen in onToolSelected, and NONE means no panel is open.
     */
    var currentMode: OperationType? = OperationType.NONE

    var mRvTools: RecyclerView? = null
    var mRvFilters: RecyclerView? = null
    var mRvOverlays: RecyclerView? = null
    private var mRvAdjust: RecyclerView? = null
    /**
     * LoadFilterBitmap.onPostExecute refills this list, and the same list object goes to
     * FilterViewAdapter. onBackPressed clears it and then calls notifyDataSetChanged on the filter
     * list.
     */
    var lstBitmapWithFilter =
        arrayListOf<Bitmap>() // use for filter effect, contains all effect bitmap
    /**
     * Holds the overlay thumbnails, refilled by LoadOverlayBitmap.onPostExecute and cleared in
     * onBackPressed when overlay mode is left.
     */
    var lstBitmapWithOverlay = mutableListOf<Bitmap>()
    var mAdjustAdapter: AdjustAdapter? = null
    private lateinit var saveControl: ConstraintLayout
    private var isShowPreview = false
    private var isShowBeauty = false
    var filterLayout: ConstraintLayout? = null
    private var adjustLayout: ConstraintLayout? = null
    var overlayLayout: ConstraintLayout? = null
    private var stickerLayout: ConstraintLayout? = null
    private var textLayout: ConstraintLayout? = null
    private var brushLayout: ConstraintLayout? = null
    var textEditorDialogFragment: TextEditorDialogFragment? = null
    var textEditor: TextEditorDialogFragment.TextEditor? = null
    var filterIntensity: SeekBar? = null
    private var adjustSeekBar: SeekBar? = null
    var overlayIntensity: SeekBar? = null
    var stickerAlpha: SeekBar? = null
    private var brush: TextView? = null
    private var magicBrush: TextView? = null
    private var brushBlur: TextView? = null
    private var erase: ImageView? = null
    private var undo: ImageView? = null
    private var redo: ImageView? = null
    private var brushSize: SeekBar? = null
    private var eraseSize: SeekBar? = null
    var addNewSticker: ImageView? = null
    private var addNewText: ImageView? = null
    /**
     * Created in onCreate. onPause and onResume dereference it with !!, which relies on onCreate
     * always having run before them in the lifecycle.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    private var loadingView: RelativeLayout? = null
    private var compareAdjust: ImageView? = null
    var compareFilter: ImageView? = null
    var compareOverlay: ImageView? = null
    var wrapPhotoView: RelativeLayout? = null
    /**
     * Press and hold to compare. ACTION_DOWN hides the GL surface (alpha 0) and ACTION_UP shows it
     * again (alpha 1). Returning true on ACTION_DOWN makes Android keep sending the gesture's
     * later events to this listener, so the matching ACTION_UP arrives and restores the alpha.
     */
    var onCompareTouchListener = View.OnTouchListener { _: View, event: MotionEvent ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mPhotoEditorView.glSurfaceView.alpha = 0.0f
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP -> {
                mPhotoEditorView.glSurfaceView.alpha = 1.0f
                return@OnTouchListener false
            }
            else -> return@OnTouchListener true
        }
    }

    var oneBannerContainer: BannerContainerWithPlaceholder? = null

    protected lateinit var recyclerTabLayout: RecyclerTabLayout

    protected lateinit var viewPager: ViewPager

    /**
     * Uri taken from the SELECTED_PHOTOS extra in onCreate and passed to OnLoadBitmapFromUri. It
     * is also the only source of the first image.
     */
    private var mPathPhoto: Uri? = null

    /**
     * The order of steps matters. setContentView must come before initViews looks up views, and
     * initViews must fill the lateinit and nullable view fields before the RecyclerViews and the
     * PhotoEditor below are set up with !!.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setContentView(R.layout.amo_sdk_activity_edit_image)
        initViews()
        // Registers mLoadImageCallback with the native filter library, so image files named inside
        // filter configurations are loaded from app assets. The property is initialised when the
        // activity is constructed, so it already exists here.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null)
        // Below API 26 the window is set to neither resize nor pan for the soft keyboard. The text
        // toolbar is placed instead from the heights reported by the KeyboardHeightProvider
        // listener below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        mRvTools!!.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        mRvTools!!.adapter = mEditingToolsAdapter
        mRvFilters!!.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        mRvFilters!!.setHasFixedSize(true)
        mRvOverlays!!.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        mRvOverlays!!.setHasFixedSize(true)
        val linearLayoutManager =
            LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        // The adjust options use a 4-column grid, unlike the other tool lists, which scroll
        // horizontally in one row.
        mRvAdjust!!.layoutManager = GridLayoutManager(this, 4)
        mRvAdjust!!.setHasFixedSize(true)
        mAdjustAdapter = AdjustAdapter(applicationContext, this)
        mRvAdjust!!.adapter = mAdjustAdapter
        mColorBush!!.layoutManager = LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        mColorBush!!.setHasFixedSize(true)
        mColorBush!!.setAdapter(ColorAdapter(applicationContext, this))
        mMagicBrush.setLayoutManager(
            LinearLayoutManager(
                this,
                OrientationHelper.HORIZONTAL, false
            )
        )
        mMagicBrush.setHasFixedSize(true)
        mMagicBrush.setAdapter(MagicBrushAdapter(applicationContext, this))
        mPhotoEditor = PhotoEditor.Builder(this, mPhotoEditorView).setPinchTextScalable(true) // set flag to make text scalable when pinch
            .build() // build photo editor sdk
        mPhotoEditor.setOnPhotoEditorListener(this)

        // Hides the brush tabs, undo and redo at start; onToolSelected(BRUSH) shows them again
        // with toogleDrawBottomToolbar(true).
        toogleDrawBottomToolbar(false)

        // Every tool panel starts fully transparent. The post below restores alpha after the first
        // layout pass, and one second later each panel is slid down by its own height.
        brushLayout!!.alpha = 0.0f
        adjustLayout!!.alpha = 0.0f
        filterLayout!!.alpha = 0.0f
        stickerLayout!!.alpha = 0.0f
        textLayout!!.alpha = 0.0f
        overlayLayout!!.alpha = 0.0f
        findViewById<View>(ResourceId.activitylayout).post {
            brushLayout!!.alpha = 1.0f
            adjustLayout!!.alpha = 1.0f
            filterLayout!!.alpha = 1.0f
            stickerLayout!!.alpha = 1.0f
            textLayout!!.alpha = 1.0f
            overlayLayout!!.alpha = 1.0f
        }
        // The slide runs after a delay because slideDown moves a view by view.height, which is 0
        // until the view has been measured. Animating too early would leave the panels in place.
        Handler().postDelayed({
            slideDown(brushLayout!!)
            slideDown(adjustLayout!!)
            slideDown(filterLayout!!)
            slideDown(stickerLayout!!)
            slideDown(textLayout!!)
            slideDown(overlayLayout!!)
        }, 1000)
        // Resets the stored keyboard height each time the screen is created, so the text dialog
        // does not read a height left from an earlier session.
        SharePreferenceUtil.setHeightOfKeyboard(applicationContext, 0)
        val provider = KeyboardHeightProvider(this)
        keyboardHeightProvider = provider
        // A height of zero or less is stored, negated, as the notch height. A positive height is
        // added to the stored notch height and used both for the text toolbar and as the saved
        // keyboard height. Example: -80 saves notch 80, then 700 gives the open text dialog 780
        // and saves 780. Positive heights are ignored while textEditorDialogFragment is null.
        provider.listeners.add(KeyboardHeightProvider.KeyboardListener { keyboardHeight ->
            SystemUtil.logs("addKeyboardListener", " >> $keyboardHeight")
            if (keyboardHeight <= 0) {
                SharePreferenceUtil.setHeightOfNotch(applicationContext, -keyboardHeight)
            } else {
                if (textEditorDialogFragment != null) {
                    textEditorDialogFragment!!.updateAddTextBottomToolbarHeight(
                        keyboardHeight + SharePreferenceUtil.getHeightOfNotch(
                            applicationContext
                        )
                    )
                    SharePreferenceUtil.setHeightOfKeyboard(
                        applicationContext,
                        keyboardHeight + SharePreferenceUtil.getHeightOfNotch(applicationContext)
                    )
                }
            }
        })
        // For purchased users the photo area starts 5 dp from the top. onToolSelected and the
        // brush exit paths choose between a 50 dp and a 0 dp top constraint with the same purchase
        // check.
        if (SharePreferenceUtil.isPurchased(applicationContext)) {
            val layoutParams = wrapPhotoView!!.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = SystemUtil.dpToPx(applicationContext, 5)
        }
        // The loading view that initViews made visible is hidden only through showLoading(false).
        // On first start that happens at the end of updateLayout, after OnLoadBitmapFromUri has
        // set the image.
        val data = intent.extras
        if (data != null) {
            mPathPhoto = data.getParcelable("SELECTED_PHOTOS")
            isShowPreview = data.getBoolean(IS_PREVIEW_PHOTO)
            isShowBeauty = data.getBoolean(IS_BEAUTY_DETECT)
            OnLoadBitmapFromUri().execute(mPathPhoto)
        }
    }

    /**
     * Looks up every view, hides the controls that depend on the mode, and wires the listeners. It
     * is open so subclasses can extend it. Any override must still set every lateinit and
     * !!-accessed field, because onCreate uses them straight after this returns.
     */
    open fun initViews() {
        wrapStickerList = findViewById(ResourceId.wrapStickerList)
        mPhotoEditorView = findViewById(ResourceId.photoEditorView)
        mPhotoEditorView.visibility = View.INVISIBLE
        mRvTools = findViewById(ResourceId.rvConstraintTools)
        mRvFilters = findViewById(ResourceId.rvFilterView)
        mRvOverlays = findViewById(ResourceId.rvOverlayView)
        mRvAdjust = findViewById(ResourceId.rvAdjustView)
        mRootView = findViewById(ResourceId.rootView)
        filterLayout = findViewById(ResourceId.filterLayout)
        overlayLayout = findViewById(ResourceId.overlayLayout)
        adjustLayout = findViewById(ResourceId.adjustLayout)
        stickerLayout = findViewById(ResourceId.stickerLayout)
        textLayout = findViewById(ResourceId.textControl)
        viewPager = findViewById(ResourceId.sticker_viewpaper)
        recyclerTabLayout = findViewById(ResourceId.recycler_tab_layout)

        filterIntensity = findViewById(ResourceId.filterIntensity)
        filterIntensity!!.visibility = View.INVISIBLE
        overlayIntensity = findViewById(ResourceId.overlayIntensity)
        overlayIntensity!!.visibility = View.INVISIBLE
        stickerAlpha = findViewById(ResourceId.stickerAlpha)
        stickerAlpha!!.visibility = View.GONE
        brushLayout = findViewById(ResourceId.brushLayout)
        mColorBush = findViewById(ResourceId.rvColorBush)
        mMagicBrush = findViewById(ResourceId.rvMagicBush)
        wrapPhotoView = findViewById(ResourceId.wrap_photo_view)
        brush = findViewById(ResourceId.draw)
        magicBrush = findViewById(ResourceId.brush_magic)
        erase = findViewById(ResourceId.erase)
        erase!!.visibility = View.GONE
        undo = findViewById(ResourceId.undo)
        undo!!.visibility = View.GONE
        redo = findViewById(ResourceId.redo)
        redo!!.visibility = View.GONE
        brushBlur = findViewById(ResourceId.brush_blur)
        brushSize = findViewById(ResourceId.brushSize)
        eraseSize = findViewById(ResourceId.eraseSize)
        loadingView = findViewById(ResourceId.loadingView)
        // Visible from the start so the user sees progress until the first image is laid out. Only
        // visibility is set here; the touch-blocking window flag that showLoading(true) also sets
        // is not applied.
        loadingView!!.visibility = View.VISIBLE
        oneBannerContainer = findViewById(ResourceId.ad_view_container)
        val btnSavePhoto = findViewById<TextView>(ResourceId.btnSavePhoto)
        saveControl = findViewById(ResourceId.saveControl)
        // The save task starts only if write permission is already granted. When a grant is
        // reported later, isPermissionGranted starts the same SaveBitmapAsFile task.
        btnSavePhoto.setOnClickListener {
            if (PermissionsUtils.checkWriteStoragePermission(this@EditorPhotoActivity)) {
                SaveBitmapAsFile().execute()
            }
        }
        compareAdjust = findViewById(ResourceId.compareAdjust)
        compareAdjust!!.setOnTouchListener(onCompareTouchListener)
        compareAdjust!!.visibility = View.GONE
        compareFilter = findViewById(ResourceId.compareFilter)
        compareFilter!!.setOnTouchListener(onCompareTouchListener)
        compareFilter!!.visibility = View.GONE
        compareOverlay = findViewById(ResourceId.compareOverlay)
        compareOverlay!!.setOnTouchListener(onCompareTouchListener)
        compareOverlay!!.visibility = View.GONE
        // The on-screen exit button goes through the same mode-aware back logic as the system back
        // key.
        findViewById<View>(ResourceId.exitEditMode).setOnClickListener { onBackPressed() }
        brush!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showColorBrush()
            }

        })
        magicBrush!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMagicBrush()
            }
        })
        brushBlur!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showColorBlurBrush()
            }
        })
        // Each step of the drag sets the eraser size to the raw progress value. Releasing the
        // thumb then switches the editor into eraser mode with brushEraser.
        eraseSize!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPhotoEditor.setBrushEraserSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mPhotoEditor.brushEraser()
            }
        })
        // The brush size is the progress plus 10, so progress 0 still gives size 10.
        // showColorBrush and showColorBlurBrush set progress to 20, which fires this listener and
        // gives size 30.
        brushSize!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPhotoEditor.setBrushSize(progress + 10)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Changes only the alpha of the sticker that is currently selected. When none is selected,
        // the ?. call skips it and the slider has no effect.
        stickerAlpha!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val currentSticker = mPhotoEditorView.currentSticker
                currentSticker?.setAlpha(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        addNewSticker = findViewById(ResourceId.addNewSticker)
        addNewSticker!!.visibility = View.GONE
        addNewSticker!!.setOnClickListener(object : View.OnClickListener {
            // Hides the button and slides the sticker picker back up for another choice.
            // addSticker reverses this after the next sticker is picked.
            override fun onClick(view: View?) {
                addNewSticker!!.visibility = View.GONE
                slideUp(wrapStickerList!!)
            }
        })
        addNewText = findViewById(ResourceId.addNewText)
        addNewText!!.visibility = View.GONE
        addNewText!!.setOnClickListener(object : View.OnClickListener {
            // Deselects any current sticker before opening a blank text dialog, whose Done adds a
            // new TextSticker rather than changing an existing one.
            override fun onClick(view: View?) {
                mPhotoEditorView.setHandlingSticker(null)
                openTextFragment()
            }
        })
        adjustSeekBar = findViewById(ResourceId.adjustLevel)
        adjustSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Maps the slider to a 0..1 fraction and applies it to the adjust item that is
            // currently selected. Example: progress 25 on a max of 100 gives 0.25.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val adjustModel = mAdjustAdapter!!.currentAdjustModel
                val pos = progress.toFloat() / seekBar.max
                adjustModel.setIntensity(mPhotoEditor, pos, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // second argument is the icon position on the sticker
        val deleteIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_sticker_close_white_18dp),
                0,
                "REMOVE"
            )
        deleteIcon.iconEvent = DeleteIconEvent()
        val zoomIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_sticker_ic_scale_black_18dp),
                3,
                "ZOOM"
            )
        zoomIcon.iconEvent = ZoomIconEvent()
        val flipIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_sticker_ic_flip_black_18dp),
                1,
                "FLIP"
            )
        flipIcon.iconEvent = FlipHorizontallyEvent()
        val rotateIcon =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_rotate_black_18dp),
                3,
                "ROTATE"
            )
        // rotateIcon uses the same ZoomIconEvent and the same position value (3) as zoomIcon.
        // editText likewise shares position 1 with flipIcon.
        rotateIcon.iconEvent = ZoomIconEvent()
        val editText =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_edit_black_18dp),
                1,
                "EDIT"
            )
        editText.iconEvent = EditTextIconEvent()
        val alignHorizontally =
            BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_center_black_18dp),
                2,
                "ALIGN_HORIZONTALLY"
            )
        alignHorizontally.iconEvent = AlignHorizontallyEvent()

        // All six icons are handed over together; the view draws a sticker's handles from this
        // list.
        mPhotoEditorView.setIcons(
            Arrays.asList(
                deleteIcon,
                zoomIcon,
                flipIcon,
                editText,
                rotateIcon,
                alignHorizontally
            )
        )
        mPhotoEditorView.setBackgroundColor(Color.BLACK)
        // Unlocked while editing starts. The sticker and text save buttons, and the exits from
        // those modes, set isLocked back to true.
        mPhotoEditorView.isLocked = false
        mPhotoEditorView.isConstrained = true
        // Keeps the alpha slider in step with the selection. It is shown and set to the sticker's
        // alpha when a sticker is added or tapped, and hidden on delete or on a touch outside
        // every sticker.
        mPhotoEditorView.setOnStickerOperationListener(object :
            StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                stickerAlpha!!.visibility = View.VISIBLE
                stickerAlpha!!.progress = sticker.alpha
            }

            override fun onStickerClicked(sticker: Sticker) {
                // A tapped text sticker has its text colour forced to black. It is then swapped
                // back into the view with replace and redrawn with invalidate.
                if (sticker is TextSticker) {
                    sticker.setTextColor(Color.BLACK)
                    mPhotoEditorView.replace(sticker)
                    mPhotoEditorView.invalidate()
                }
                stickerAlpha!!.visibility = View.VISIBLE
                stickerAlpha!!.progress = sticker.alpha
            }

            override fun onStickerDeleted(sticker: Sticker) {
                stickerAlpha!!.visibility = View.GONE
            }

            override fun onStickerDragFinished(sticker: Sticker) {
            }

            override fun onStickerTouchedDown(sticker: Sticker) {
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
            }

            override fun onStickerFlipped(sticker: Sticker) {
            }

            // A double-tapped text sticker is hidden and its properties open in the text dialog.
            // Done removes the last handled sticker and adds a new TextSticker built from the
            // edited properties. Back only shows the hidden sticker again.
            override fun onStickerDoubleTapped(sticker: Sticker) {
                if (sticker is TextSticker) {
                    sticker.setShow(false)
                    mPhotoEditorView.setHandlingSticker(null)

                    textEditorDialogFragment = TextEditorDialogFragment.show(
                        this@EditorPhotoActivity,
                        sticker.addTextProperties
                    )

                    textEditor = object : TextEditorDialogFragment.TextEditor {
                        override fun onDone(properties: AddTextProperties) {
                            mPhotoEditorView.stickers.remove(mPhotoEditorView.lastHandlingSticker)
                            mPhotoEditorView.addSticker(TextSticker(this@EditorPhotoActivity, properties))
                        }

                        override fun onBackButton() {
                            mPhotoEditorView.showLastHandlingSticker()
                        }
                    }
                    textEditorDialogFragment!!.setOnTextEditorListener(textEditor)
                }
            }

            override fun onTouchDownForBeauty(x: Float, y: Float) {
            }

            override fun onTouchDragForBeauty(x: Float, y: Float) {
            }

            override fun onTouchUpForBeauty(x: Float, y: Float) {
            }

            override fun onStickerTouchOutside() {
                stickerAlpha!!.visibility = View.GONE
            }
        })
        // The filter slider maps 0..100 to 0..1: progress 70 gives intensity 0.7. Setting progress
        // in code fires this listener too, as long as the value changes.
        filterIntensity!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPhotoEditorView.setFilterIntensity(progress / 100.0f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Overlays are chosen through onFilterSelected as filter effects, so their strength is set
        // through the same setFilterIntensity call as the filter slider.
        overlayIntensity!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPhotoEditorView.setFilterIntensity(progress / 100.0f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Runs last in initViews, once viewPager and recyclerTabLayout have been found.
        initSticker()
    }

    /**
     * Fills the sticker ViewPager from AssetsUtils.initStickerPager and binds the tab strip to the
     * pager. This activity is passed as the click listener, and it implements
     * OnClickStickerListener, so a chosen sticker ends up in addSticker.
     */
    open fun initSticker() {
        viewPager!!.adapter =
            StickerPagerAdapter(this, AssetsUtils.initStickerPager(), this)
        recyclerTabLayout!!.setUpWithAdapter(
            TopTabEditorAdapter(
                viewPager!!,
                applicationContext
            )
        )
        recyclerTabLayout!!.positionThreshold = 0.5f
        recyclerTabLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_grey_more))
    }

    /**
     * Lazy because the activity's intent is not yet attached when property initialisers run. The
     * first access, in onCreate, can read the IS_BEAUTY_DETECT extra, which defaults to false.
     */
    private val mEditingToolsAdapter by lazy {
        EditorOperationAdapter(this, intent.getBooleanExtra(IS_BEAUTY_DETECT, false), 0)
    }


    fun showEraseBrush() {
    }

    /**
     * Switches the brush panel to the magic tab. The size bar and magic list are shown and the
     * colour list and eraser bar hidden. The magic tab gets the underline and white text, and the
     * other two tabs are greyed. Selecting model 0, brush mode 3 and scrolling to position 0 keeps
     * the adapter's highlight on the model in use.
     */
    fun showMagicBrush() {
        brushSize!!.visibility = View.VISIBLE
        mColorBush!!.visibility = View.GONE
        eraseSize!!.visibility = View.GONE
        mMagicBrush!!.visibility = View.VISIBLE
        erase!!.setImageResource(R.drawable.erase)
        magicBrush!!.background = ContextCompat.getDrawable(this, R.drawable.border_bottom)
        magicBrush!!.setTextColor(ContextCompat.getColor(this, R.color.white))
        brush!!.setBackgroundResource(0)
        brush!!.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        brushBlur!!.setBackgroundResource(0)
        brushBlur!!.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        mPhotoEditor.setBrushMagic(
            MagicBrushAdapter.lstDrawBitmapModel(applicationContext)[0]
        )
        mPhotoEditor.setBrushMode(3)
        mPhotoEditor.setBrushDrawingMode(true)
        val adapter = mMagicBrush!!.adapter as MagicBrushAdapter?
        adapter?.setSelectedColorIndex(0)
        mMagicBrush!!.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Colour tab: shows the colour list with entry 0 highlighted, greys the other tabs and selects
     * brush mode 1. Setting progress to 20 fires the size listener, so the size becomes 30.
     */
    fun showColorBrush() {
        brushSize!!.visibility = View.VISIBLE
        mColorBush!!.visibility = View.VISIBLE
        mColorBush!!.scrollToPosition(0)
        val adapter = mColorBush!!.adapter as ColorAdapter?
        adapter?.setSelectedColorIndex(0)
        adapter?.notifyDataSetChanged()
        eraseSize!!.visibility = View.GONE
        mMagicBrush!!.visibility = View.GONE
        erase!!.setImageResource(R.drawable.erase)
        magicBrush!!.setBackgroundResource(0)
        magicBrush!!.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        brush!!.background = ContextCompat.getDrawable(this, R.drawable.border_bottom)
        brush!!.setTextColor(ContextCompat.getColor(this, R.color.white))
        brushBlur!!.setBackgroundResource(0)
        brushBlur!!.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        mPhotoEditor.setBrushMode(1)
        mPhotoEditor.setBrushDrawingMode(true)
        brushSize!!.progress = 20
    }

    /**
     * Blur tab: uses the same colour list as the colour tab but brush mode 2. Entry 0 is
     * highlighted and the brush size is reset to 30 through progress 20.
     */
    fun showColorBlurBrush() {
        brushSize!!.visibility = View.VISIBLE
        mColorBush!!.visibility = View.VISIBLE
        val adapter = mColorBush!!.adapter as ColorAdapter?
        adapter?.setSelectedColorIndex(0)
        mColorBush!!.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
        eraseSize!!.visibility = View.GONE
        mMagicBrush!!.visibility = View.GONE
        erase!!.setImageResource(R.drawable.erase)
        magicBrush!!.setBackgroundResource(0)
        magicBrush!!.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        brush!!.setBackgroundResource(0)
        brush!!.setTextColor(ContextCompat.getColor(this, R.color.unselected_color))
        brushBlur!!.background = ContextCompat.getDrawable(this, R.drawable.border_bottom)
        brushBlur!!.setTextColor(ContextCompat.getColor(this, R.color.white))
        mPhotoEditor.setBrushMode(2)
        mPhotoEditor.setBrushDrawingMode(true)
        brushSize!!.progress = 20
    }

    /**
     * Request code 123 returns an image Uri in data. The image is decoded, scaled down, turned by
     * its EXIF rotation and set as the source, then updateLayout refits it. Any other result code
     * for 123 finishes the activity. Any exception, such as a null Uri or an undecodable stream,
     * shows a toast and leaves the current image as it was.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val inputStream = contentResolver.openInputStream(data!!.data!!)
                        var bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream?.close()
                        val bw = bitmap!!.width.toFloat()
                        val bh = bitmap.height.toFloat()
                        val maxDst = 1280f
                        // The scale is the larger of the two side ratios to 1280, so the longer
                        // side ends at 1280 and the aspect ratio is kept. Example: 4000x3000 gives
                        // max(3.125, 2.34) = 3.125, so the result is 1280x960. Images with both
                        // sides at or below 1280 are not resized.
                        val scale = Math.max(bw / maxDst, bh / maxDst)
                        if (scale > 1.0) {
                            bitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                (bw / scale).toInt(),
                                (bh / scale).toInt(),
                                false
                            )
                        }
                        // A second stream is opened because decodeStream consumed the first. use
                        // closes this one even if reading the EXIF rotation throws.
                        val rotation = contentResolver.openInputStream(data.data!!).use {
                            ExifHelper(it!!).getRotation()
                        }
                        val rotatedBitmap = PhotoUtils.rotateBitmap(bitmap, rotation)
                        // The unrotated bitmap is recycled only when rotateBitmap returned a
                        // different object, so the bitmap that is kept is never recycled.
                        if (rotatedBitmap != bitmap) {
                            bitmap.recycle()
                            bitmap = rotatedBitmap
                        }
                        mPhotoEditorView.setImageSource(bitmap)
                        updateLayout()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MsgUtil.toastMsg(this, "Error: Can not open image")
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Records the mode first, because onFilterSelected, onBackPressed and the save buttons branch
     * on it. Panel tools hide the save bar and slide their panel in. Filter and overlay do this
     * only after their thumbnails load. Dialog tools start a preparing AsyncTask or show their
     * dialog directly. Every branch, the empty else included, ends by deselecting any sticker.
     */
    override fun onToolSelected(toolType: OperationType) {
        currentMode = toolType
        when (toolType) {
            OperationType.BRUSH -> {
                showColorBrush()
                mPhotoEditor.setBrushDrawingMode(true)
                slideDown(mRvTools!!)
                slideUp(brushLayout!!)
                slideUpSaveControl()
                toogleDrawBottomToolbar(true)
                // Re-anchors the photo area so its bottom meets the top of the brush panel rather
                // than the tool list. The top gap is 50 dp for non-purchased users and 0
                // otherwise. onBackPressed and imgSaveBrush anchor the bottom back to mRvTools.
                val constraintSet = ConstraintSet()
                constraintSet.clone(mRootView)
                if (!SharePreferenceUtil.isPurchased(applicationContext)) {
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.TOP,
                        mRootView!!.id,
                        ConstraintSet.TOP,
                        SystemUtil.dpToPx(applicationContext, 50)
                    )
                } else {
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.TOP,
                        mRootView!!.id,
                        ConstraintSet.TOP, 0
                    )
                }
                constraintSet.connect(
                    wrapPhotoView!!.id,
                    ConstraintSet.LEFT,
                    mRootView!!.id,
                    ConstraintSet.LEFT, 0
                )
                constraintSet.connect(
                    wrapPhotoView!!.id,
                    ConstraintSet.BOTTOM,
                    brushLayout!!.id,
                    ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    wrapPhotoView!!.id,
                    ConstraintSet.RIGHT,
                    mRootView!!.id,
                    ConstraintSet.RIGHT, 0
                )
                constraintSet.applyTo(mRootView)
                // Sets brush mode 1 again after showColorBrush has already set it. updateLayout
                // then refits the image to the smaller area after its 300 ms delay.
                mPhotoEditor.setBrushMode(1)
                updateLayout()
            }
            OperationType.TEXT -> {
                slideUpSaveView()
                mPhotoEditorView.isLocked = false
                openTextFragment()
                slideDown(mRvTools!!)
                slideUp(textLayout!!)
                addNewText!!.visibility = View.VISIBLE
            }
            OperationType.ADJUST -> {
                slideUpSaveView()
                compareAdjust!!.visibility = View.VISIBLE
                // A new AdjustAdapter is made each time adjust opens, so the adapter does not keep
                // values from an earlier session. Item 0 is selected and its filterConfig is
                // pushed into the editor as the starting adjust filter.
                mAdjustAdapter = AdjustAdapter(applicationContext, this)
                mRvAdjust!!.adapter = mAdjustAdapter
                mAdjustAdapter!!.setSelectedAdjust(0)
                mPhotoEditor.setAdjustFilter(mAdjustAdapter!!.filterConfig)
                slideUp(adjustLayout!!)
                slideDown(mRvTools!!)
            }
            OperationType.FILTER -> {
                // The intensity slider stays hidden until onFilterSelected receives a name other
                // than an empty one or Original.
                filterIntensity!!.visibility = View.INVISIBLE
                slideUpSaveView()
                // The filter panel and compare button appear only in
                // LoadFilterBitmap.onPostExecute, once the thumbnails exist.
                LoadFilterBitmap().execute()
            }
            OperationType.STICKER -> {
                slideUpSaveView()
                mPhotoEditorView.isLocked = false
                slideDown(mRvTools!!)
                slideUp(stickerLayout!!)
            }
            OperationType.OVERLAY -> {
                slideUpSaveView()
                overlayIntensity!!.visibility = View.INVISIBLE
                LoadOverlayBitmap().execute()
            }
            OperationType.INSTA -> {
                ShowInstaDialog().execute()
            }
            OperationType.SPLASH -> {
                // SPLASH and BLUR share ShowSplashDialog; the flag chooses a black-and-white or a
                // blurred second bitmap.
                ShowSplashDialog(true).execute()
            }
            OperationType.BLUR -> {
                ShowSplashDialog(false).execute()
            }
            OperationType.MOSAIC -> {
                ShowMosaicDialog().execute()
            }
            OperationType.COLOR -> {
                ColorSplashDialog.show(
                    this@EditorPhotoActivity,
                    mPhotoEditorView.currentBitmap
                )
            }
            OperationType.CROP -> {
                CropDialogFragment.show(
                    this@EditorPhotoActivity,
                    this@EditorPhotoActivity,
                    mPhotoEditorView.currentBitmap
                )
            }
            OperationType.BEAUTY -> {
                BeautyDialog.show(
                    this@EditorPhotoActivity,
                    mPhotoEditorView.currentBitmap,
                    this@EditorPhotoActivity
                )
            }
            else -> {
            }
        }
        mPhotoEditorView.setHandlingSticker(null)
    }

    /**
     * Opens a blank text dialog. Done adds a new TextSticker built from the chosen properties.
     * Back calls onBackPressed only while no sticker exists, so cancelling the very first text
     * leaves text mode through the TEXT branch.
     */
    fun openTextFragment() {

        textEditorDialogFragment = TextEditorDialogFragment.show(this@EditorPhotoActivity)

        textEditor = object : TextEditorDialogFragment.TextEditor {
            override fun onDone(properties: AddTextProperties) {
                mPhotoEditorView.addSticker(
                    TextSticker(
                        this@EditorPhotoActivity.applicationContext,
                        properties
                    )
                )
            }

            override fun onBackButton() {
                if(mPhotoEditorView.stickers.isEmpty())
                    onBackPressed()
            }

        }

        textEditorDialogFragment!!.setOnTextEditorListener(textEditor)
    }

    /**
     * The three brush tabs, undo and redo all copy the visibility of the brush tab, while erase
     * stays GONE in both cases.
     */
    private fun toogleDrawBottomToolbar(show: Boolean) {
        brush!!.visibility = if (show) View.VISIBLE else View.GONE
        magicBrush!!.visibility = brush!!.visibility
        brushBlur!!.visibility = brush!!.visibility
        erase!!.visibility = View.GONE
        undo!!.visibility = brush!!.visibility
        redo!!.visibility = brush!!.visibility
    }

    /**
     * Despite the names, none of these four methods animates anything. The slideUp pair makes the
     * save bar INVISIBLE, keeping its space in the layout, and the slideDown pair makes it
     * VISIBLE.
     */
    fun slideUpSaveView() {
        saveControl.visibility = View.INVISIBLE
    }

    fun slideDownSaveView() {
        saveControl.visibility = View.VISIBLE
    }

    fun slideDownSaveControl() {
        saveControl.visibility = View.VISIBLE
    }

    fun slideUpSaveControl() {
        saveControl.visibility = View.INVISIBLE
    }

    /**
     * Animates translationY from the view's height back to 0, returning a view that slideDown
     * pushed off its place. The view must not be null, and a view not yet laid out has height 0,
     * so it does not move.
     */
    fun slideUp(view: View?) {
        val object1 = ObjectAnimator.ofFloat(
            view, "translationY", view!!.height.toFloat(),
            0f
        )
        object1.start()
    }

    /**
     * The opposite of slideUp: it moves the view down by its own height from its layout position.
     * It also does nothing useful before layout, when the height is still 0.
     */
    fun slideDown(view: View?) {
        val object1 = ObjectAnimator.ofFloat(
            view, "translationY", 0f,
            view!!.height.toFloat()
        )
        object1.start()
    }

    /**
     * Applies the effect, then resets both sliders whatever the mode: filter to 100 and overlay to
     * 70. Each reset fires that slider's listener if the value changed. Because the overlay
     * listener also calls setFilterIntensity, 0.7 can end up in force, which is why filter mode
     * sets 1.0 again explicitly. An empty name or Original hides the slider of the active mode
     * instead.
     */
    override fun onFilterSelected(filterName: String) {
        mPhotoEditor.setFilterEffect(filterName)
        filterIntensity!!.progress = 100 // reset lại giá trị intensity
        overlayIntensity!!.progress = 70 // reset lại giá trị intensity
        if (currentMode == OperationType.OVERLAY) {
            if (filterName.isEmpty() || filterName.contentEquals("Original")) {
                overlayIntensity!!.visibility = View.INVISIBLE
            } else {
                overlayIntensity!!.visibility = View.VISIBLE
                mPhotoEditorView.glSurfaceView.setFilterIntensity(0.7f)
            }
        } else if (currentMode == OperationType.FILTER) {
            if (filterName.isEmpty() || filterName.contentEquals("Original")) {
                filterIntensity!!.visibility = View.INVISIBLE
            } else {
                filterIntensity!!.visibility = View.VISIBLE
                mPhotoEditorView.setFilterIntensity(1.0f)
            }
        }
    }

    /**
     * These OnPhotoEditorListener callbacks only write to the debug log and change no state.
     */
    override fun onRemoveViewListener(numberOfAddedViews: Int) {
        Log.d(
            TAG,
            "onRemoveViewListener() called with: numberOfAddedViews = [$numberOfAddedViews]"
        )
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            TAG,
            "onAddViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]"
        )
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [$viewType]")
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [$viewType]")
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            TAG,
            "onRemoveViewListener() called with: viewType = [$viewType], numberOfAddedViews = [$numberOfAddedViews]"
        )
    }

    /**
     * Backs out of the current mode one step at a time instead of closing at once. Panel modes
     * drop their unsaved preview, slide their panel away, bring back the tool list and save bar,
     * and set NONE. Dialog modes and NONE ask to discard, and null returns at once. Any exception
     * thrown on the way is printed and swallowed, which can leave the UI partly switched.
     */
    override fun onBackPressed() {
        if(currentMode == null) return;
        try {
            when (currentMode!!) {
                OperationType.FILTER -> {
                    slideDown(filterLayout!!)
                    slideUp(mRvTools!!)
                    slideDownSaveView()
                    // An empty effect name removes the live preview. Work already saved was
                    // written into the source bitmap by SaveFilterAsBitmap before this point.
                    mPhotoEditor.setFilterEffect("")
                    compareFilter!!.visibility = View.GONE
                    lstBitmapWithFilter.clear()
                    if (mRvFilters!!.adapter != null) {
                        mRvFilters!!.adapter!!.notifyDataSetChanged()
                    }
                    currentMode = OperationType.NONE
                }
                OperationType.ADJUST -> {
                    mPhotoEditor.setFilterEffect("")
                    compareAdjust!!.visibility = View.GONE
                    slideDown(adjustLayout!!)
                    slideUp(mRvTools!!)
                    slideDownSaveView()
                    currentMode = OperationType.NONE
                }
                OperationType.OVERLAY -> {
                    mPhotoEditor.setFilterEffect("")
                    compareOverlay!!.visibility = View.GONE
                    lstBitmapWithOverlay.clear()
                    slideUp(mRvTools!!)
                    slideDown(overlayLayout!!)
                    slideDownSaveView()
                    mRvOverlays!!.adapter!!.notifyDataSetChanged()
                    currentMode = OperationType.NONE
                    overlayIntensity!!.visibility = View.INVISIBLE
                }
                // Back works in two steps here. With no stickers it leaves the mode at once. If
                // stickers exist while the picker is showing, the first press only hides the
                // picker and shows addNewSticker. A further press, with addNewSticker visible,
                // clears every unsaved sticker and leaves the mode.
                OperationType.STICKER -> {
                    if (mPhotoEditorView.stickers.size <= 0) {
                        slideUp(wrapStickerList!!)
                        slideDown(stickerLayout!!)
                        addNewSticker!!.visibility = View.GONE
                        mPhotoEditorView.setHandlingSticker(null)
                        slideUp(mRvTools!!)
                        mPhotoEditorView.isLocked = true
                        currentMode = OperationType.NONE
                    } else {
                        if (addNewSticker!!.visibility == View.VISIBLE) {
                            mPhotoEditorView.stickers.clear()
                            addNewSticker!!.visibility = View.GONE
                            mPhotoEditorView.setHandlingSticker(null)
                            slideUp(wrapStickerList!!)
                            slideDown(stickerLayout!!)
                            slideUp(mRvTools!!)
                            currentMode = OperationType.NONE
                        } else {
                            slideDown(wrapStickerList!!)
                            addNewSticker!!.visibility = View.VISIBLE
                        }
                    }
                    slideDownSaveView()
                    filterIntensity!!.visibility = View.INVISIBLE
                }
                // Leaving text mode without saving throws away every text sticker that has not
                // been flattened into the image.
                OperationType.TEXT -> {
                    if (!mPhotoEditorView.stickers.isEmpty()) {
                        mPhotoEditorView.stickers.clear()
                        mPhotoEditorView.setHandlingSticker(null)
                    }
                    slideDown(textLayout!!)
                    addNewText!!.visibility = View.GONE
                    mPhotoEditorView.setHandlingSticker(null)
                    slideUp(mRvTools!!)
                    mPhotoEditorView.isLocked = true
                    slideDownSaveView()
                    currentMode = OperationType.NONE
                }
                // Exiting the brush without saving drops the strokes with clearBrushAllViews. It
                // also anchors the photo's bottom to the tool list again and refits the image.
                OperationType.BRUSH -> {
                    slideDown(brushLayout!!)
                    slideUp(mRvTools!!)
                    slideDownSaveControl()
                    undo!!.visibility = View.GONE
                    redo!!.visibility = View.GONE
                    erase!!.visibility = View.GONE

                    mPhotoEditor.setBrushDrawingMode(false)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(mRootView)
                    if (!SharePreferenceUtil.isPurchased(applicationContext)) {
                        constraintSet.connect(
                            wrapPhotoView!!.id,
                            ConstraintSet.TOP,
                            mRootView!!.id,
                            ConstraintSet.TOP,
                            SystemUtil.dpToPx(applicationContext, 50)
                        )
                    } else {
                        constraintSet.connect(
                            wrapPhotoView!!.id,
                            ConstraintSet.TOP,
                            mRootView!!.id,
                            ConstraintSet.TOP, 0
                        )
                    }
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.LEFT,
                        mRootView!!.id,
                        ConstraintSet.LEFT, 0
                    )
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.BOTTOM,
                        mRvTools!!.id,
                        ConstraintSet.TOP, 0
                    )
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.RIGHT,
                        mRootView!!.id,
                        ConstraintSet.RIGHT, 0
                    )
                    constraintSet.applyTo(mRootView)

                    mPhotoEditor.clearBrushAllViews()
                    slideDownSaveView()
                    currentMode = OperationType.NONE
                    updateLayout()
                }
                // Dialog-based modes and NONE land here, so a back press on the main screen, or
                // while such a mode is set, asks before leaving.
                OperationType.SPLASH, OperationType.BLUR, OperationType.MOSAIC, OperationType.CROP,
                OperationType.INSTA, OperationType.COLOR,
                OperationType.BEAUTY, OperationType.NONE -> {
                    showDiscardDialog()
                }
                else -> run {
                    setResult(Activity.RESULT_CANCELED)
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Discard sets currentMode to null before finish, so onBackPressed ignores any further presses
     * while closing. Cancel only dismisses the dialog and leaves the mode as it was.
     */
    private fun showDiscardDialog() {
        val discardAlert = android.app.AlertDialog.Builder(this@EditorPhotoActivity)
            .setMessage(R.string.dialog_discard_title)
            .setPositiveButton(R.string.discard) { p1: DialogInterface?, p2: Int ->
                currentMode = null
                finish()
            }
            .setNegativeButton("Cancel") { p1: DialogInterface, p2: Int -> p1.dismiss() }
            .create()
        discardAlert.show()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, so colorCode
     * must be in a form it accepts, such as "#RRGGBB".
     */
    override fun onColorChanged(colorCode: String) {
        mPhotoEditor.setBrushColor(Color.parseColor(colorCode))
    }

    /**
     * The beauty, mosaic and splash callbacks only swap in the returned bitmap and reset the mode.
     * The insta and crop callbacks also call updateLayout, which refits the view when the image's
     * proportions change.
     */
    override fun onBeautySave(bitmap: Bitmap) {
        mPhotoEditorView.setImageSource(bitmap)
        currentMode = OperationType.NONE
    }

    fun hideBanner() {
        oneBannerContainer!!.visibility = View.GONE
    }

    /**
     * A granted permission starts the same save task as the save button, whatever the type. A
     * denial does nothing.
     */
    override fun isPermissionGranted(isGrantedPermission: Boolean, type: String?) {
        if (isGrantedPermission) {
            SaveBitmapAsFile().execute()
        }
    }

    override fun onSaveMosaic(bitmap: Bitmap) {
        mPhotoEditorView.setImageSource(bitmap)
        currentMode = OperationType.NONE
    }

    override fun onSaveSplash(bitmap: Bitmap) {
        mPhotoEditorView.setImageSource(bitmap)
        currentMode = OperationType.NONE
    }

    override fun instaSavedBitmap(bitmap: Bitmap) {
        mPhotoEditorView.setImageSource(bitmap)
        currentMode = OperationType.NONE
        updateLayout()
    }

    /**
     * Moves the slider to the model's stored fraction. Example: max 100 and intensity 0.5 give
     * progress 50. If that changes the progress, the adjust listener fires and applies 0.5 back to
     * the editor.
     */
    override fun onAdjustSelected(adjustModel: AdjustAdapter.AdjustModel) {
        Log.d(
            "XXXXXXXX",
            "onAdjustSelected " + adjustModel.slierIntensity + " " + adjustSeekBar!!.max
        )
        adjustSeekBar!!.progress = (adjustSeekBar!!.max * adjustModel.slierIntensity).toInt()
    }

    override fun onMagicChanged(model: DrawBitmapModel) {
        mPhotoEditor.setBrushMagic(model)
    }

    override fun finishCrop(bitmap: Bitmap) {
        mPhotoEditorView.setImageSource(bitmap)
        currentMode = OperationType.NONE
        updateLayout()
    }

    /**
     * Close buttons all go through onBackPressed, so closing a panel behaves exactly like back.
     * Save buttons write the current preview into the source bitmap and return the screen to NONE.
     */
    override fun onClick(view: View) {
        when (view.id) {
            ResourceId.imgCloseText, ResourceId.imgCloseAdjust, ResourceId.imgCloseSticker, ResourceId.imgCloseBrush, ResourceId.imgCloseFilter, ResourceId.imgCloseOverlay -> {
                slideDownSaveView()
                onBackPressed()
            }
            // The task starts before the panel closes and the mode resets, but the filtered bitmap
            // replaces the source only later, in SaveFilterAsBitmap.onPostExecute.
            ResourceId.imgSaveFilter -> {
                SaveFilterAsBitmap().execute()
                compareFilter!!.visibility = View.GONE
                slideDown(filterLayout!!)
                slideUp(mRvTools!!)
                slideDownSaveView()
                currentMode = OperationType.NONE
            }
            // onClick already runs on the UI thread, so runOnUiThread runs the block at once.
            // getDrawBitmap merges the strokes onto the current bitmap, which becomes the new
            // source. The strokes are then cleared and the photo's bottom is anchored back to the
            // tool list.
            ResourceId.imgSaveBrush -> {
                showLoading(true)
                runOnUiThread {
                    mPhotoEditor.setBrushDrawingMode(false)
                    undo!!.visibility = View.GONE
                    redo!!.visibility = View.GONE
                    erase!!.visibility = View.GONE
                    slideDown(brushLayout!!)
                    slideUp(mRvTools!!)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(mRootView)
                    if (!SharePreferenceUtil.isPurchased(applicationContext)) {
                        constraintSet.connect(
                            wrapPhotoView!!.id,
                            ConstraintSet.TOP,
                            mRootView.id,
                            ConstraintSet.TOP,
                            SystemUtil.dpToPx(applicationContext, 50)
                        )
                    } else {
                        constraintSet.connect(
                            wrapPhotoView!!.id,
                            ConstraintSet.TOP,
                            mRootView.id,
                            ConstraintSet.TOP, 0
                        )
                    }
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.LEFT,
                        mRootView.id,
                        ConstraintSet.LEFT, 0
                    )
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.BOTTOM,
                        mRvTools!!.id,
                        ConstraintSet.TOP, 0
                    )
                    constraintSet.connect(
                        wrapPhotoView!!.id,
                        ConstraintSet.RIGHT,
                        mRootView.id,
                        ConstraintSet.RIGHT, 0
                    )
                    constraintSet.applyTo(mRootView)
                    mPhotoEditorView.setImageSource(
                        mPhotoEditor.brushDrawingView.getDrawBitmap(mPhotoEditorView.currentBitmap)
                    )
                    mPhotoEditor.clearBrushAllViews()
                    showLoading(false)
                    updateLayout()
                }
                slideDownSaveView()
                currentMode = OperationType.NONE
            }
            ResourceId.imgSaveOverlay -> {
                SaveFilterAsBitmap().execute()
                slideDown(overlayLayout!!)
                slideUp(mRvTools!!)
                compareOverlay!!.visibility = View.GONE
                slideDownSaveView()
                currentMode = OperationType.NONE
            }
            ResourceId.imgSaveAdjust -> {
                SaveFilterAsBitmap().execute()
                compareAdjust!!.visibility = View.GONE
                slideDown(adjustLayout!!)
                slideUp(mRvTools!!)
                slideDownSaveView()
                currentMode = OperationType.NONE
            }
            // Deselects and locks the stickers, then flattens them into the image only if there
            // are any. The panel closes either way.
            ResourceId.imgSaveSticker -> {
                mPhotoEditorView.setHandlingSticker(null)
                mPhotoEditorView.isLocked = true
                stickerAlpha!!.visibility = View.GONE
                addNewSticker!!.visibility = View.GONE
                if (!mPhotoEditorView.stickers.isEmpty()) {
                    SaveStickerAsBitmap().execute()
                }
                slideUp(wrapStickerList!!)
                slideDown(stickerLayout!!)
                slideUp(mRvTools!!)
                slideDownSaveView()
                currentMode = OperationType.NONE
            }
            // Text is saved the same way as stickers: if any text stickers exist,
            // SaveStickerAsBitmap flattens them before the panel closes.
            ResourceId.imgSaveText -> {
                mPhotoEditorView.setHandlingSticker(null)
                mPhotoEditorView.isLocked = true
                addNewText!!.visibility = View.GONE
                if (!mPhotoEditorView.stickers.isEmpty()) {
                    SaveStickerAsBitmap().execute()
                }
                slideDown(textLayout!!)
                slideUp(mRvTools!!)
                slideDownSaveView()
                currentMode = OperationType.NONE
            }
            ResourceId.undo -> {
                mPhotoEditor.undoBrush()
            }
            ResourceId.redo -> {
                mPhotoEditor.redoBrush()
            }
        }
    }

    /**
     * run in ui thread, not allow user to touch screen
     *
     * @param showLoading
     */
    fun showLoading(showLoading: Boolean) {
        // FLAG_NOT_TOUCHABLE stops the window from taking any touch until showLoading(false)
        // clears it. Every call with true must therefore be matched by a later call with false, or
        // the screen stays unresponsive.
        if (showLoading) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            loadingView!!.visibility = View.VISIBLE
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            loadingView!!.visibility = View.GONE
        }
    }

    /**
     * After 300 ms, fits the editor view inside wrapPhotoView while keeping the GL render
     * viewport's aspect ratio. If the height at full screen width fits, the view spans the width
     * with wrap-content height. Otherwise it spans the full height with a scaled width. It always
     * ends with showLoading(false), even when an exception was caught.
     */
    fun updateLayout() {
        mPhotoEditorView.postDelayed({
            try {
                val display = windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                val screenWidth = size.x
                val wrapPhotoViewHeight = wrapPhotoView!!.height
                val imgWidth = mPhotoEditorView.glSurfaceView.renderViewport.width
                val imgHeight = mPhotoEditorView.glSurfaceView.renderViewport.height
                // Example: screen width 1080 and viewport 1000x2000 give h = 2160. If
                // wrapPhotoView is 1600 high, then 2160 > 1600, so the width becomes
                // 1600*1000/2000 = 800 at full height.
                var h = (imgHeight * screenWidth.toFloat() / imgWidth).toInt()
                if (h <= wrapPhotoViewHeight) {
                    val lp1 = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout
                            .LayoutParams.WRAP_CONTENT
                    )
                    lp1.addRule(RelativeLayout.CENTER_IN_PARENT)
                    mPhotoEditorView.layoutParams = lp1
                    mPhotoEditorView.visibility = View.VISIBLE
                } else {
                    val lp1 = RelativeLayout.LayoutParams(
                        (wrapPhotoViewHeight.toFloat() * imgWidth / imgHeight).toInt(),
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    lp1.addRule(RelativeLayout.CENTER_IN_PARENT)
                    mPhotoEditorView.layoutParams = lp1
                    mPhotoEditorView.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            showLoading(false)
        }, 300)
    }

    /**
     * Hook for subclasses. It receives the value returned by FileUtil.saveImageToStorage, or null
     * when saving threw.
     */
    open fun onSaveImageSuccess(fileResult: Pair<Uri, Long>?) {
    }

    /**
     * Writes the current bitmap to storage on a worker thread while touches are blocked. The
     * result is handed to onSaveImageSuccess.
     */
    inner class SaveBitmapAsFile :
        AsyncTask<Void?, String, Pair<Uri, Long>?>() {
        override fun doInBackground(vararg params: Void?): Pair<Uri, Long>? {
            return try {
                FileUtil.saveImageToStorage(
                    this@EditorPhotoActivity,
                    mPhotoEditorView.currentBitmap
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(fileResult: Pair<Uri, Long>?) {
            showLoading(false)
            onSaveImageSuccess(fileResult)
        }
    }

    /**
     * Builds [original, effect] off the UI thread: black-and-white for splash, blur strength 3 for
     * blur. onPostExecute puts the effect in the dialog slot that matches the mode and passes null
     * in the other.
     */
    inner class ShowSplashDialog(private val isSplash: Boolean) :
        AsyncTask<Void?, List<Bitmap>, List<Bitmap>>() {
        override fun doInBackground(vararg params: Void?): List<Bitmap> {
            val originalBitmap = mPhotoEditorView.currentBitmap
            val splashBlurBitmap: MutableList<Bitmap> = ArrayList()
            splashBlurBitmap.add(originalBitmap)
            if (isSplash) {
                splashBlurBitmap.add(
                    FilterUtils.getBlackAndWhiteImageFromBitmap(
                        originalBitmap
                    )
                )
            } else {
                val blur = 3f
                splashBlurBitmap.add(
                    FilterUtils.getBlurImageFromBitmap(
                        originalBitmap, blur
                    )
                )
            }
            return splashBlurBitmap
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(bitmaps: List<Bitmap>) {
            if (isSplash) {
                SplashDialog.show(
                    this@EditorPhotoActivity,
                    bitmaps[0],
                    null,
                    bitmaps[1],
                    this@EditorPhotoActivity,
                    true
                )
            } else {
                SplashDialog.show(
                    this@EditorPhotoActivity,
                    bitmaps[0],
                    bitmaps[1],
                    null,
                    this@EditorPhotoActivity,
                    false
                )
            }
            showLoading(false)
        }
    }

    /**
     * Builds 100x100 thumbnail previews of every overlay. The shared list is cleared and refilled
     * on the UI thread once the previews are built.
     */
    inner class LoadOverlayBitmap :
        AsyncTask<Void?, Void?, Void?>() {
        private val loadedOverlays = ArrayList<Bitmap>()

        override fun doInBackground(vararg params: Void?): Void? {
            // Every overlay preview comes from one 100x100 thumbnail of the current image, cut
            // with ThumbnailUtils.extractThumbnail.
            loadedOverlays.addAll(
                FilterUtils.getLstBitmapWithOverlay(
                    ThumbnailUtils
                        .extractThumbnail(mPhotoEditorView.currentBitmap, 100, 100)
                )
            )
            return null
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(aVoid: Void?) {
            lstBitmapWithOverlay.clear()
            lstBitmapWithOverlay.addAll(loadedOverlays)
            mRvOverlays!!.adapter = FilterViewAdapter(
                lstBitmapWithOverlay,
                this@EditorPhotoActivity,
                applicationContext,
                listOf(*FilterUtils.OVERLAY_CONFIG)
            )
            slideDown(mRvTools!!)
            slideUp(overlayLayout!!)
            compareOverlay!!.visibility = View.VISIBLE
            // Setting progress to 100 fires the overlay slider listener when the value changes, so
            // intensity is 1.0 until onFilterSelected resets the slider to 70.
            overlayIntensity!!.progress = 100
            showLoading(false)
        }
    }

    /**
     * Gives the mosaic dialog a copy of the current bitmap and a version blurred at strength 8,
     * both built off the UI thread.
     */
    inner class ShowMosaicDialog :
        AsyncTask<Void?, List<Bitmap>, List<Bitmap>>() {
        override fun doInBackground(vararg params: Void?): List<Bitmap> {
            val mosaicBitmap: MutableList<Bitmap> = ArrayList()
            mosaicBitmap.add(FilterUtils.cloneBitmap(mPhotoEditorView.currentBitmap))
            mosaicBitmap.add(
                FilterUtils.getBlurImageFromBitmap(
                    mPhotoEditorView.currentBitmap,
                    8f
                )
            )
            return mosaicBitmap
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(bitmaps: List<Bitmap>) {
            showLoading(false)
            MosaicDialog.show(
                this@EditorPhotoActivity,
                bitmaps[0],
                bitmaps[1],
                this@EditorPhotoActivity
            )
        }

    }

    /**
     * Only the blurred background (strength 5) is built off the UI thread. The dialog receives the
     * current bitmap itself, not a copy.
     */
    inner class ShowInstaDialog :
        AsyncTask<Void?, Bitmap, Bitmap?>() {
        override fun doInBackground(vararg params: Void?): Bitmap {
            return FilterUtils.getBlurImageFromBitmap(
                mPhotoEditorView.currentBitmap,
                5f
            )
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(bitmapBlur: Bitmap?) {
            showLoading(false)
            InstaDialog.show(
                this@EditorPhotoActivity,
                this@EditorPhotoActivity,
                mPhotoEditorView.currentBitmap,
                bitmapBlur
            )
        }
    }

    inner class SaveFilterAsBitmap() :
        AsyncTask<Void?, Void?, Bitmap?>() {
        override fun onPreExecute() {
            showLoading(true)
        }

        /**
         * The GL surface delivers its pixels through a callback. This background thread waits
         * until the callback has run, and the task does not finish before then.
         */
        override fun doInBackground(vararg params: Void?): Bitmap? {
            // A one-slot array carries the bitmap out of the callback, and the latch blocks this
            // worker until the callback counts it down. If the wait is interrupted, the slot may
            // still be null, and onPostExecute then leaves the source unchanged.
            val bitmapAtomicReference: Array<Bitmap?> = arrayOfNulls(1)
            val latch = CountDownLatch(1)
            mPhotoEditorView.saveGLSurfaceViewAsBitmap(object : OnSaveBitmap {

                override fun onBitmapReady(saveBitmap: Bitmap?) {
                    bitmapAtomicReference[0] = saveBitmap
                    latch.countDown()
                }
            })
            try {
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return bitmapAtomicReference[0]
        }

        /**
         * On success the filtered pixels become the new source. The live effect is then cleared so
         * it does not draw again over pixels that already contain it.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                mPhotoEditorView.setImageSource(bitmap)
                mPhotoEditorView.setFilterEffect("")
            }
            showLoading(false)
        }
    }

    /**
     * Hides the GL surface (alpha 0) and blocks touches while the stickers are flattened;
     * onPostExecute restores alpha 1.
     */
    inner class SaveStickerAsBitmap() :
        AsyncTask<Void?, Void?, Bitmap?>() {
        override fun onPreExecute() {
            mPhotoEditorView.glSurfaceView.alpha = 0.0f
            showLoading(true)
        }

        /**
         * Asks the editor for the sticker bitmap, then polls every 100 ms until the callback fills
         * the slot. An exception from the request only repeats the outer loop, so the task returns
         * only after a non-null bitmap has arrived.
         */
        override fun doInBackground(vararg params: Void?): Bitmap? {
            val bitmapAtomicReference: Array<Bitmap?> = arrayOfNulls(1)
            do {
                val bitmap = bitmapAtomicReference[0]
                if (bitmap != null) {
                    return bitmap
                }
                try {
                    mPhotoEditor.saveStickerAsBitmap { savedBitmap ->
                        bitmapAtomicReference[0] = savedBitmap
                    }
                    while (bitmapAtomicReference[0] == null) {
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                }
            } while (bitmapAtomicReference[0] == null)
            return bitmapAtomicReference[0]
        }

        /**
         * The flattened bitmap becomes the source and the sticker list is emptied, so the stickers
         * now exist only as pixels in the image.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            mPhotoEditorView.setImageSource(bitmap)
            mPhotoEditorView.stickers.clear()
            mPhotoEditorView.glSurfaceView.alpha = 1.0f
            showLoading(false)
            updateLayout()
        }
    }

    inner class LoadFilterBitmap :
        AsyncTask<Void?, Void?, ArrayList<Bitmap>?>() {
        /**
         * Builds the previews from a 100x100 thumbnail of the current image. Any exception is
         * logged and returns null, and onPostExecute then shows an error instead of the panel.
         */
        override fun doInBackground(vararg params: Void?): ArrayList<Bitmap>? {
            try {
                val lstBitmap: MutableList<Bitmap> = ArrayList(
                    FilterUtils.getLstBitmapWithFilter(
                        ThumbnailUtils.extractThumbnail(
                            mPhotoEditorView.currentBitmap,
                            100, 100
                        )
                    )
                )
                Log.d("XXXXXXXX", "LoadFilterBitmap " + lstBitmapWithFilter.size)
                return lstBitmap as ArrayList<Bitmap>?
            } catch (e: Exception) {
                Log.d("XXXXXXXX", "LoadFilterBitmap " + e.message)
            }
            return null
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        override fun onPostExecute(lstBitmap: ArrayList<Bitmap>?) {
            // On failure the panel never opens but currentMode is already FILTER, so a later back
            // press runs the FILTER branch of onBackPressed.
            if (lstBitmap == null) {
                showMessage(R.string.some_error)
            } else {
                lstBitmapWithFilter.clear()
                lstBitmapWithFilter.addAll(lstBitmap)
                mRvFilters!!.adapter = FilterViewAdapter(
                    lstBitmapWithFilter,
                    this@EditorPhotoActivity,
                    applicationContext,
                    listOf(*FilterUtils.EFFECT_CONFIGS)
                )
                slideDown(mRvTools!!)
                slideUp(filterLayout!!)
                compareFilter!!.visibility = View.VISIBLE
                filterIntensity!!.progress = 100
            }
            showLoading(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Dismisses the keyboard height provider when the screen pauses; onResume brings it back
     * through its own onResume.
     */
    override fun onPause() {
        super.onPause()
        val provider = keyboardHeightProvider!!
        Logger.instance.d("onPause")
        provider.parentView.viewTreeObserver.removeOnGlobalLayoutListener(
            KeyboardGlobalLayoutListener(provider)
        )
        provider.dismiss()
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider!!.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The native filter library calls loadImage with a file name from a filter configuration. The
     * file is opened from app assets and decoded, or null is returned if it cannot be opened.
     * loadImageOK recycles the bitmap once the library reports it has used it.
     */
    var mLoadImageCallback: CGENativeLibrary.LoadImageCallback = object : CGENativeLibrary.LoadImageCallback {
        override fun loadImage(name: String, arg: Any?): Bitmap? {
            val bitmap: Bitmap?
            try {
                bitmap = assets.open(name).use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return bitmap
        }

        override fun loadImageOK(bmp: Bitmap, arg: Any?) {
            bmp.recycle()
        }
    }

    /**
     * IS_PREVIEW_PHOTO and IS_BEAUTY_DETECT name boolean extras read in onCreate, and
     * IS_BEAUTY_DETECT is read again for the tool adapter. The photo Uri itself comes under the
     * literal key SELECTED_PHOTOS.
     */
    companion object {
        private const val TAG = "EditImageActivity"
        const val IS_PREVIEW_PHOTO = "PREVIEW_PHOTO"
        const val IS_BEAUTY_DETECT = "IS_BEAUTY_DETECT"
        const val PREVIEW_PHOTO_PATH = "PREVIEW_PHOTO_PATH"

        const val REQUEST_EDITOR_PHOTO_SDK = 2021
    }

    //Get Bitmap
    inner class OnLoadBitmapFromUri() : AsyncTask<Uri?, Bitmap?, Bitmap?>() {
        /**
         * Decodes the first Uri through MediaStore, caps the longer side at 1280 with the same
         * scaling as onActivityResult, and applies the EXIF rotation. Any exception along the way
         * yields null.
         */
        override fun doInBackground(vararg params: Uri?): Bitmap? {
            return try {
                val uri: Uri? = params[0]

                var bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)!!
                val bw: Float = bitmap.width.toFloat()
                val bh: Float = bitmap.height.toFloat()
                val maxDst: Float = 1280f
                val scale: Float = Math.max(bw / maxDst, bh / maxDst)
                if (scale > 1.0) {
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap, (bw / scale).toInt(),
                        (bh / scale).toInt(), false
                    )
                }
                val rotatedBitmap =
                    PhotoUtils.rotateBitmap(
                        bitmap,
                        contentResolver.openInputStream(uri!!).use { ExifHelper(it).getRotation() }
                    )
                // The identity check (!==) recycles the unrotated bitmap only when rotation
                // produced a separate object.
                if (rotatedBitmap !== bitmap) {
                    bitmap.recycle()
                }
                rotatedBitmap

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun onPreExecute() {
            showLoading(true)
        }

        /**
         * On null an error message is shown, but setImageSource and updateLayout still run.
         * updateLayout's showLoading(false) is what finally removes the loading view.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap == null) {
                showMessage(R.string.some_error)
            }
            mPhotoEditorView.setImageSource(bitmap)
            updateLayout()
        }
    }

    /**
     * Called with the sticker the user picked. It is wrapped in a DrawableSticker and added to the
     * view. The picker then slides down and addNewSticker is shown, which is the state
     * onBackPressed's STICKER branch checks to tell its two steps apart.
     */
    override fun addSticker(bitmap: Bitmap) {
        mPhotoEditorView.addSticker(
            DrawableSticker(
                BitmapDrawable(
                    resources,
                    bitmap
                )
            )
        )
        wrapStickerList.let { slideDown(it) };
        addNewSticker.let { it!!.visibility = View.VISIBLE; }
    }
}
