/*
 * Lets the user pick a date, time, font, text style and color, plus a date layout or a location
 * layout, and shows a live preview of the result over a blurred copy of the image. The picked
 * values are kept in fields and formatted from there. updateDatePreview or updateLocationPreview
 * then inflates the layout for the current pattern and puts it, centered, in place of
 * previewResult's only child. isDateMode decides which of the two does any work; the other returns
 * at once. On Done the preview view is snapshotted into the static lastBitmap, and the activity
 * finishes with RESULT_OK. The location style first needs both location permissions through
 * EasyPermissions, then asks for the last known location while a loading indicator and a 100 ms
 * ticker run.
 */
package com.albevio.addtextphoto.ui.edit

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.base.BaseActivity2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.fenrofen.photosdk.activity.CallbackHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.FontItem
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.utils.CommonUtils
import com.albevio.addtextphoto.utils.DialogHelper
import com.albevio.addtextphoto.utils.FileUtils
import com.albevio.addtextphoto.utils.FontTitleFunction
import com.albevio.addtextphoto.utils.DialogActionListener
import com.albevio.addtextphoto.utils.DialogButtonListener
import com.albevio.addtextphoto.utils.DialogContextListener
import com.albevio.addtextphoto.utils.SwitchingClickListener
import com.albevio.addtextphoto.utils.TagDismissAltListener
import com.albevio.addtextphoto.utils.TagDismissListener
import com.albevio.addtextphoto.utils.ListSelectionCallback
import com.albevio.addtextphoto.utils.RadioDismissListener
import app.dispatch.ResultDispatcher
import editor.EditorController
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import picker.SelectionDialog
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import snapshot.ViewSnapshotSource
import jp.wasabeef.glide.transformations.BlurTransformation
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

/**
 * Implements EasyPermissions.PermissionCallbacks so that EasyPermissions can report permission
 * results here once onRequestPermissionsResult forwards them.
 */
