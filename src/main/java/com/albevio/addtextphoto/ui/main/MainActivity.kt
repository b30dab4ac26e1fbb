/*
 * Home screen activity. It sets up the drawer, a native ad slot for users who have not bought the
 * app, a sticker-group list fed by GroupStickerViewModel's LiveData, and background Rx preloads of
 * configs, ads and update data. Each home action stores a code in selectedSource (and, for the
 * editor paths, imageOption), then calls requestPermission. requestPermission calls
 * launchImageSource only when every required media and camera permission is held, and
 * launchImageSource opens a picker, the camera or another screen based on that code. Results
 * return through onActivityResult, keyed by request code. cameraImageFile is carried from camera
 * launch to camera result, including across activity recreation.
 */
package com.albevio.addtextphoto.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import alarm.AlarmScheduler
import app.base.BaseActivity2

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.core.adslib.sdk.NetworkUtil
import com.bumptech.glide.Glide
import com.core.adslib.sdk.ConstantAds
import com.core.adslib.sdk.important.NativeAdsManagerWithPlaceHolder
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenrofen.photosdk.activity.ClickHandler
import com.albevio.addtextphoto.BuildConfig
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.Photo
import com.albevio.addtextphoto.data.db.entity.GroupSticker
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.inapp_update.InAppUpdateManager
import com.albevio.addtextphoto.inapp_update.InappConstants
import com.albevio.addtextphoto.ui.customview.ItemNav
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity
import com.albevio.addtextphoto.ui.image_server.ImageFromServerActivity
import com.albevio.addtextphoto.ui.imagechoose.MainImageChooseActivity
import com.albevio.addtextphoto.ui.language.ChangeLanguageDialogFragment
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity
import com.albevio.addtextphoto.ui.puchased.PackagePuchasedActivity
import com.albevio.addtextphoto.ui.result.AfterSavingActivity
import com.albevio.addtextphoto.ui.store.ShopActivity
import com.albevio.addtextphoto.utils.CommonUtils
import com.albevio.addtextphoto.utils.DismissClickListener
import com.albevio.addtextphoto.utils.FileUtils
import com.albevio.addtextphoto.utils.ImageCacheWriter
import com.albevio.addtextphoto.utils.OpenAppSettingsListener
import com.albevio.addtextphoto.utils.OptionImage

import event.InstallStatusEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import picker.ImagePickerUtils
import repository.AppDataManager
import storage.StorageInitializer

/**
 * Implements UpdateCallback so InAppUpdateManager can report back. Its two callbacks are reached
 * only after launchImageSource, with selectedSource 0, registers this activity as updateCallback.
 */
