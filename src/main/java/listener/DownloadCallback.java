package listener;

/** The two actions of the preview dialogs: download (or watch an ad to download) and try / get pro. */
public interface DownloadCallback {
    void onDownloadClick();

    void onTrialClick();
}
