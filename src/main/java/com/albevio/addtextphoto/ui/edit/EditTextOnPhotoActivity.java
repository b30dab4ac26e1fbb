package com.albevio.addtextphoto.ui.edit;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.PhotoFilter;
import com.albevio.photoeditor.fragment.MainBottomButtonFragment;
import com.albevio.photoeditor.fragment.MainBottomModifyTextFragment;
import com.albevio.photoeditor.fragment.MainBottomStickerOpacity;
import com.albevio.photoeditor.model.AlignText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils;
import com.core.adslib.sdk.OneRewardAdsUtils;
import com.core.adslib.sdk.important.BannerAdsManagerWithPlaceholder;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;

import app.base.BaseActivity2;
import butterknife.ButterKnife;
import editor.ColorViewModel;
import editor.EditorController;
import editor.EditorHost;
import editor.EditorSessionHolder;
import editor.StickerEventListener;
import navigation.FragmentNavigator;
import pub.devrel.easypermissions.EasyPermissions;
import sticker.AlphaSticker;
import sticker.StickerItem;
import sticker.TextSticker;
import textstyle.TextItem;

/**
 * The text-on-photo editor: the photo with its sticker, brush and filter layers, the tool bars
 * below it (the main tools, the text tools when a text is selected, the opacity bar for a
 * picture), and saving to the result screen.
 */