class MainActivity : BaseActivity2(), InAppUpdateManager.UpdateCallback {
    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.iv_top_thumb)
    lateinit var ivTopThumb: ImageView

    @BindView(R.id.rl_scroll_main)
    lateinit var rlScrollMain: RecyclerView

    @BindView(R.id.ad_native_container)
    lateinit var adNativeContainer: NativeContainerWithPlaceholder

    @BindView(R.id.tv_version)
    lateinit var tvVersion: TextView

    /**
     * itemNavPro and itemRestore have opposite visibility. onResume shows the pro entry and hides
     * restore until the purchase flag is set, then reverses both.
     */
    @BindView(R.id.item_nav_pro_version)
    lateinit var itemNavPro: ItemNav

    @BindView(R.id.item_nav_restore)
    lateinit var itemRestore: ItemNav

    @BindView(R.id.item_nav_change_language)
    lateinit var itemLanguage: ItemNav

    /**
     * Label prefix that onCreate puts before the build string in tvVersion.
     */
    @BindString(R.string.lbl_version)
    lateinit var lblVersion: String

    @BindView(R.id.iv_pro)
    lateinit var ivPro: ImageView

    /**
     * Source codes read by launchImageSource: 0 starts the update check, 1 is create or edit
     * (split by imageOption), 2 is the gallery, 3 is my creative, 5 is the camera. Any other value
     * opens nothing. The value stays until the next tap, so a later permission grant reopens the
     * last chosen source.
     */
    var selectedSource: Int = 0
    /**
     * Replaced by a new adapter on each LiveData emission. mSelectedPosition is -1 until
     * onStickerClicked records the tapped row, and the 1500 result redraws only when it is not -1.
     */
    private var mStickerAdapter: StickerMainAdapter? = null
    private var mSelectedPosition = -1


    /**
     * Lazy, so the scheduler is built on first use. onCreate uses it to cancel any pending
     * reminder, and onDestroy uses it to set the next one.
     */
    private val localNotification by lazy {
        AlarmScheduler(this)
    }

    // reminder time: one day from now
    private val nextNotificationTime: Long = Calendar.getInstance().timeInMillis + 86400000L

    /**
     * ButterKnife connects these ids to onClickView when ButterKnife.bind runs in onCreate. Until
     * then no click reaches this method.
     */
    @OnClick(
        R.id.btn_camera,
        R.id.btn_more_app,
        R.id.btn_photo_editor,
        R.id.btn_shop,
        R.id.tv_more,
        R.id.cv_background,
        R.id.cv_create_text,
        R.id.cv_gallery,
        R.id.cv_my_creative,
        R.id.cv_rate_app,
        R.id.item_nav_restore,
        R.id.iv_pro,
        R.id.iv_show_menu,
        R.id.tv_update
    )
    fun onClickView(view: View) {
        // Decodes a Base64 constant and compares it with the running package name; a mismatch
        // calls finish().
        val decodedBytes = Base64.decode("Y29tLnRleHR0b3Bob3RvLmFkZHRleHRwaG90bw==", 0)
        val decodedValue = String(decodedBytes, StandardCharsets.UTF_8)
        if (!TextUtils.equals(packageName, decodedValue)) {
            finish()
        }
        when (view.id) {
            R.id.iv_show_menu -> {
                toggleDrawer()
            }
            R.id.tv_update -> {
                logEvent("HOME_SCREEN_EVENT_PRO_NAVIGATION")
                // Without a network the store is not opened: the message is shown and the method
                // returns before openStorePremium.
                if (!NetworkUtil.isNetworkConnect(this)) {
                    showMessage(R.string.please_check_your_internet_connection_and_try_again)
                    return
                }
                openStorePremium()
            }
            R.id.iv_pro -> {
                logEvent("HOME_SCREEN_EVENT_PRO_TOP_HOME")
                // Same network rule as the update link, written as an if/else instead of an early
                // return.
                if (NetworkUtil.isNetworkConnect(this)) openStorePremium()
                else showMessage(R.string.please_check_your_internet_connection_and_try_again)
            }
            R.id.item_nav_restore -> startActivity(
                Intent(
                    this,
                    SubcriptionPolicyActivity::class.java
                )
            )
            R.id.cv_rate_app -> {
                CommonUtils.openPlayStore(this)
                logEvent("HOME_SCREEN_RATE_APP")
            }

            R.id.cv_background -> {
                logEvent("HOME_BACKGROUND")
                startActivity(Intent(this, ImageFromServerActivity::class.java))

            }
            R.id.cv_create_text -> {
                logEvent("HOME_SCREEN_EVENT_CREATE")
                // Source 1 with FOR_ADD_TEXT makes launchImageSource open MainImageChooseActivity
                // instead of the system picker.
                selectedSource = 1
                imageOption = OptionImage.FOR_ADD_TEXT
                requestPermission()
            }

            R.id.cv_gallery -> {
                logEvent("HOME_SCREEN_EVENT_GALLERY")
                // Source 2 leads to an image pick with request code 1600. imageOption is left as
                // it was because the gallery path does not read it.
                selectedSource = 2
                requestPermission()
            }
            R.id.cv_my_creative -> {
                selectedSource = 3
                requestPermission()
                logEvent("HOME_SCREEN_EVENT_MY_CREATIVE")
            }
            R.id.btn_camera -> {
                // Source 5 captures into a new temp file and returns with request code 1010.
                selectedSource = 5
                logEvent("HOME_CAMERA")
                requestPermission()
            }
            R.id.btn_photo_editor -> {
                // Source 1 with FOR_EDIT picks an image with request code 1300, and the result
                // goes to ImagePickerUtils.openEditor.
                selectedSource = 1
                imageOption = OptionImage.FOR_EDIT
                logEvent("HOME_SCREEN_EVENT_EDITOR_IMAGE")
                requestPermission()
            }

            R.id.btn_more_app -> {
                logEvent("HOME_SCREEN_MORE_APP")
                // Tries the market: scheme first. ActivityNotFoundException means no store app
                // handles it, so a web URL is opened instead, with the spaces in the developer
                // name replaced by '+' for the query string.
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:Sample Studio")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                "https://play.google.com/store/apps/developer?id=" +
                                        "Sample Studio".replace(" ", "+")
                            )
                        )
                    )
                }


            }

            R.id.btn_shop, R.id.tv_more -> {
                // The shop needs a network. Offline taps show a message and return before any
                // event is logged.
                if (!NetworkUtil.isNetworkConnect(this)) {
                    showMessage(R.string.please_check_your_internet_connection_and_try_again)
                    return
                }

                logEvent("HOME_SCREEN_EVENT_SHOP")
                startActivity(Intent(this, ShopActivity::class.java))

            }
            else -> {
            }
        }
    }

    /**
     * Defaults to FOR_ADD_TEXT and is changed only by the create and editor buttons. Gallery and
     * camera taps leave it unchanged.
     */
    private var imageOption: OptionImage = OptionImage.FOR_ADD_TEXT
    /**
     * Set just before the camera launches, replaced by the cached copy when the result arrives,
     * and saved as a path in onSaveInstanceState.
     */
    var cameraImageFile: File? = null


    /**
     * Activity-scoped ViewModel, so groupStickers survives configuration changes and the observer
     * receives the current list again on recreation.
     */
    private val viewModel: GroupStickerViewModel by viewModels()
    /**
     * Nullable; onBackPressed falls back to the default back action when this is null.
     */
    private var exitDialog: OneDialogExitAdsUtils? = null

    /**
     * Assigned only when launchImageSource runs with selectedSource 0. The 530 result branch calls
     * checkForUpdate on it.
     */
    lateinit var inAppUpdateManager: InAppUpdateManager


    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera file from its saved absolute path, so a result that arrives
        // after recreation still finds the file.
        savedInstanceState?.getString("cameraImageFile")?.let { cameraImageFile = File(it) }

        //clear all pending AlarmManager
        val alarmManager = localNotification.alarmManager
        // Cancels any reminder scheduled by a previous onDestroy, so it does not fire while the
        // app is open. A new reminder is set when this activity is destroyed.
        if (alarmManager != null) {
            val pendingIntent = localNotification.pendingIntent
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent)
            }
        }

        // Compares the running package name with a literal; on a mismatch finishAffinity finishes
        // this activity and those below it in the task.
        if ("com.albevio.addtextphoto" != this.packageName) {
            this.finishAffinity()
        }
        setContentView(R.layout.activity_main)
        // Must run before any @BindView field is read. Everything below that touches
        // adNativeContainer, ivTopThumb or the nav items depends on it.
        binder = ButterKnife.bind(this)
        // A failure to initialise temp storage is printed and recorded to Crashlytics, and startup
        // continues.
        try {
            StorageInitializer.init(FileUtils.getTempDirectory())
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Code 0 makes the startup permission check start the in-app update check when all
        // permissions are already held. Otherwise the permission dialog appears at launch.
        selectedSource = 0
        requestPermission()

        // A missing purchase flag counts as not purchased, so the native ad loads. Buyers get the
        // container hidden instead.
        if (!SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
            val nativeAdsManagerWithPlaceHolder =
                NativeAdsManagerWithPlaceHolder(this)
            // Loads the first native ad id from the list returned by AdsTestUtils into the
            // container, using the medium layout.
            val adId = AdsTestUtils.getNativeTopHomeAds(this)[0]
            nativeAdsManagerWithPlaceHolder.initNativeAds(
                adId,
                adNativeContainer,
                R.layout.layout_native_google_medium
            )
        } else {
            adNativeContainer.visibility = View.GONE
        }

        Glide.with(this).load(R.drawable.top_thumb).into(ivTopThumb)
        tvVersion.text = "$lblVersion 8.6.6_119_24042024"
        rlScrollMain.layoutManager = LinearLayoutManager(this)
        // Skips the config and ad preloads when the intent carries the return-to-main extra, so
        // coming back to this screen does not fetch them again. Both calls work on the io
        // scheduler and finish on the main thread. Their results are ignored, and config errors
        // print only in debug builds.
        if (!intent.hasExtra("com.albevio.addtextphotoRETURN_TO_MAIN")) {
            disposables.add(
                AppDataManager.getInstance(this).cacheDataConfigs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignoreConfigs, logPreloadError)
            )
            disposables.add(
                AppDataManager.getInstance(this).cacheAd()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignoreAds, ignoreAdsError)
            )

        }

        // Every LiveData emission goes through catchingObserver, which guards the adapter rebuild in
        // rebuildStickerAdapter.
        viewModel.groupStickers.observe(this, catchingObserver(rebuildStickerAdapter(this)))

        // An empty listener still makes the thumbnail clickable, so taps on it are consumed and do
        // nothing.
        ivTopThumb.setOnClickListener { }
        // Built with the activity lifecycle and the leave-app prompt. onBackPressed shows it.
        exitDialog = OneDialogExitAdsUtils(
            this,
            lifecycle,
            getString(R.string.do_you_want_to_leave_app),
        )


        // Both the work and the callbacks stay on io because the result and error handlers do
        // nothing and touch no views.
        disposables.add(
            AppDataManager.getInstance(this).prepareUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ignoreUpdateResult, ignoreUpdateError)
        )

        val mSharedPreferences = SharedPreference.preferences
        // Shows the stored language under the language item, or "Default" when the key is absent.
        val language = mSharedPreferences.getString("KEY_SELECTED_LANGUAGE_POSITION", "Default")
        itemLanguage.setSubText(language!!)

        eventsLogger.logEvent("sentFriendRequest")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the absolute path is stored; onCreate rebuilds the File from it.
        cameraImageFile?.let { outState.putString("cameraImageFile", it.absolutePath) }
    }

    override fun onDestroy() {
        // nextNotificationTime was computed when the activity was constructed: the then-current
        // time plus 86,400,000 ms. The reminder is therefore due 24 hours after creation, not
        // after this call.
        localNotification?.setAlarm(nextNotificationTime, getString(R.string.app_name))
        super.onDestroy()
        ConstantAds.destroyAds()
    }

    /**
     * Empty handler. Binding it makes both guide views clickable, so their taps are consumed.
     */
    @OnClick(R.id.fake_guide_start, R.id.fake_guide_end)
    fun onFakeClick(iv: View?) {
    }

    @OnClick(
        R.id.item_nav_share_app,
        R.id.item_nav_change_language,
        R.id.item_nav_pro_version,
        R.id.item_nav_manage_package,
        R.id.item_nav_feedback,
        R.id.item_nav_privacy_app
    )
    /**
     * Toggles the drawer first; these items sit inside the open drawer, so the toggle closes it
     * before the chosen screen or dialog appears.
     */
    fun onNavItemClick(iv: View) {
        toggleDrawer()
        when (iv.id) {
            R.id.item_nav_change_language -> {
                ChangeLanguageDialogFragment().show(
                    supportFragmentManager, "ChangeLanguageDialogFragment"
                )
            }

            R.id.item_nav_manage_package -> {
                val intent = Intent(this, PackagePuchasedActivity::class.java)
                intent.putExtra("com.albevio.addtextphotoEXTRA_FROM_MAIN", true)
                // Started for a result with request code 1400. None of onActivityResult's branches
                // matches that code.
                startActivityForResult(intent, 1400)
            }
            R.id.item_nav_pro_version -> {
                openStorePremium()
            }
            R.id.item_nav_privacy_app -> {
                CommonUtils.openPolicy(this, "file:///android_asset/html/privacy_policy.html")
            }

            // Plain-text share through a chooser; any app that accepts ACTION_SEND text can
            // receive it.
            R.id.item_nav_share_app -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"

                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("user@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hi I'm using an awesome photo text and editor app called Text On Photo, check and install it by here: http://play.google.com/store/apps/details?id=com.albevio.addtextphoto"
                )
                startActivity(Intent.createChooser(intent, "Send Email..."))
            }

            R.id.item_nav_feedback -> {
                val subject = getString(R.string.title_feedback_mail) + " : " + getString(
                    R.string.app_name
                )
                // ACTION_SENDTO with a mailto: URI limits the targets to email apps. When none
                // exists, ActivityNotFoundException shows a toast instead.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:feedback@mail.example") // only email apps
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    startActivity(
                        Intent.createChooser(
                            intent, getString(R.string.feedback_popup_message)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this, R.string.no_email_client_toast3, Toast.LENGTH_SHORT
                    ).show()
                }

            }

            else -> {
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // When the rate-app flag is set and rate-app is not disabled, back leaves immediately.
        // Otherwise the exit dialog is shown, and the default back runs only if exitDialog is
        // null, since showDialog's result is never null.
        if (CommonUtils.isShowRateApp && !AdsTestUtils.isRateAppDisable(this)) {
            super.onBackPressed()
        } else {
            exitDialog.apply {
                this?.showDialog() ?: kotlin.run {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the purchase flag on every resume, so a purchase made on another screen hides
        // the pro icon and pro menu entry and reveals restore on return.
        ivPro.visibility =
            if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) View.GONE else View.VISIBLE
        itemNavPro.visibility =
            if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) View.GONE else View.VISIBLE
        itemRestore.visibility =
            if (!SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) View.GONE else View.VISIBLE
    }

    /**
     * Chooses the permission set by SDK. API 33 and above needs READ_MEDIA_IMAGES and CAMERA, API
     * 29 to 32 needs READ_EXTERNAL_STORAGE and CAMERA, and API 23 to 28 also needs
     * WRITE_EXTERNAL_STORAGE. Below API 23 permissions are granted at install, so isGranted stays
     * true.
     */
    fun requestPermission() {
        var isGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val arrayPermission: Array<String> =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.CAMERA",
                    )
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        "android.permission.CAMERA",
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "android.permission.CAMERA"
                    )
                }

            // Stops at the first missing permission, since one is enough to show the dialog.
            for (permission in arrayPermission.indices) {

                if (ContextCompat.checkSelfPermission(
                        this,
                        arrayPermission[permission]
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isGranted = false
                    break
                }
            }
        }
        if (isGranted) {
            launchImageSource()
        } else {
            val builder = MaterialDialog.Builder(this)
            builder.customView(R.layout.dialog_request_permission, false)
            // Not cancelable, so only the OK and settings buttons close the dialog.
            builder.cancelable(false)
            val dialog = builder.build()
            val customView = dialog.customView
            // When the custom view is null no dialog is shown and the tap has no visible effect.
            if (customView != null) {
                customView.findViewById<View>(R.id.btn_ok)
                    .setOnClickListener(DismissClickListener(dialog, ClickHandler(this, 3)))
                customView.findViewById<View>(R.id.btn_setting)
                    .setOnClickListener(OpenAppSettingsListener(dialog, this))
                dialog.show()
            }
        }
    }

    fun toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    fun launchImageSource() {

        if (selectedSource == 0) {
            // Reuses the shared manager when one exists. This activity registers itself again as
            // updateCallback each time, so callbacks reach the latest instance.
            if (InAppUpdateManager.instance == null) {
                InAppUpdateManager.instance = InAppUpdateManager(this)
            }
            inAppUpdateManager = InAppUpdateManager.instance!!
            inAppUpdateManager.run{
                checkOnResume = true
                // Flexible mode downloads in the background. onInstallStateUpdated then asks the
                // user to complete the install once the status is DOWNLOADED.
                updateMode = InappConstants.UpdateMode.FLEXIBLE
                userDismissed = true
                updateCallback = this@MainActivity
                checkForUpdate(true)
            }
        } else if (selectedSource == 1) {
            if (imageOption == OptionImage.FOR_EDIT) {
                // Stored before launch so both the ACTION_PICK attempt and the OPEN_DOCUMENT
                // fallback use code 1300, which onActivityResult routes to the editor.
                pendingRequestCode = 1300
                try {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                        .apply {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    startActivityForResult(intent, pendingRequestCode)
                } catch (e: Exception) {
                    try {
                        // Fallback to ACTION_OPEN_DOCUMENT
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            type = "image/*"
                            addCategory(Intent.CATEGORY_OPENABLE)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivityForResult(intent, pendingRequestCode)
                    } catch (e: Exception) {
                        val errorMessage = getString(R.string.some_error)
                        showSnackbar(errorMessage ?: getString(R.string.some_error))
                    }
                }
            } else
                startActivity(Intent(this, MainImageChooseActivity::class.java))
        } else if (selectedSource == 2) {
            try {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                    .apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                // Code 1600 routes the picked URI straight to EditTextOnPhotoActivity as a gallery
                // photo.
                startActivityForResult(intent, 1600)

            } catch (e: Exception) {
                try {
                    // Fallback through the document UI, wrapped in a chooser with the same request
                    // code.
                    val intent = Intent().apply {
                        type = "image/*"
                        action = Intent.ACTION_OPEN_DOCUMENT
                        addCategory(Intent.CATEGORY_OPENABLE)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        1600
                    )
                } catch (e: Exception) {
                    val errorMessage = getString(R.string.some_error)
                    showSnackbar(errorMessage ?: getString(R.string.some_error))
                }
            }
        } else if (selectedSource == 3) {
            startActivity(
                Intent(this, MyCreateActivity::class.java)
            )
        } else if (selectedSource == 5) {
            // If the temp file cannot be created, photoFile stays null and the camera is not
            // launched.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (error: IOException) {
                error.printStackTrace()
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            photoFile?.also {
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.albevio.addtextphoto.provider",
                    it
                )

                // Recorded before launch because the 1010 result reads the captured image from
                // this file.
                cameraImageFile = photoFile
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(cameraIntent, 1010)
            }

        }
    }

    /**
     * Lazy, so the cache writer is built on the first camera result that needs it.
     */
    private val mCompressor by lazy {
        ImageCacheWriter(this)
    }

    /**
     * The name is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile adds
     * random characters before .jpg, so two shots in the same second still get different files. A
     * null storageDir makes createTempFile use the default temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Opens the editor for a non-null document URI; a cancelled pick yields null and does nothing.
     */
    val activityLauncher = this.registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            ImagePickerUtils.openEditor(this, uri)
        }
    }

    /** Asks for the storage and camera permissions; when all are granted the chosen source opens. */
    val permissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        if (result.values.all { it }) launchImageSource()
    }

    /**
     * -1 until the editor path stores 1300 before launching its picker.
     */
    private var pendingRequestCode = -1
    /**
     * The editor result is checked first. The 1500 and 530 branches run whatever the resultCode,
     * while the gallery, editor-pick and camera branches run only on RESULT_OK.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ImagePickerUtils.REQUEST_EDITOR && resultCode == RESULT_OK) {
            AfterSavingActivity.start(this, ImagePickerUtils.getResult(resultCode, data))
        } else if (requestCode == 1500) {
            // Redraws only the row recorded by onStickerClicked. When no row was recorded, nothing
            // changes.
            if (mStickerAdapter != null && mSelectedPosition != -1) {
                mStickerAdapter!!.notifyItemChanged(mSelectedPosition)
            }
        } else if (requestCode == 530) {
            // Any non-OK result from the update flow, such as a cancel or failure, starts the
            // update check again.
            if (resultCode != RESULT_OK) {
                inAppUpdateManager.checkForUpdate(true)
                Log.d("MainActivity", "Update flow failed! Result code: $resultCode")
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 1600 && data != null) {
                // A null data URI opens nothing. Otherwise the URI is wrapped in a Photo and
                // tagged with the gallery source.
                val imageUri = data.data
                imageUri?.let {
                    val photo = Photo()
                    photo.contentUri = it
                    EditTextOnPhotoActivity.start(this, photo, "GALLERY_APP")
                }
            } else if (requestCode == 1300
                && data != null && data.data != null
            ) {
                ImagePickerUtils.openEditor(this, data.data)
            } else if (requestCode == 1010
                && cameraImageFile != null
            ) {
                // If caching fails with IOException, cameraImageFile keeps the original capture,
                // and that file is passed to the editor.
                try {
                    cameraImageFile = mCompressor.saveImageToCache(cameraImageFile!!)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Get the URI for the image
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.albevio.addtextphoto.provider",
                    cameraImageFile!!
                )

                // Handle the taken photo
                val photo = Photo().apply {
                    contentUri = photoURI
                    // Camera photos are always marked non-pro.
                    isPro = false

                }
                EditTextOnPhotoActivity.start(this, photo, "CAMERA")
            }
        }
    }

    /**
     * Prints preload errors only in debug builds; release builds drop them.
     */
    val logPreloadError = Consumer<Throwable> {
        if (BuildConfig.DEBUG) {
            it.printStackTrace()
        }
    }


    /**
     * Each emission builds a new adapter from the full list, attaches a fresh MainAdapterListener,
     * and swaps it into the RecyclerView.
     */
    private fun rebuildStickerAdapter(activity: MainActivity): Consumer<List<GroupSticker>> {

        return Consumer {
            mStickerAdapter = StickerMainAdapter(activity, it)
            mStickerAdapter!!.listener = MainAdapterListener(activity)
            rlScrollMain?.adapter = mStickerAdapter
        }
    }

    /** A tap on a sticker group row (StickerClickListener): its detail screen, whose result redraws the row. */
    fun onStickerClicked(selectedPosition: Int, item: GroupSticker) {
                // Stored before launch so the 1500 result can redraw this row.
                mSelectedPosition = selectedPosition
                val intent = Intent(this, DetailPackageToBuyActivity::class.java).also {
                    it.putExtra(IntentExtra.EXTRA_ITEM_STICKER_GROUP, item)
                }

                startActivityForResult(intent, 1500)
    }

    /**
     * No-op handlers. Supplying an error consumer keeps RxJava from routing unhandled errors to
     * its global handler, which would otherwise crash the app.
     */
    private val ignoreUpdateError = Consumer<Throwable> {
    }

    private val ignoreUpdateResult = Consumer<Any> {
    }

    private val ignoreConfigs = Consumer<Any> {
    }
    private val ignoreAds = Consumer<List<Any>> {

    }
    private val ignoreAdsError = Consumer<Throwable> {

    }

    /**
     * Logs each emission, then runs the action. An exception is caught and printed only in debug
     * builds, so a failed rebuild leaves the previous adapter in place instead of crashing.
     */
    private fun catchingObserver(action: Consumer<in List<GroupSticker>>): Observer<List<GroupSticker>> {
        return Observer<List<GroupSticker>> {
            Log.d("GroupStickerViewModel", "data is changed")
            try {
                action.accept(it)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows a fixed message when InAppUpdateManager reports the update check is finished.
     */
    override fun onFinishCheckUpdate() {
        showMessage("Update faild")
    }

    /**
     * A null state or any status other than DOWNLOADED is ignored. DOWNLOADED shows a dialog whose
     * Complete button hands off to UpdateDialogClickListener, while Cancel only dismisses it.
     */
    override fun onInstallStateUpdated(installStatusEvent: InstallStatusEvent) {

        val state = installStatusEvent.installState as InstallState?
        when (state?.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                val builder = AlertDialog.Builder(this)
                    .setTitle("InAppUpdate")
                    .setMessage("An update has just been downloaded.")
                    .setPositiveButton("Complete", UpdateDialogClickListener(this))
                    .setNegativeButton("Cancel", null)
                builder.create().show()

            }
        }
    }


    companion object {
        /** The code MainClickListener reads. */
        const val DEFAULT_CODE = 0
    }
}
