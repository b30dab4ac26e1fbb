package listener;

/**
 * Told how a pack download ended (DialogHelper.showDownloadDialog: download, unzip, database step).
 * The one interface behind the names callback.FontDownloadListener and download.FontDownloadListener.
 */
public interface FontDownloadListener {
    void onSuccess();

    void onError(String message);
}
