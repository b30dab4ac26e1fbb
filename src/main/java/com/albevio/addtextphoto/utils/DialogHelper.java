/*
 * Builds and shows the app's dialogs: a delete confirmation, two download dialogs, a color picker
 * and a retry prompt. Every method is static and keeps no state between calls; each call makes its
 * own dialog and listeners. Both download methods follow the same steps: build a determinate
 * progress dialog, show it, then build a request, attach a progress listener bound to that dialog,
 * and queue it on the shared RequestQueue. The method returns at once, and later progress,
 * completion or error arrives only through those listeners.
 */
package com.albevio.addtextphoto.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import com.skydoves.colorpickerview.ColorPickerDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrofen.photosdk.activity.DialogClickListener;
import com.fenrofen.photosdk.activity.MenuClickListener;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.skydoves.colorpickerview.ColorPickerView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.ui.edit.MultiActionDialogClickListener;

import download.DownloadProgressListener;

import flag.ColorFlagView;

import interfaces.DownloadCallback;

import listener.FontDownloadListener;

import app.network.callbacks.AppContextHolder;

import networking.NetworkRequest;

import app.network2.ParsedRequestBuilder;

import queue.RequestQueue;

import java.io.File;

public final class DialogHelper {

    /**
     * Inflates the confirm-delete layout without a scroll wrapper and fills its title and message.
     * Cancel and Delete are wired to listeners that hold the dialog, and the caller's listener is
     * reached only through the Delete button.
     */
    public static void showDeleteConfirmDialog(final Context context, String title, String message, final View.OnClickListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        builder.customView(R.layout.dialog_confirm_delete_package, false);

        final MaterialDialog dialog = builder.build();

        View contentView = dialog.getCustomView();
        // With no custom view there is nothing to wire, so the method returns and the dialog is
        // never shown.
        if (contentView == null) {
            return;
        }

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        Button btnDelete = contentView.findViewById(R.id.btn_delete);

        tvTitle.setText(title);
        tvContent.setText(message);

        btnCancel.setOnClickListener(new MenuClickListener(dialog, 4));
        btnDelete.setOnClickListener(new DismissThenClickListener(dialog, listener));

        dialog.show();
    }

    /**
     * Downloads the item's link into the app's internal files directory and shows progress
     * meanwhile. The file name comes from FileUtils.getFileName on the link. The request carries
     * the item's tag and medium priority. Completion and errors go to a DownloadListener that
     * holds the item, the dialog and the caller's FontDownloadListener.
     */
    public static void showDownloadDialog(final FragmentActivity activity, ItemDownload item, final FontDownloadListener callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        Context builderContext = builder.getContext();
        builder.title(builderContext.getText(R.string.lbl_download));
        CharSequence waitText = builderContext.getText(R.string.lbl_wait_when_download);
        // Content text cannot be combined with a custom view
        builder.content(waitText);
        // Not indeterminate, with a maximum of 100; the progress listener built below is handed
        // this same dialog.
        builder.progress(false, 100);
        final MaterialDialog dialog = builder.build();
        // The dialog is already on screen before the request is queued, so the first progress
        // event has something to update.
        dialog.show();

        // The returned instance is ignored; the call is made only for its effect, before any
        // request is built.
        AppContextHolder.getInstance(activity);
        String linkDownload = item.getLinkDownload();
        String filesDirPath = activity.getFilesDir().getAbsolutePath();
        String tag = item.getTag();
        DownloadProgressListener progressListener = new DownloadProgressListener(dialog);
        DownloadListener downloadListener = new DownloadListener(item, dialog, callback);
        String fileName = FileUtils.getFileName(linkDownload);
        // The target file is filesDirPath joined with fileName, so two items whose links end in
        // the same name write to the same file.
        ParsedRequestBuilder.ExtendedRequestBuilder requestBuilder = new ParsedRequestBuilder.ExtendedRequestBuilder(linkDownload, filesDirPath, fileName);
        requestBuilder.tag = tag;
        requestBuilder.priority = Priority.MEDIUM;
        NetworkRequest request = new ParsedRequestBuilder(requestBuilder);
        // Both listeners are attached before addRequest, so they are in place when the queue takes
        // the request.
        request.downloadProgressListener = progressListener;
        request.downloadListener = downloadListener;
        RequestQueue.getInstance().addRequest(request);
    }

