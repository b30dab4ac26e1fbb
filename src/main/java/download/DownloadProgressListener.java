package download;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Shows a download's progress in its wait dialog (DialogHelper), in percent of the file's length;
 * a length the server did not give leaves the dialog as it is.
 */
public final class DownloadProgressListener implements interfaces.DownloadProgressListener {
    public final MaterialDialog dialog;

    public DownloadProgressListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        if (totalBytes > 0) {
            dialog.setProgress((int) (bytesDownloaded * 100 / totalBytes));
        }
    }
}
