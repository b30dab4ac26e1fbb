package logging;

import com.androidnetworking.error.ANError;

import java.io.IOException;

import networking.NetworkRequest;

/**
 * Stands in for Fast Android Networking's error utilities (library served by no registry): turns
 * an error status into the ANError the callers read (code, detail "responseFromServerError",
 * server body).
 */
public final class ResponseLogger {
    private ResponseLogger() {
    }

    public static void logError(ANError error, NetworkRequest<?> request, int code) {
        error.setErrorCode(code);
        error.setErrorDetail("responseFromServerError");
        try {
            if (error.getResponse() != null && error.getResponse().body() != null) {
                error.setErrorBody(error.getResponse().body().string());
            }
        } catch (IOException | IllegalStateException e) {
            // no body left to read: a download's body is already in its file
        }
    }
}
