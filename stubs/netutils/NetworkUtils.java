package netutils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import networking.NetworkRequest;

import okhttp3.Response;

/**
 * Stands in for Fast Android Networking's utilities (library served by no registry): writing a
 * downloaded body to its file, the timing log, and closing a body nobody read.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Writes the body to dirPath/fileName, making the folder if needed. */
    public static void saveFile(Response response, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        byte[] buffer = new byte[2048];
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static void sendAnalytics(long timeTakenMillis, long bytesSent, long bytesReceived) {
        Log.d("NetworkUtils", "request took " + timeTakenMillis + " ms, sent " + bytesSent + ", received " + bytesReceived + " bytes");
    }

    /** Closes the request's answer, read or not. */
    public static void closeSource(NetworkRequest<?> request, Response response) {
        if (response != null && response.body() != null) {
            response.body().close();
        }
    }
}
