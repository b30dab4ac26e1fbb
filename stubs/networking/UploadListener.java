package networking;

import interfaces.UploadProgressListener;

/**
 * Stands in for Fast Android Networking's upload progress handler (library served by no
 * registry): passes the progress of app.network.ProgressRequestBody to the request's
 * uploadProgressListener on the main thread.
 */
public final class UploadListener implements UploadProgressListener {
    private final NetworkRequest<?> request;

    public UploadListener(NetworkRequest<?> request) {
        this.request = request;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        UploadProgressListener listener = request.uploadProgressListener;
        if (listener != null) {
            request.onMainThread(() -> listener.onProgress(bytesUploaded, totalBytes));
        }
    }
}
