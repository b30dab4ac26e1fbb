/*
 * Lets the user pick an image from a list of picture folders or take a new photo with the camera.
 * Folder data comes from an activity-scoped FolderViewModel and reaches the RecyclerView through
 * LiveDataObserver, which diffs it into the adapter. A camera click checks the camera permission,
 * creates a temp file and launches the capture app with request code 1010. onActivityResult then
 * resizes that file through ImageCacheWriter, wraps it in a Photo, and either returns it to the
 * calling activity or opens the editor. cameraFile is the state that links the launch to the
 * result, and it is kept across recreation through the instance state bundle.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.photosdk.activity.FolderClickListener;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.imagechoose.adapter.PictureFolderAdapter;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.addtextphoto.utils.ImageCacheWriter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import pub.devrel.easypermissions.helper.PermissionHelper;

import viewmodel.FolderViewModel;

public class FolderImageFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.rc_folder_image)
    RecyclerView rcFolderImage;

    public PictureFolderAdapter adapter;

    public FolderViewModel viewModel;

    /**
     * Path of the photo being captured. It is set just before the camera intent starts and is
     * replaced by the resized copy when the result arrives, so it must survive the round trip to
     * the camera app.
     */
    public File cameraFile = null;
    public ImageCacheWriter imageSaver;

    /**
     * Because of the request code 1009 on this annotation, EasyPermissions calls this method again
     * once that request is granted, and the capture flow continues without a second tap.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1009)
    private void requestPermissionCamera() {
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
        };
        // With the permission held, the file is created first; if creation throws, the exception
        // is only printed and the camera is not started.
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            File file = null;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                file = createImageFile();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
            if (file != null) {
                // The file is shared as a content URI through the FileProvider authority, so the
                // camera app can write into the app's own storage. This authority string must
                // match the provider the app declares.
                Uri imageUri = FileProvider.getUriForFile(getActivity(),
                        "com.albevio.addtextphoto.provider",
                        file);
                // The camera's result intent is not read for the image, so cameraFile is set
                // before launching and onActivityResult works from this field alone.
                cameraFile = file;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, 1010);
            }
        } else {
            // Ask for the camera permission with a rationale and the default dialog buttons
            String rationale = getString(R.string.request_permission_to_sign_in_google_reason) + "\n";
            PermissionHelper<Fragment> helper = PermissionHelper.newInstance(this);
            String rationaleText = rationale == null ? helper.getContext().getString(R.string.rationale_ask) : rationale;
            String positiveText = helper.getContext().getString(android.R.string.ok);
            String negativeText = helper.getContext().getString(android.R.string.cancel);
            // Request code 1009 ties this request to the AfterPermissionGranted annotation above.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1009, perms).setRationale(rationaleText)
                    .setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).setTheme(-1).build());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        String permission = (String) perms.get(0);
        if (DebugLog.DEBUG) {
            Log.d("onPermissionsDenied", permission != null ? permission : "");
        }
    }

    /**
     * Only logs. Continuing after a grant is left to EasyPermissions calling
     * requestPermissionCamera again through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List perms) {
        String permission = (String) perms.get(0);
        if (DebugLog.DEBUG) {
            Log.d("onPermissionsGranted", permission != null ? permission : "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture_folder_detail;
    }

    @Override
    public void initViews(View view) {
        imageSaver = new ImageCacheWriter(requireActivity());
        // The ViewModel is scoped to the activity, so its folders, title and returnResult are
        // shared with anything else in the same activity that uses FolderViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(FolderViewModel.class);
        viewModel.loadFolders();
        // If loadFolders left folders null, an empty LiveData is put in place so the observe call
        // below has something to attach to.
        if (viewModel.folders == null) {
            viewModel.folders = new MutableLiveData<>();
        }
        // LiveDataObserver diffs each new folder list into adapter and reads adapter and
        // rcFolderImage from this fragment, so both must be set before a value is delivered.
        viewModel.folders.observe(this, new LiveDataObserver(this, LiveDataObserver.FOLDER));
        viewModel.title.setValue(getString(R.string.lbl_choose_image));
        rcFolderImage.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        // The adapter starts empty. The observer later clears and refills this same list.
        adapter = new PictureFolderAdapter(new ArrayList<>());
        adapter.itemClickListener = new FolderClickListener(this, 1);

        if (rcFolderImage != null) {
            rcFolderImage.setAdapter(adapter);
        }

    }

    public File createImageFile() throws IOException {
        // The name prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore.
        // createTempFile then appends unique digits and .jpg, so two captures in the same second
        // still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Files go into the app-specific Pictures directory on external storage.
        File storageDir = getActivity()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1010:
                // Any other result code, such as the user cancelling the camera, does nothing and
                // leaves cameraFile as it was.
                if (resultCode == Activity.RESULT_OK) {

                    if (cameraFile != null) {
                        try {
                            // On success cameraFile points to the resized cached copy; if saving
                            // throws, the original capture is used as is.
                            File resizeFile = imageSaver.saveImageToCache(cameraFile);
                            cameraFile = resizeFile;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The same FileProvider authority as at launch turns the file into the
                        // content URI that the Photo carries.
                        Uri contentUri = FileProvider.getUriForFile(
                                requireActivity(),
                                "com.albevio.addtextphoto.provider",
                                cameraFile);
                        Photo photo = new Photo();
                        photo.setContentUri(contentUri);
                        photo.setPro(false);

                        logEvent("CHOOSE_IMG_FROM_CAMERA");
                        // Nothing happens if the fragment is no longer attached to an activity.
                        if (getActivity() != null) {
                            // returnResult chooses between two paths: hand the Photo back to the
                            // activity that started this picker under the EXTRA_IMAGE key and
                            // finish, or open the text editor with the source label CAMERA.
                            if (viewModel.returnResult) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("com.albevio.addtextphotoEXTRA_IMAGE", photo);
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            } else {
                                EditTextOnPhotoActivity.start(getActivity(), photo, "CAMERA");
                            }
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw results to EasyPermissions is what triggers the callbacks above and
        // the second call to the annotated camera method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick
    public void onClickCamera(View view) {
        requestPermissionCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("FolderImageFragment", "onResume");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path saved below, so a camera result that arrives after the
        // fragment was recreated still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the absolute path is stored, and only while a capture is pending.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

}
