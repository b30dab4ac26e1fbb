/*
 * Downloads a font or sticker archive described by the ItemDownload passed in the arguments,
 * showing live progress in a modal dialog, then hands completion and errors to
 * DownloadDialogHandler. setupDialog reads the item, removes any earlier file at pathDownloaded
 * and queues a tagged network request whose progress callback drives updateProgress. Closing
 * through the close icon deletes the file at pathDownloaded, disposes compositeDisposable and
 * cancels the request by its tag before dismissing. The fields are public so the handler and
 * listener classes in this package can read them.
 */
package com.albevio.photoeditor.dialog;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseDialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import app.network.callbacks.AppContextHolder;
import app.network2.ParsedRequestBuilder;

import com.androidnetworking.common.Priority;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.utils.FileUtils;

import java.io.File;
import java.util.Locale;

import networking.NetworkRequest;

import queue.RequestQueue;

public class DownloadDialog extends BaseDialogFragment {
    public static final int REQUEST_CODE = 0;

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public ItemDownload item;
    public String linkDownload;
    public String pathDownloaded;
    public String pathFileUnziped;
    /**
     * Tag the request is queued under in setupDialog; onViewClicked cancels with this same value,
     * so both sides always use item.getTag().
     */
    public String tag;
    public MenuStyle style;

    @BindString(R.string.lbl_download_font)
    String lblDownloadFont;
    @BindString(R.string.lbl_download_sticker)
    String lblDownloadStickers;

    /**
     * Recreated on each setupDialog call; DownloadDialogHandler adds its unzip and database
     * subscriptions here, so one dispose() in onViewClicked stops them all, and in RxJava anything
     * added after dispose() is disposed at once.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;

    @OnClick
    public void onViewClicked() {

        // Relies on setupDialog having set pathDownloaded before the close icon can be tapped.
        File mFile = new File(pathDownloaded);
        if (mFile.exists()) {
            mFile.delete();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // Same call order as in setupDialog: AppContextHolder first, then the RequestQueue
        // instance.
        AppContextHolder.getInstance(getActivity());
        RequestQueue requestQueue = RequestQueue.getInstance();
        // cancel the running download registered under this tag
        if (tag != null) {
            try {
                requestQueue.cancelRequestWithGivenTag(tag);
            } catch (Exception e) {
                // A failed cancel is only logged, so the dialog still closes.
                e.printStackTrace();
            }
        }
        // Unlike dismiss(), this does not throw when the host has already saved its state, for
        // example after the app went to the background mid-download.
        dismissAllowingStateLoss();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final int getWidthPercent() {
        return 9;
    }

    @Override
    public final void setupDialog() {
        if (getDialog() != null) {
            // Outside touches no longer close the dialog, so a stray tap cannot skip the cleanup
            // done in onViewClicked.
            getDialog().setCanceledOnTouchOutside(false);
        }

        // Created before the early returns, so the container exists even when the dialog bails out
        // right away.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        // With no activity or arguments there is nothing to download, so the dialog closes at
        // once.
        if (getActivity() == null || getArguments() == null) {
            dismiss();
            return;
        }
        item = getArguments().getParcelable("com.albevio.addtextphotoEXTRA_ITEM_DOWNLOAD");
        if (item == null) {
            dismiss();
            return;
        }
        linkDownload = item.getLinkDownload();
        pathDownloaded = item.getPathDownloaded();
        tag = item.getTag();
        pathFileUnziped = item.getPathFileUnziped();
        style = item.getStyle();
        // Only STICKER gets the sticker label; every other style, ITEM_FONT included, shows the
        // font label.
        tvTitle.setText(style == MenuStyle.STICKER ? lblDownloadStickers : lblDownloadFont);
        // Removes any file left at the target path by an earlier attempt before the new download
        // is queued.
        File file = new File(pathDownloaded);
        if (file.exists()) {
            file.delete();
        }
        if (getActivity() != null) {
            AppContextHolder.getInstance(getActivity());
            // The file is saved into the app's private files directory, under a name FileUtils
            // derives from the link.
            String dirPath = getActivity().getFilesDir().getAbsolutePath();
            String fileName = FileUtils.getFileName(linkDownload);
            ParsedRequestBuilder.ExtendedRequestBuilder builder = new ParsedRequestBuilder.ExtendedRequestBuilder(linkDownload, dirPath, fileName);
            builder.tag = tag;
            builder.priority = Priority.MEDIUM;
            NetworkRequest request = new ParsedRequestBuilder(builder);
            // Progress arrives as byte counts and goes to updateProgress; completion and errors go
            // to DownloadDialogHandler.
            request.downloadProgressListener = (bytesDownloaded, totalBytes) -> updateProgress(this, bytesDownloaded, totalBytes);
            request.downloadListener = new DownloadDialogHandler(this);
            RequestQueue.getInstance().addRequest(request);
        }
    }

    /**
     * Turns byte counts into a whole percent for the bar and label, and skips the update once
     * unbind has set the views to null. Example: 3,500 of 7,000 bytes gives 350000 / 7000 = 50,
     * shown as "50%". Multiplying before dividing keeps integer division from dropping to 0, and a
     * total of 0 would make the long division throw.
     */
    public static void updateProgress(DownloadDialog dialog, long downloaded, long total) {
        if (dialog.progressBar != null && dialog.tvPercent != null) {
            int p = (int) (downloaded * 100 / total);

            dialog.progressBar.setProgress(p);
            dialog.tvPercent.setText(String.format(Locale.getDefault(), "%1$d%%", p));
        }
    }
}
