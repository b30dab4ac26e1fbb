package interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stands in for Fast Android Networking's download listener (library served by no registry):
 * told on the main thread when a download has been written to its file or has failed.
 */
public interface DownloadCallback {
    void onDownloadComplete();

    void onError(ANError anError);
}
