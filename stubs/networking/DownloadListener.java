package networking;

import interfaces.DownloadProgressListener;

/**
 * Stands in for Fast Android Networking's download progress handler (library served by no
 * registry): passes the progress of app.network.ProgressResponseBody to the request's
 * downloadProgressListener on the main thread.
 */
public final class DownloadListener implements DownloadProgressListener {
    private final NetworkRequest<?> request;

    public DownloadListener(NetworkRequest<?> request) {
        this.request = request;
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
        DownloadProgressListener listener = request.downloadProgressListener;
        if (listener != null) {
            request.onMainThread(() -> listener.onProgress(bytesDownloaded, totalBytes));
        }
    }
}
