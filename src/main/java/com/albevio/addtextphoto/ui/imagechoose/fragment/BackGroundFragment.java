/*
 * Lists photo backgrounds for the user to choose from and passes on the chosen image. initViews
 * builds one list item per bundled theme from the app's assets and shows them in a vertical list.
 * It also starts a background fetch whose response is turned into items by toBackgroundItems and
 * handed to ValueDispatcher on the main thread. In onActivityResult, the 2222 pick goes straight
 * to returnPhoto, while the 123 and 234 picks start a network request or a file download whose
 * callbacks are given this fragment. returnPhoto either returns the photo to the calling activity
 * or opens the editor, depending on the activity-scoped FolderViewModel.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenrofen.photosdk.activity.ClickHandler;
import com.fenrofen.photosdk.activity.ResultHandler;
import com.google.firebase.crashlytics.internal.common.ValueDispatcher;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.network.model.UnsplashDownloadLocation;
import com.albevio.addtextphoto.data.network.model.UnsplashPhoto;
import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.customview.EmptyRecyclerView;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.image_server.adapter.BackgroundAdapter;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.addtextphoto.utils.FileUtils;
import com.albevio.addtextphoto.utils.ListConstants;

import backgrounds.BackgroundClickListener;
import backgrounds.UnsplashLocationConsumer;

import app.base.BaseFragment;
import download.DownloadCallback;
import app.network.callbacks.AppContextHolder;
import app.network2.ParsedRequestBuilder;
import source.HolderOnSubscribe;

import viewmodel.FolderViewModel;

import decoration.GridSpacingDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class BackGroundFragment extends BaseFragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    //region view:
    @BindView(R.id.fr_ads_banner) FrameLayout frAds;

    @BindView(R.id.rc_background)
    EmptyRecyclerView rcBackground;
    //endregion

    //region handler:

    public static final int INITIAL_POSITION = 0;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // The helper's rationale check is false for a permission the user has barred from being
        // asked again, which only the system settings screen can then grant. An empty list shows
        // no dialog.
        PermissionHelper<Fragment> permission = PermissionHelper.newInstance(this);
        boolean permanentlyDenied = false;
        Iterator<String> it = list.iterator();

        // the settings dialog opens as soon as one permission fails the helper's check
        while(it.hasNext()) {
            String perm = it.next();

            if (!permission.shouldShowRequestPermissionRationale(perm)) {
                permanentlyDenied = true;
                break;
            }
        }

        if (permanentlyDenied) {
            AppSettingsDialog.Builder dialog = new AppSettingsDialog.Builder(this);
            dialog.build().show();
        }

    }

    //endregion

    //region adapter:
    public BackgroundAdapter adapter;
    //endregion

    public FolderViewModel viewModel;

    /**
     * The content server's background themes as list items: each shown theme of every event,
     * with the server's root URL its image paths start from.
     */
    public static List<BackGroundImageResponse.BackGroundItem> toBackgroundItems(Object response) {
        // A null response casts fine and, like null data, gives an empty list; a response of any
        // other type makes the cast throw.
        BackGroundImageResponse backgrounds = (BackGroundImageResponse) response;
        List<BackGroundImageResponse.BackGroundItem> items = new ArrayList<>();
        if (backgrounds != null && backgrounds.getData() != null) {
            for (BackGroundImageResponse.Data event : backgrounds.getData()) {
                // Events without content are skipped rather than failing the whole list.
                if (event.getContent() == null) continue;
                for (BackGroundImageResponse.BackGroundItem item : event.getContent()) {
                    // Comparing from the constant side keeps a null isShow from throwing, and such
                    // items are left out like any value other than 1. For example, an event whose
                    // items have isShow 1, 0 and null yields one item.
                    if (Integer.valueOf(1).equals(item.getIsShow())) {
                        // The item object from the response is changed in place, not copied.
                        item.setRootUrl(backgrounds.getUrlRoot());
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    //region fragment life cycle:

    @Override
    public final int getLayoutId() {
        return R.layout.background_fragment;
    }

    @Override
    public void initViews(View view) {
        // Without an activity nothing is set up, so viewModel and adapter stay null.
        if (getActivity() == null){
            return;
        }


        // The view model is scoped to the activity, so this fragment shares the same
        // FolderViewModel, including returnResult, with DetailFolderImageFragment and any other
        // fragment of that activity that asks for it.
        viewModel = new ViewModelProvider(getActivity()).get(FolderViewModel.class);

        rcBackground.setLayoutManager(new LinearLayoutManager(getActivity()));


        rcBackground.addItemDecoration(
                new GridSpacingDecoration(10, getActivity())
        );

        Context context = getContext();

        ArrayList<BackGroundImageResponse.BackGroundItem> backgroundTypes = new ArrayList<>();
        // Makes one item per theme name, in the order of ListConstants.themeNames.
        for (int i = 0; i < ListConstants.themeNames.size(); i++) {
            String themeName = ListConstants.themeNames.get(i);
            // Thumbnails and full images sit in parallel asset folders per theme. A theme named
            // <name> uses background/topic<name>/thumb and background/topic<name>/origin.
            String smallPath = "background/topic" + themeName + "/thumb";
            String bigPath = "background/topic" + themeName + "/origin";

            BackGroundImageResponse.BackGroundItem item = new BackGroundImageResponse.BackGroundItem();
            try {
                if(context != null) {
                    String[] list = context.getAssets().list(smallPath);
                    if (list != null) {
                    // Asset themes get ids counting up from -5 with the index; for example, index
                    // 2 gets -3.
                    item.setIdContent(i - 5);
                    item.setIdStartBg("1");
                    // The range runs from 1 to the number of files in the thumb folder; for
                    // example, 12 files give 1 to 12.
                    item.setIdEndBg(String.valueOf(list.length));
                    item.setIsShow(1);
                    item.setImgType(".webp");
                    item.setTitle(themeName);
                    item.setFromAsset(true);
                    item.setPathThumbBg(ContentResolver.SCHEME_FILE + ":///android_asset/" + smallPath + "/" + "thumb_bg_");
                    item.setPathDownloadBg(ContentResolver.SCHEME_FILE + ":///android_asset/" + bigPath + "/" + "bg_");
                    }
                    else {
                        Log.d("listAssetFiles", "listAssetFiles: null");
                    }
                }

                else {
                    Log.d("listAssetFiles", "listAssetFiles: null");
                }
            } catch (IOException e) {
            e.printStackTrace();
        }

            // The item is added even when the listing failed or returned null. In that case it
            // keeps the fields a new BackGroundItem starts with.
            backgroundTypes.add(item);
        }

        adapter = new BackgroundAdapter(backgroundTypes);
        rcBackground.setAdapter(adapter);
        adapter.pickGalleryListener = new com.fenrofen.photosdk.activity.BackgroundClickListener(this, 2);
        adapter.selectionListener = new BackgroundClickListener(this);

        AppContextHolder holder = AppContextHolder.getInstance(getActivity());
        Observable create = Observable.create(new HolderOnSubscribe(holder));
        // With subscribeOn set to io, the HolderOnSubscribe source and the mapping both run off
        // the main thread. Only the result and any error are delivered on the main thread.
        Observable observable = create.map(BackGroundFragment::toBackgroundItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // An error is only logged with its message; the asset themes already in the list stay as
        // they are.
        Disposable observer = observable.subscribe(
                new ValueDispatcher(this, 2),
                error -> DebugLog.log("BackGroundFragment", ((Throwable) error).getMessage()));
        // The subscription is kept in listener.disposables along with the others this fragment
        // starts.
        listener.disposables.add(observer);

    }

    //endregion

    public void returnPhoto(Photo photo, String thumURL) {

        if (getActivity() == null) {
            return;
        }
        // The result intent uses the same extra key that the 2222 branch of onActivityResult reads
        // its photo from.
        if (this.viewModel.returnResult) {
            Intent intent = new Intent();
            intent.putExtra("com.albevio.addtextphotoEXTRA_IMAGE", photo);
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
        } else {
            if (getActivity() == null) return;
            EditTextOnPhotoActivity.start(getActivity(), photo, thumURL);
        }
    }

    public void selectPhotoFromPath(String croppedImagePath, boolean isContent, boolean isPro, String thumURL) {
        Photo photo = new Photo();
        if (isContent) {
            photo.setContentUri(Uri.parse(croppedImagePath));
        } else {
            photo.setContentUri(Uri.fromFile(new File(croppedImagePath)));
        }

        photo.setPro(isPro);
        returnPhoto(photo, thumURL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch checks for result code 1001 instead of RESULT_OK and passes an empty
        // thumbnail URL.
        if (requestCode == 2222 && resultCode == 1001 && data != null)
            returnPhoto(data.getParcelableExtra("com.albevio.addtextphotoEXTRA_IMAGE"), "");

        else if (resultCode == Activity.RESULT_OK && requestCode == 123)
        {
            if (data != null){
                UnsplashPhoto photo = data.getParcelableExtra("EXTRA_PHOTOS");
                // The photo's id is what is passed on as the thumbnail URL.
                String thumURL = photo.getId();

                // The download_location link is requested with a client_id query parameter, and
                // the reply is parsed as UnsplashDownloadLocation on the io scheduler. The
                // consumer gets it on the main thread together with the picked photo and its id,
                // and failures go to ResultHandler.
                String urlDowload = photo.getLinks().getDownload_location();
                AppContextHolder.getInstance(getActivity());
                ParsedRequestBuilder.RequestBuilder requestBuilder = new ParsedRequestBuilder.RequestBuilder(urlDowload);
                requestBuilder.addQueryParameter("client_id", "YOUR_UNSPLASH_ACCESS_KEY");
                Observable request = new ParsedRequestBuilder(requestBuilder)
                        .parseAs(UnsplashDownloadLocation.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                Disposable observer = request.subscribe(
                        new UnsplashLocationConsumer(this, photo, thumURL),
                        new ResultHandler(this, 5));
                // Kept with this fragment's other subscriptions in listener.disposables.
                listener.disposables.add(observer);
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            if (data != null) {
                //list image from pixabay
                String urlPixabaySource = data.getStringExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE");
                // With no id extra, the current time in milliseconds is used as the id. For
                // example, id 42 gives the name "42" and the file 42.jpg.
                long idPixa = data.getLongExtra("com.albevio.addtextphotoEXTRA_ID_PIXABAY", System.currentTimeMillis());
                String fileName = String.valueOf(idPixa);

                // All such downloads share one pixabay folder under the app's created directory,
                // which is made on first use.
                String path = FileUtils.getMyCreateDirectory(requireActivity())
                        + "/" + "pixabay";

                File cacheDir = new File(path);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                String desFileName = String.valueOf(idPixa) + ".jpg";
                // DownloadCallback is built with the same folder and file name that are passed to
                // the download.
                DialogHelper.downloadFileWithDialog(getActivity(), cacheDir, urlPixabaySource, desFileName, fileName,
                        new DownloadCallback(this, cacheDir, desFileName));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the result to this fragment's callbacks, calling
        // onPermissionsGranted or onPermissionsDenied.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
}
