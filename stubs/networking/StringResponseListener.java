package networking;

import com.androidnetworking.error.ANError;

/**
 * Stands in for Fast Android Networking's string request listener (library served by no
 * registry): the body of a request run by NetworkRequest.fetch, or its error, on the main thread.
 */
public interface StringResponseListener {
    void onResponse(String response);

    void onError(ANError anError);
}
