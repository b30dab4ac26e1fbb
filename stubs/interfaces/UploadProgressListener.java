package interfaces;

/**
 * Stands in for Fast Android Networking's upload progress listener (library served by no
 * registry): bytes of a request body written so far and its length, on the main thread.
 */
public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
