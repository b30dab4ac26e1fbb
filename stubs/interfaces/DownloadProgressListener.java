package interfaces;

/**
 * Stands in for Fast Android Networking's download progress listener (library served by no
 * registry): bytes read so far and the body's length (-1 when the server gave none), on the main
 * thread.
 */
public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
