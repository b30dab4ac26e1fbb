package listener;

/**
 * Buttons of the pack preview dialogs (PreviewDialog, PreviewDialogFont): watch-ads/download and
 * get-pro. Also the name dialog.DownloadCallback stands for.
 */
public interface DownloadCallback {
    void onDownloadClick();

    void onTrialClick();
}