class DateTimeLocationFormatActivity : BaseActivity2(), EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.iv_bg)
    lateinit var ivPreview: ImageView

    @BindView(R.id.color_selected)
    lateinit var ivColor: ImageView

    @BindView(R.id.tv_pick_date)
    lateinit var tvPickDate: TextView

    @BindView(R.id.tv_pick_time)
    lateinit var tvPickTime: TextView

    @BindView(R.id.tv_pick_font)
    lateinit var tvPickFont: TextView

    @BindView(R.id.tv_pick_style)
    lateinit var tvPickStyle: TextView

    @BindView(R.id.preview_result)
    lateinit var previewResult: RelativeLayout

    @BindView(R.id.ll_style_date_time)
    lateinit var llStyleDateTime: View

    /**
     * year through minute hold the picked date and time. month is zero-based like Calendar.MONTH
     * (0 is January), and hour runs 0–23 like HOUR_OF_DAY. onCreate seeds them from the current
     * time.
     */
    @JvmField
    var year: Int = 0
    @JvmField
    var month: Int = 0
    @JvmField
    var day: Int = 0
    @JvmField
    var hour: Int = 0
    @JvmField
    var minute: Int = 0

    /**
     * Gates the previews: updateDatePreview acts only while this is true, and
     * updateLocationPreview only while it is false.
     */
    @JvmField
    var isDateMode: Boolean = true
    lateinit var calendar: Calendar
    /**
     * Set only when the starting intent carries KEY_EXTRA_URI_IMAGE. It is used just to load the
     * blurred background.
     */
    var imageUri: Uri? = null
    /**
     * Index into fontItems of the current font. It preselects that row when the font dialog opens.
     */
    var fontIndex = 0
    /**
     * Passed as the Typeface style to setTypeface, so 0–3 map to NORMAL, BOLD, ITALIC and
     * BOLD_ITALIC. The style dialog checks the matching radio button.
     */
    @JvmField
    var textStyle = 0
    var fontItems: MutableList<FontItem> = mutableListOf()
    /**
     * When this is null, applyTextStyle keeps whatever typeface the TextView already has.
     */
    var typeface: Typeface? = null
    lateinit var locationClient: FusedLocationProviderClient
    var geocoder: Geocoder? = null
    /**
     * Volatile so that a write from one thread is seen by reads on other threads. It is reset to
     * false at the start of each location request.
     */
    @Volatile
    @JvmField
    var locationLoaded: Boolean = false
    @JvmField
    var datePattern: PatternDateTime = PatternDateTime.FORMAT_1
    @JvmField
    var locationPattern: PatternDateTime = PatternDateTime.LOCATION_1
    @JvmField
    var textColor: Int = Color.WHITE
    /**
     * Formatted by both previews. Only updateDateTime rebuilds it from the picked fields; until
     * then it holds the moment the activity was created.
     */
    var date: Date = Date()
    /**
     * The most recently inflated preview. It is the view snapshotted when Done is pressed.
     */
    var previewView: View? = null
    /** Set once a date pattern was picked in the style dialog. */
    @JvmField
    var isPatternSelected: Boolean = false
    var addresses: List<Address>? = null

    /**
     * The order matters: views are bound before the toolbar and text are touched, and the fonts
     * and picked fields are set before the first preview is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_time_format)
        binder = ButterKnife.bind(this)

        // Cleared so the static field holds no snapshot from an earlier session until Done is
        // pressed in this one.
        lastBitmap = null

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.lbl_date_time)
        toolbar.setNavigationOnClickListener(MultiActionClickListener(this, 0))

        // With a URI, the background is the blurred image loaded from it. Without one, it is the
        // EditorController bitmap, center-cropped and blurred, with disk caching turned off.
        if (intent.hasExtra("KEY_EXTRA_URI_IMAGE")) {
            imageUri = intent.getParcelableExtra("KEY_EXTRA_URI_IMAGE")
            Glide.with(this)
                .asDrawable()
                .load(imageUri)
                .apply(RequestOptions().transform(BlurTransformation(3)))
                .into(ivPreview)
        } else {
            Glide.with(this).asDrawable()
                .load(EditorController.getInstance().bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply(RequestOptions().centerCrop().transform(BlurTransformation(3)))
                .into(ivPreview)
        }

        // The font list is the bundled defaults followed by any fonts saved as JSON in
        // preferences. A missing or empty saved value gives an empty list, so addAll always gets a
        // list.
        fontItems = CommonUtils.loadDefaultFonts().toMutableList()
        val fontItemsSaved = SharedPreference.preferences.getString("KEY_LIST_FONT_ITEM_USE", "")
        val savedFonts: List<FontItem> =
            if (TextUtils.isEmpty(fontItemsSaved)) {
                emptyList()
            } else {
                val getListFontItem = object : TypeToken<List<FontItem>>() {}
                Gson().fromJson(fontItemsSaved, getListFontItem.type)
            }
        fontItems.addAll(savedFonts)

        // Relies on the default list having at least one entry. Its first font starts selected,
        // which matches fontIndex 0.
        typeface = Typeface.createFromAsset(this.assets, "fonts/" + fontItems[0].files.regular)
        tvPickFont.text = fontItems[0].title

        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        updateDatePreview()
        showDate()
        showTime()
    }

    /**
     * Converts the 24-hour field to a 12-hour label. For example, 0 gives "12 : mm AM", 12 gives
     * "12 : mm PM", and 15 with minute 7 gives "3 : 07 PM".
     */
    fun showTime() {
        var pm = "AM"
        var nhour = hour
        when {
            nhour == 0 -> {
                nhour += 12
            }
            nhour == 12 -> pm = "PM"
            nhour > 12 -> {
                nhour -= 12
                pm = "PM"
            }
        }

        // Minutes below 10 get a leading zero, so 5 becomes "05". Hours are not padded.
        var snMinute = minute.toString()

        if (minute < 10) {
            snMinute = "0$snMinute"
        }

        val strText = "$nhour : $snMinute $pm"
        tvPickTime.text = strText
    }

    /**
     * Built once when the activity is constructed, and reused by every date and time dialog.
     */
    val dateSetListener = DateSetListener(this)

    val timeSetListener = TimeSetListener(this)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    /**
     * The snapshot is taken on the main thread, because Android views may only be read or drawn
     * there. A success stores the bitmap, sets RESULT_OK and finishes; an error goes to
     * ResultDispatcher. The subscription is kept in disposables.
     */
    private fun createLastBitmap(viewChild: View?) {
        disposables.add(
            Observable.create(ViewSnapshotSource(viewChild, 3))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<Bitmap> { bitmap -> lastBitmap = bitmap; setResult(RESULT_OK); finish() },
                    ResultDispatcher(this, 5)
                )
        )
    }

    /**
     * Only the Done item acts. Every item is still reported as handled; Up navigation goes through
     * the toolbar listener instead.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select) {
            createLastBitmap(previewView)
        }
        return true
    }


    /**
     * A single handler for all seven picker controls, routed by view id.
     */
    @OnClick(R.id.tv_pick_time, R.id.tv_pick_date, R.id.tv_pick_font,
        R.id.tv_pick_style, R.id.btn_style_date_time, R.id.ll_pick_color, R.id.btn_style_location)
    fun onClickView(v: View) {
        when(v.id) {
            R.id.tv_pick_time -> {
                // The false argument opens the picker in 12-hour mode, which matches the AM/PM
                // label that showTime writes.
                val timePickerDialog = TimePickerDialog(this, timeSetListener, hour, minute, false)
                timePickerDialog.show()
            }

            R.id.tv_pick_date -> {
                // DatePickerDialog takes a zero-based month, the same convention the month field
                // uses, so no conversion is needed.
                val datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, day)
                datePickerDialog.show()
            }

            R.id.tv_pick_font -> {
                // On selection, a font without a zip file is loaded from the bundled assets;
                // otherwise it is loaded from the path getPathFileFont returns. If that path is
                // null, the typeface is left unchanged. Either way the date preview is rebuilt.
                val fontSelectCallback = object : SelectionDialog {
                    override fun onSelectedItem(item: FontItem, index: Int) {
                        fontIndex = index
                        tvPickFont.text = item.title
                        if (TextUtils.isEmpty(item.zipFile)) {
                            typeface = Typeface.createFromAsset(assets, "fonts/" + item.files.regular)
                        } else {
                            item.getPathFileFont(this@DateTimeLocationFormatActivity)?.let {
                                typeface = FileUtils.loadTypeface(this@DateTimeLocationFormatActivity, it.absolutePath)
                            }
                        }
                        updateDatePreview()
                    }
                }
                val titles = ArrayList<Any?>()
                var fontTitles: List<Any?> = titles
                // Both branches list the titles in fontItems order, so a row index in the dialog
                // is also an index into fontItems.
                if (Build.VERSION.SDK_INT >= 24) {
                    fontTitles = fontItems.stream().map(FontTitleFunction()).collect(Collectors.toList())
                } else {
                    for (fontItem in fontItems) {
                        titles.add(fontItem.title)
                    }
                }
                val builder = MaterialDialog.Builder(this)
                builder.title(R.string.lbl_font)
                builder.items(fontTitles)
                // Preselects the current font. ListSelectionCallback gets both the callback and
                // fontItems.
                builder.itemsCallbackSingleChoice(fontIndex, ListSelectionCallback(fontSelectCallback, fontItems))
                builder.build().show()
            }

            R.id.tv_pick_style -> {
                val styleListener = StyleRadioChangeListener(this)
                val builder = MaterialDialog.Builder(this)
                builder.customView(R.layout.dialog_style_text, true)
                val dialog = builder.build()
                // If the dialog has no custom view, the click is dropped and nothing is shown.
                val customView = dialog.customView ?: return
                val radioGroup: RadioGroup = customView.findViewById(R.id.rg_style)
                val rbStyle1: CompoundButton = customView.findViewById<RadioButton>(R.id.rb_style1)
                val rbStyle2: CompoundButton = customView.findViewById<RadioButton>(R.id.rb_style2)
                val rbStyle3: CompoundButton = customView.findViewById<RadioButton>(R.id.rb_style3)
                val rbStyle4: CompoundButton = customView.findViewById<RadioButton>(R.id.rb_style4)
                // A textStyle outside 0–3 leaves every radio button unchecked.
                when (textStyle) {
                    0 -> rbStyle1.isChecked = true
                    1 -> rbStyle2.isChecked = true
                    2 -> rbStyle3.isChecked = true
                    3 -> rbStyle4.isChecked = true
                }
                radioGroup.setOnCheckedChangeListener(RadioDismissListener(styleListener, dialog))
                dialog.show()
            }

            R.id.ll_pick_color -> {
                DialogHelper.showColorPickerDialog(this,
                    ColorPickListener(this))
            }

            // Opens a dialog showing each of the eight date patterns rendered with the picked date
            // and time. Tapping a row passes it to datePatternListener.
            R.id.btn_style_date_time -> {
                logEvent("DATE_TIME_STYLE_CLICK")
                val datePatternListener = EditorClickListener(this, 0)
                val builder = MaterialDialog.Builder(this)
                builder.customView(R.layout.dialog_date_time_format, true)
                val dialog = builder.build()
                val customView = dialog.customView ?: return
                // Built from the picked fields rather than from date, so the samples show the
                // current picks even before updateDateTime runs. This local shadows the calendar
                // field.
                val calendar = GregorianCalendar()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                val time = calendar.time
                customView.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }

                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                customView.findViewById<TextView>(R.id.tv_time).text = timeFormat.format(time)
                customView.findViewById<TextView>(R.id.tv_date).text =
                    SimpleDateFormat("yyyy\nMMM dd", Locale.getDefault()).format(time)
                // Rows 1 and 4 tag the clicked view with their pattern, pass it to
                // datePatternListener, then close the dialog. The other rows hand the click to
                // helper listener objects that are given the dialog.
                customView.findViewById<View>(R.id.rl_form_1)
                    .setOnClickListener { v -> v.tag = PatternDateTime.FORMAT_1; datePatternListener.onClick(v); dialog.dismiss() }

                customView.findViewById<TextView>(R.id.tv_time2).text = timeFormat.format(time)
                customView.findViewById<TextView>(R.id.tv_date2).text =
                    SimpleDateFormat("MMM dd", Locale.getDefault()).format(time)
                customView.findViewById<View>(R.id.rl_form_2)
                    .setOnClickListener(SwitchingClickListener(0, datePatternListener, dialog))

                val tvDay: TextView = customView.findViewById(R.id.tv_date3)
                val tvYearMonth: TextView = customView.findViewById(R.id.tv_year_month)
                // Pads single-digit days, so day 7 shows "07 ".
                tvDay.text = String.format("%s ", if (day >= 10) day else "0$day")
                tvYearMonth.text = SimpleDateFormat("MMM\nyyyy", Locale.getDefault()).format(time)
                customView.findViewById<View>(R.id.rl_form_3)
                    .setOnClickListener(TagDismissListener(datePatternListener, dialog))

                val format4 = SimpleDateFormat(PatternDateTime.FORMAT_4.format, Locale.getDefault())
                customView.findViewById<TextView>(R.id.tv_form_4).text = format4.format(time)
                customView.findViewById<View>(R.id.rl_form_4)
                    .setOnClickListener { v -> v.tag = PatternDateTime.FORMAT_4; datePatternListener.onClick(v); dialog.dismiss() }

                val format5 = SimpleDateFormat(PatternDateTime.FORMAT_5.format, Locale.getDefault())
                customView.findViewById<TextView>(R.id.tv_form_5).text = format5.format(time)
                customView.findViewById<View>(R.id.rl_form_5)
                    .setOnClickListener(DialogButtonListener(datePatternListener, dialog))

                val format6 = SimpleDateFormat(PatternDateTime.FORMAT_6.format, Locale.getDefault())
                customView.findViewById<TextView>(R.id.tv_form_6).text = format6.format(time)
                customView.findViewById<View>(R.id.rl_form_6)
                    .setOnClickListener(DialogActionListener(datePatternListener, dialog, 1))

                val format7 = SimpleDateFormat(PatternDateTime.FORMAT_7.format, Locale.getDefault())
                customView.findViewById<TextView>(R.id.tv_form_7).text = format7.format(time)
                customView.findViewById<View>(R.id.rl_form_7)
                    .setOnClickListener(DialogContextListener(1, datePatternListener, dialog))

                val format8 = SimpleDateFormat(PatternDateTime.FORMAT_8.format, Locale.getDefault())
                customView.findViewById<TextView>(R.id.tv_form_8).text = format8.format(time)
                customView.findViewById<View>(R.id.rl_form_8)
                    .setOnClickListener(TagDismissAltListener(datePatternListener, dialog))

                dialog.show()
            }
            // Location styles start from the permission request. Once both permissions are
            // granted, the lookup begins.
            R.id.btn_style_location -> {
                logEvent("LOCATION_STYLE_CLICK")
                requestLocationPermission()
            }
        }
    }

    /**
     * Left empty: the annotated requestLocationPermission is what re-runs after a grant.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Opens the app settings dialog when at least one denied permission no longer shows a
     * rationale, that is, when asking again in-app would not prompt the user.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val permissionHelper = PermissionHelper.newInstance(this)
        if (!perms.all { permissionHelper.shouldShowRequestPermissionRationale(it) }) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Hands the result to EasyPermissions. It calls the callbacks above and, once every permission
     * for request code 1003 is granted, re-invokes the method annotated with 1003.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Needs both coarse and fine location. Without them, it requests both under code 1003, and
     * this method runs again after they are granted.
     */
    @AfterPermissionGranted(1003)
    fun requestLocationPermission() {
        val location1Permission = Manifest.permission.ACCESS_COARSE_LOCATION
        val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
        if (EasyPermissions.hasPermissions(this, location1Permission, locationPermission)) {
            this.locationLoaded = false
            geocoder = Geocoder(this)
            locationClient = LocationServices.getFusedLocationProviderClient(this)
            // Both permissions are checked directly right before lastLocation is read. The success
            // listener is scoped to this activity, so the Task API removes it when the activity
            // stops.
            if (ContextCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, location1Permission) == PackageManager.PERMISSION_GRANTED) {
                locationClient.lastLocation.addOnSuccessListener(this, CallbackHandler(this, 5))
            }
            // The loading indicator is shown before a 100 ms ticker whose ticks arrive on the
            // main thread, where the views are updated.
            showLoading()
            // Emits a tick every 100 ms on the computation scheduler. The ticks are observed on
            // the main thread.
            val timerObservable = Observable.interval(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = HideLoadingTask(this)
            // doFinally runs HideLoadingTask when the ticker ends by completion, error or
            // disposal. The ticks themselves go to LocationObserver.
            timerObservable.doFinally(observer)
                .subscribe(LocationObserver(this))
        } else {
            EasyPermissions.requestPermissions(this, "${getString(R.string.request_permission_to_access_external_store)}\n", 1003, location1Permission, locationPermission)
        }
    }

    /** Shows why the location could not be read (the location lookup reports here). */
    fun showError(message: String?) {
        showMessage(message)
    }

    /**
     * Rebuilds date from the picked fields. Seconds and milliseconds come from the current time,
     * because GregorianCalendar() starts at now.
     */
    fun updateDateTime() {
        val calendar = GregorianCalendar()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        date = calendar.time
    }

    /**
     * Inflates the layout for datePattern, fills it from date, applies the color, font and style,
     * then replaces previewResult's content with it.
     */
    fun updateDatePreview() {
        if (!isDateMode) {
            return
        }
        // Every time shown in the preview uses the 24-hour HH:mm form, whatever the pattern.
        val formatDate = SimpleDateFormat("HH:mm", Locale.getDefault())
        when (datePattern) {
            PatternDateTime.FORMAT_1 -> {
                // Inflating with previewResult as the parent but without attaching creates layout
                // params that fit it; the view is added further down.
                val view = LayoutInflater.from(this).inflate(R.layout.date_time_format_1, previewResult, false)
                previewView = view
                val tvTime: TextView = view.findViewById(R.id.tv_time)
                val tvDate: TextView = view.findViewById(R.id.tv_date)

                tvTime.text = String.format("%s ", formatDate.format(date))
                val dateStr = SimpleDateFormat(datePattern.format, Locale.getDefault()).format(date)
                tvDate.text = String.format("%s ", dateStr)

                applyTextStyle(tvTime)
                applyTextStyle(tvDate)
            }
            PatternDateTime.FORMAT_2 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.date_time_format_2, previewResult, false)
                previewView = view
                var tvTime: TextView = view.findViewById(R.id.tv_time2)
                var tvDate: TextView = view.findViewById(R.id.tv_date2)

                tvTime.text = String.format("%s ", formatDate.format(date))
                val dateStr = SimpleDateFormat(datePattern.format, Locale.getDefault()).format(date)
                tvDate.text = String.format("%s ", dateStr)

                applyTextStyle(tvTime)
                applyTextStyle(tvDate)
            }
            PatternDateTime.FORMAT_3 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.date_time_format_3, previewResult, false)
                previewView = view
                var tvTime: TextView = view.findViewById(R.id.tv_date3)
                var tvDate: TextView = view.findViewById(R.id.tv_year_month)

                // FORMAT_3 takes its day number from the day field, padded to two digits, not from
                // date.
                var dayStr = if (day >= 10) day else "0$day"
                tvTime.text = String.format("%s ", dayStr)
                val dateStr = SimpleDateFormat(datePattern.format, Locale.getDefault()).format(date)
                tvDate.text = String.format("%s ", dateStr)

                applyTextStyle(tvTime)
                applyTextStyle(tvDate)
            }
            // These five share one layout, and only the pattern string differs. For example,
            // FORMAT_8 gives "03:05 PM " for 15:05. Patterns not listed here, the location ones,
            // keep the previous previewView.
            PatternDateTime.FORMAT_4, PatternDateTime.FORMAT_5,
            PatternDateTime.FORMAT_6, PatternDateTime.FORMAT_7, PatternDateTime.FORMAT_8 -> {
                val patter: String = datePattern.format
                val view = LayoutInflater.from(this).inflate(R.layout.date_time_format_other, previewResult, false)
                previewView = view
                val dateStr = SimpleDateFormat(patter, Locale.getDefault()).format(date)
                var tvTime: TextView = view.findViewById(R.id.tv_time)

                tvTime.text = String.format("%s ", dateStr)

                applyTextStyle(tvTime)
            }
            else -> {  }
        }

        // Exactly one preview child is kept, centered in previewResult.
        previewResult.removeAllViews()
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        previewResult.addView(previewView, layoutParams)
    }

    /** Shows the date preview in the picked pattern (date mode). */
    fun updatePreview() {
        updateDatePreview()
    }

    /** Shows the location preview again, whose patterns print the picked date (location mode). */
    fun updateFormats() {
        updateLocationPreview()
    }

    /**
     * Builds the location preview for locationPattern. City and country come from shared
     * preferences, and any dates come from date. Text color, font and style are not applied here.
     */
    fun updateLocationPreview() {
        if (isDateMode) {
            return
        }

        // Hides the date style controls while a location layout is shown.
        if (llStyleDateTime.visibility == View.VISIBLE)
            llStyleDateTime.visibility = View.GONE

        when (locationPattern) {
            // LOCATION_1 shows only the saved city. Its format string is never given to
            // SimpleDateFormat.
            PatternDateTime.LOCATION_1 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_location_format_1, previewResult, false)
                previewView = view
                val cityText: TextView = view.findViewById(R.id.tv_city)
                val currentCity = SharedPreference.preferences.getString("KEY_CURRENT_CITY", "")
                cityText.text = currentCity
            }
            PatternDateTime.LOCATION_2 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_location_format_2, previewResult, false)
                previewView = view
                val timeText: TextView = view.findViewById(R.id.tv_date_time)
                val dateStr = SimpleDateFormat(locationPattern.format, Locale.getDefault()).format(date)
                timeText.text = dateStr
                val cityText: TextView = view.findViewById(R.id.tv_city_2)
                val currentCity = SharedPreference.preferences.getString("KEY_CURRENT_CITY", "")
                cityText.text = currentCity
            }
            PatternDateTime.LOCATION_3 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_location_format_3, previewResult, false)
                previewView = view
                val timeText: TextView = view.findViewById(R.id.tv_date_3)
                val dateStr = SimpleDateFormat(locationPattern.format, Locale.getDefault()).format(date)
                timeText.text = dateStr
                val cityText: TextView = view.findViewById(R.id.tv_city_3)
                val currentCity = SharedPreference.preferences.getString("KEY_CURRENT_CITY", "")
                cityText.text = currentCity
            }
            // LOCATION_4 ignores its enum format and uses two fixed patterns instead: "dd MMM" for
            // the date line and "yyyy" for the year line.
            PatternDateTime.LOCATION_4 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_location_format_4, previewResult, false)
                previewView = view
                val date4Format = SimpleDateFormat("dd MMM", Locale.getDefault())
                val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                val timeText: TextView = view.findViewById(R.id.tv_date_4)
                var dateStr = date4Format.format(date)
                timeText.text = dateStr
                val yearText: TextView = view.findViewById(R.id.tv_year)
                dateStr = yearFormat.format(date)
                yearText.text = dateStr
                val cityText: TextView = view.findViewById(R.id.tv_city_4)
                val currentCity = SharedPreference.preferences.getString("KEY_CURRENT_CITY", "")
                cityText.text = currentCity
            }
            // The only layout that also shows the saved country. It is empty when
            // KEY_CURRENT_COUNTRY is missing.
            PatternDateTime.LOCATION_5 -> {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_location_format_5, previewResult, false)
                previewView = view
                val timeText: TextView = view.findViewById(R.id.tv_date_5)
                val dateStr = SimpleDateFormat(locationPattern.format, Locale.getDefault()).format(date)
                timeText.text = dateStr
                val cityText: TextView = view.findViewById(R.id.tv_city_5)
                val sp = SharedPreference.preferences
                cityText.text = sp.getString("KEY_CURRENT_CITY", "")
                val cityCountry: TextView = view.findViewById(R.id.tv_country)
                cityCountry.text = sp.getString("KEY_CURRENT_COUNTRY", "")
            }
            else -> {}
        }

        previewResult.removeAllViews()
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)

        previewResult.addView(previewView, layoutParams)
    }

    /**
     * Used by every date preview text. Because textStyle is passed as the style flag, a bundled
     * regular font can be shown bold or italic.
     */
    fun applyTextStyle(textView: TextView) {
        textView.setTextColor(textColor)
        val tf = typeface ?: textView.typeface
        textView.setTypeface(tf, textStyle)
    }

    companion object {
        /**
         * Static, so it outlives this activity instance. onCreate clears it, and a successful Done
         * snapshot sets it.
         */
        @JvmField
        var lastBitmap: Bitmap? = null

        /**
         * Does the same work as the font dialog's callback, but on a given activity: it updates
         * the index, the label and the typeface, then rebuilds the date preview.
         */
        @JvmStatic
        fun applyFont(activity: DateTimeLocationFormatActivity, fontItem: FontItem, index: Int) {
            activity.fontIndex = index
            activity.tvPickFont.text = fontItem.title
            if (TextUtils.isEmpty(fontItem.zipFile)) {
                activity.typeface = Typeface.createFromAsset(activity.assets, "fonts/" + fontItem.files.regular)
            } else {
                fontItem.getPathFileFont(activity)?.let {
                    activity.typeface = FileUtils.loadTypeface(activity, it.absolutePath)
                }
            }
            activity.updateDatePreview()
        }
    }

    /**
     * Shows the date as year.month.day, with month 1-based and padded. For example, month 2 and
     * day 5 give "year.03.5"; the day is not padded.
     */
    fun showDate() {
        var n = "${month + 1}"

        if (month + 1 < 10) {
            n = "0$n"
        }

        // Locale.US keeps the %d digits Western Arabic whatever the device locale is.
        tvPickDate.text = String.format(Locale.US, "%d.%s.%d", year, n, day)
    }

    /**
     * Each constant carries a SimpleDateFormat pattern. FORMAT_1 to FORMAT_8 serve the date
     * previews and LOCATION_2, 3 and 5 the location previews. In patterns with "a", "hh" is a
     * 12-hour clock, for example "MMM dd, yyyy, hh:mm a".
     */
    enum class PatternDateTime(val format: String) {
        FORMAT_1("yyyy\nMMM dd"),
        FORMAT_2("MMM dd"),
        FORMAT_3("MMM\nyyyy"),
        FORMAT_4("MMM dd, yyyy, hh:mm a"),
        FORMAT_5("dd MMM yyyy, hh:mm a"),
        FORMAT_6("MMM dd, yyyy"),
        FORMAT_7("dd MMM yyy"),
        FORMAT_8("hh:mm a"),
        /**
         * LOCATION_1 and LOCATION_4 hold strings that are not date patterns; updateLocationPreview
         * never formats with them.
         */
        LOCATION_1("1"),
        //format 2
        LOCATION_2("HH:mm MMM dd, yyyy"),
        //format 3
        LOCATION_3("dd MMM yyyy"),
        //format 4
        LOCATION_4("4"),
        //format 5
        LOCATION_5("HH:mm MMMM dd, yyyy"),
    }
}