    /**
     * Opens a color picker with alpha and brightness slide bars. The OK button passes the picked
     * color envelope to the caller's callback, and Cancel only closes the dialog. The
     * "colorpicker" preference name lets the library store the picker's state under that key.
     */
    public static void showColorPickerDialog(
            final Context context,
            final com.skydoves.colorpickerview.listeners.ColorEnvelopeListener callback) {

        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(context);
        builder.setTitle(R.string.lbl_color_picker);
        ColorPickerView colorPickerView = builder.getColorPickerView();
        if (colorPickerView != null) {
            colorPickerView.setPreferenceName("colorpicker");
        }
        builder.attachAlphaSlideBar(true);
        builder.attachBrightnessSlideBar(true);
        builder.setPositiveButton(context.getString(R.string.lbl_ok), callback);
        builder.setNegativeButton(context.getString(R.string.lbl_cancel), new DismissDialogListener());
        builder.getColorPickerView().setFlagView(new ColorFlagView(context));
        builder.create().show();
    }

    /**
     * Called once a download finishes, while its progress dialog is still showing.
     */
    public interface DownloadSuccessCallback {
        void onSuccess();
    }

    /**
     * Downloads url to directory/fileName while a progress dialog is shown. On success the
     * caller's callback runs and then the dialog closes. On error any file at that path is
     * deleted, the dialog closes and a long toast shows R.string.some_error. The caller is told
     * nothing on failure.
     */
    public static void downloadFileWithDialog(final Context context, final File directory, String url, final String fileName, String tag, final DownloadSuccessCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        Context builderContext = builder.getContext();
        builder.title(builderContext.getText(R.string.lbl_download));
        CharSequence waitText = builderContext.getText(R.string.lbl_wait_when_download);
        // Content text cannot be combined with a custom view
        builder.content(waitText);
        builder.progress(false, 100);
        final MaterialDialog dialog = builder.build();
        dialog.show();

        AppContextHolder.getInstance(context);
        String directoryPath = directory.getAbsolutePath();
        DownloadProgressListener progressListener = new DownloadProgressListener(dialog);
        DownloadCallback downloadCallback = new DownloadCallback() {
            @Override
            public void onDownloadComplete() {
                // The callback runs before dismiss, so the dialog is still visible while onSuccess
                // works.
                callback.onSuccess();
                dialog.dismiss();
            }

            @Override
            public void onError(ANError anError) {
                // Rebuilds the same path the request writes to, so a partial file is not left
                // behind to look like a finished download.
                File file = new File(directory, fileName);
                Log.d("onError", file.getAbsolutePath());
                if (file.exists()) {
                    file.delete();
                }
                dialog.dismiss();
                Toast.makeText(context, R.string.some_error, Toast.LENGTH_LONG).show();
            }
        };
        ParsedRequestBuilder.ExtendedRequestBuilder requestBuilder = new ParsedRequestBuilder.ExtendedRequestBuilder(url, directoryPath, fileName);
        requestBuilder.tag = tag;
        requestBuilder.priority = Priority.MEDIUM;
        NetworkRequest request = new ParsedRequestBuilder(requestBuilder);
        request.downloadProgressListener = progressListener;
        request.downloadListener = downloadCallback;
        RequestQueue.getInstance().addRequest(request);
    }

    /**
     * A null activity returns quietly and shows nothing. The layout is wrapped in a scroll view.
     * The caller's listener is attached to both the retry button and the update button, each time
     * paired with the dialog. The close icon gets a listener holding only the dialog.
     */
    public static void showRetryAdsDialog(FragmentActivity activity, View.OnClickListener listener) {
        if (activity == null) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.dialog_retry_watch_ads, true);
        final MaterialDialog dialog = builder.build();

        View contentView = dialog.getCustomView();
        if (contentView == null) {
            return;
        }

        contentView.findViewById(R.id.iv_close)
                .setOnClickListener(new DialogClickListener(dialog, 6));
        contentView.findViewById(R.id.btn_retry)
                .setOnClickListener(new MultiActionDialogClickListener(3, listener, dialog));
        contentView.findViewById(R.id.btn_update)
                .setOnClickListener(new ClickThenDismissListener(listener, dialog));

        dialog.show();
    }
}