public class EditTextOnPhotoActivity extends BaseActivity2
        implements EditorController.Listener, StickerEventListener.Host {

    public static final String EXTRA_PHOTO = "com.albevio.addtextphotoEXTRA_IMAGE";
    public static final String EXTRA_SOURCE = "com.albevio.addtextphotoEXTRA_SOURCE";
    public static final String TAG_BOTTOM_BUTTON = "MAIN_BOTTOM_BUTTON_FRAGMENT";
    public static final String TAG_MODIFY_TEXT = "MAIN_BOTTOM_MODIFY_TEXT_FRAGMENT";
    public static final String TAG_STICKER_OPACITY = "MAIN_BOTTOM_STICKER_OPACITY";
    private static final int REQUEST_STORAGE = 700;

    /** The filter last applied to the photo, and the one FilterActivity shows selected. */
    public static PhotoFilter currentFilter = PhotoFilter.NONE;
    public static PhotoFilter selectedFilter;
    /** Id of the font chosen last in the font panels. */
    public static int currentFontId;

    public View ivBack;
    public View ivSave;
    public PhotoEditorView mPhotoEditorView;
    public ImageView ivPro;
    public RelativeLayout rlOptionTop;
    public BannerContainerWithPlaceholder adsViewContainer;

    public EditorHost editorHost;
    public EditorViewModel editorViewModel;
    public ColorViewModel colorViewModel;
    public OneRewardAdsUtils rewardedVideoAds;
    public OnePublisherInterstitialAdUtils interstitialAds;
    public Photo photo;
    public String source;

    /** Opens the editor on photo; source says where it came from (GALLERY, CAMERA, a background url...). */
    public static void start(Context context, Photo photo, String source) {
        Intent intent = new Intent(context, EditTextOnPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // the editor starts afresh (its session is cleared below): the old screen's tool panels, which read that session, are not restored
        super.onCreate(null);
        setContentView(R.layout.activity_edit_text_on_photo);
        binder = ButterKnife.bind(this);
        photo = getIntent().getParcelableExtra(EXTRA_PHOTO);
        source = getIntent().getStringExtra(EXTRA_SOURCE);

        EditorSessionHolder.getInstance().clear();
        EditorController controller = EditorController.getInstance();
        editorHost = new EditorHost(new EditorHost.Builder(this, mPhotoEditorView));
        controller.host = editorHost;
        controller.listener = this;
        controller.eraserMode = false;

        colorViewModel = new ViewModelProvider(this).get(ColorViewModel.class);
        mPhotoEditorView.setMainModifyModel(colorViewModel);
        controller.omodel = colorViewModel.colorPicker;
        editorViewModel = new ViewModelProvider(this).get(EditorViewModel.class);
        editorViewModel.showOptions.observe(this, new OptionTopVisibilityObserver(this));
        editorViewModel.stickerBitmap.observe(this, new ImageObserver());
        editorViewModel.loadFailed.observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) showMessage(R.string.some_error);
        });
        mPhotoEditorView.setIconForText(this);

        FragmentNavigator.getInstance().init(getSupportFragmentManager(), R.id.fl_bottom_container);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_bottom_container, new MainBottomButtonFragment(), TAG_BOTTOM_BUTTON)
                .commitNow();

        ivBack.setOnClickListener(v -> DialogHelper.showDeleteConfirmDialog(this,
                getString(R.string.lbl_discard_title), getString(R.string.lbl_discard_message),
                new com.fenrofen.photosdk.activity.EditorClickListener(this, 1)));
        ivSave.setOnClickListener(v -> onClickSave());
        ivPro.setOnClickListener(v -> openStorePremium());

        if (AdsTestUtils.isInAppPurchase(this)) {
            ivPro.setVisibility(View.GONE);
            adsViewContainer.setVisibility(View.GONE);
        } else {
            rewardedVideoAds = new OneRewardAdsUtils(this, getLifecycle());
            interstitialAds = new OnePublisherInterstitialAdUtils(this, getLifecycle());
            interstitialAds.init(AdsTestUtils.getPopInAppAds(this)[0]);
            new BannerAdsManagerWithPlaceholder(this, AdsTestUtils.getBannerOtherAds(this)[0],
                    adsViewContainer, false, false).initAdaptiveBanner();
        }
        loadBackground(photo);
    }

    /** Back closes the open tool bar first; with none open it asks before leaving, as the back arrow does. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            ivBack.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        EditorController controller = EditorController.getInstance();
        if (controller.listener == this) {
            controller.listener = null;
            controller.host = null;
        }
        super.onDestroy();
    }

    /** Loads the photo (or the plain colour of a colour background) into the photo layer. */
    public void loadBackground(Photo photo) {
        if (photo == null) return;
        if (!TextUtils.isEmpty(photo.getColorBg())) {
            new ResourceBitmapTarget(this).onResourceReady(photo.createBitmapColor(), null);
        } else {
            Glide.with(this).asBitmap().load(photo.getContentUri()).into(new ResourceBitmapTarget(this));
        }
    }

    // ---- saving

    public void onClickSave() {
        if (rewardedVideoAds != null && usesProContent()) {
            hideLoading();
            loadingDialog = CommonUtils.createProgressDialog(this, getString(R.string.loading_ads));
            rewardedVideoAds.loadAndShowNow(new RewardedVideoCallback(this));
        } else {
            requestPermission();
        }
    }

    /** True when the background is a pro one (the background screens mark it) or a text uses a pro gradient or palette. */
    public boolean usesProContent() {
        if (photo != null && photo.isPro()) return true;
        for (TextItem item : EditorSessionHolder.getInstance().textItems) {
            if ((item.gradient != null && item.gradient.isPro()) || (item.strokePalette != null && item.strokePalette.isPro())) {
                return true;
            }
        }
        return false;
    }

    /** Saves once writing to shared storage is allowed (always from Android 10 on). */
    public void requestPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(this, permission)) {
            save();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.request_permission_to_access_external_store), REQUEST_STORAGE, permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE && EasyPermissions.hasPermissions(this, permissions)) save();
    }

    public void save() {
        ProgressDialog dialog = CommonUtils.createProgressDialog(this, getString(R.string.lbl_saving));
        editorHost.saveAsFile(new ProgressDialogCallback(this, dialog, interstitialAds != null));
    }

    // ---- tool bars

    @Override
    public void onStickerSelected(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            showBar(new MainBottomModifyTextFragment(), TAG_MODIFY_TEXT);
        } else {
            showBar(new MainBottomStickerOpacity(), TAG_STICKER_OPACITY);
            // a bar kept open from another picture shows this one's opacity
            androidx.fragment.app.Fragment bar = getSupportFragmentManager().findFragmentByTag(TAG_STICKER_OPACITY);
            if (bar != null && bar.getView() != null && sticker instanceof AlphaSticker) MainBottomStickerOpacity.syncProgress((MainBottomStickerOpacity) bar, (AlphaSticker) sticker);
        }
    }

    @Override
    public void onStickerEdit(StickerItem sticker) {
        TextItem item = EditorSessionHolder.getInstance().getCurrentItem();
        if (!(sticker instanceof TextSticker) || item == null) return;
        Intent intent = new Intent(this, TextInputActivity.class);
        intent.putExtra("text", item.text);
        intent.putExtra("KEY_INTEGER_COLOR", item.fillColor);
        startActivityForResult(intent, 40);
    }

    @Override
    public void onNothingSelected() {
        popAll();
    }

    private void showBar(androidx.fragment.app.Fragment bar, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(tag) != null && fm.getBackStackEntryCount() > 0) {
            while (fm.getBackStackEntryCount() > 1) fm.popBackStackImmediate();
            return;
        }
        popAll();
        FragmentNavigator.getInstance().addFragment(bar, tag);
    }

    private void popAll() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) return;
        while (fm.getBackStackEntryCount() > 0) fm.popBackStackImmediate();
    }

    /** Selects a sticker just added, as a touch on it would. */
    private void select(StickerItem sticker) {
        mPhotoEditorView.getStickerView().stickerListener.onStickerSelected(sticker);
    }

    // ---- EditorController.Listener

    @Override
    public void addBitmap(Bitmap bitmap, int code) {
        select(editorHost.addImage(bitmap));
    }

    @Override
    public void updateText(CharSequence text) {
        editorHost.updateColorWord(text);
    }

    @Override
    public void updateBorder(TextItem item) {
        editorHost.updateBorder(item);
    }

    @Override
    public void updateColor(int color) {
        TextItem item = EditorSessionHolder.getInstance().getCurrentItem();
        if (item != null) item.strokeColor = color;
        editorHost.updateColor(color);
    }

    @Override
    public void updateGradient(GradientItem gradient) {
        editorHost.updateGradient(gradient);
    }

    @Override
    public void updatePalette(PaletteItem palette) {
        editorHost.updatePalette(palette);
    }

    // ---- results of the screens the tools start

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EditorController controller = EditorController.getInstance();
        if (requestCode == 20 && (resultCode == RESULT_OK || resultCode == 1001) && data != null) {
            Photo background = data.getParcelableExtra(EXTRA_PHOTO);
            if (background != null) {
                photo = background;
                loadBackground(background);
            }
            return;
        }
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 30:
            case 40:
                if (data != null) applyTextResult(requestCode == 30, data);
                break;
            case 1999:
                if (DateTimeLocationFormatActivity.lastBitmap != null) {
                    addBitmap(DateTimeLocationFormatActivity.lastBitmap, 1);
                }
                break;
            case 1600:
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    Glide.with(this).asBitmap().load(uri).override(1024, 1024).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            editorViewModel.stickerBitmap.setValue(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
                break;
            case 22:
                if (controller.currentBitmap != null) setPhotoBitmap(controller.currentBitmap);
                break;
            case 21:
                currentFilter = controller.currentFilter != null ? controller.currentFilter : PhotoFilter.NONE;
                if (controller.resultBitmap != null) setPhotoBitmap(controller.resultBitmap);
                break;
            default:
                break;
        }
    }

    private void setPhotoBitmap(Bitmap bitmap) {
        EditorController controller = EditorController.getInstance();
        mPhotoEditorView.getSource().setImageBitmap(bitmap);
        controller.sourceBitmap = bitmap;
        controller.currentBitmap = bitmap;
        controller.bitmap = bitmap;
    }

    /** A new text (30) or the selected text changed (40), from TextInputActivity's extras. */
    private void applyTextResult(boolean isNew, Intent data) {
        String text = data.getStringExtra("text");
        if (TextUtils.isEmpty(text)) return;
        TextItem item = isNew ? new TextItem(this) : EditorSessionHolder.getInstance().getCurrentItem();
        if (item == null) return;
        item.text = text;
        String color = data.getStringExtra("KEY_TEXT_COLOR");
        if (!TextUtils.isEmpty(color)) {
            item.fillColor = Color.parseColor(color);
            item.strokeColor = item.fillColor;
        }
        int align = data.getIntExtra("KEY_TEXT_ALIGN", -1);
        if (align >= 0 && align < AlignText.values().length) item.horizontalAlign = item.verticalAlign = AlignText.values()[align];
        if (isNew) {
            select(editorHost.addText(item));
        } else {
            editorHost.refresh();
        }
    }
}
