package networking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import interfaces.DownloadCallback;
import interfaces.DownloadProgressListener;
import interfaces.UploadProgressListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;

import parsing.ParseResult;

import priority.MainThreadExecutor;

import queue.RequestQueue;

/**
 * Stands in for Fast Android Networking's request (com.androidnetworking, served by no registry):
 * the fields app.network.HttpExecutor and app.network2 read, the two builders the callers use, and
 * what runs a request on queue.RequestQueue. Listeners are told on the main thread; a cancelled
 * request tells nobody.
 */
public class NetworkRequest<T> {
    private static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    /** 0: a GET (parsed by parseAs or read by fetch), 1: a download to dirPath/fileName. */
    public final int requestType;
    private final String url;
    private final Map<String, String> queryParameters;
    public String userAgent;
    public final HashMap<String, List<String>> headers = new HashMap<>();
    public String dirPath;
    public String fileName;
    public Object tag;
    public Priority priority = Priority.MEDIUM;
    public int sequence;
    public Call call;
    public ResponseType responseType;
    public Class<?> responseClass;
    public DownloadProgressListener downloadProgressListener;
    public DownloadCallback downloadListener;
    public UploadProgressListener uploadProgressListener;
    private StringResponseListener stringListener;
    public volatile boolean cancelled;
    public Future<?> future;

    public NetworkRequest(UrlBuilder<?> builder) {
        this.requestType = 0;
        this.url = builder.url;
        this.queryParameters = builder.queryParameters;
    }

    public NetworkRequest(ExtendedBuilder<?> builder) {
        this.requestType = 1;
        this.url = builder.url;
        this.queryParameters = new LinkedHashMap<>();
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
        this.priority = builder.priority;
    }

    /** The URL with the query parameters added (encoded). */
    public String getUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
            builder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }

    /** The requests here send no body: an empty one. */
    public RequestBody getRequestBody() {
        return RequestBody.create(new byte[0]);
    }

    /** The body as a String, or (PARSED) as JSON read into responseClass; a failure is a "parseError". */
    public ParseResult parseResponse(Response response) {
        try {
            String body = response.body().string();
            Object value = responseType == ResponseType.PARSED ? new Gson().fromJson(body, responseClass) : body;
            return new ParseResult(value, null);
        } catch (Exception e) {
            ANError error = new ANError(e);
            error.setErrorCode(0);
            error.setErrorDetail("parseError");
            return new ParseResult(null, error);
        }
    }

    /** Runs this GET on the queue and hands the body, as a String, to the listener. */
    public void fetch(StringResponseListener listener) {
        responseType = ResponseType.STRING;
        stringListener = listener;
        RequestQueue.getInstance().addRequest(this);
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        if (future != null) {
            future.cancel(true);
        }
    }

    public void deliverResponse(Object value) {
        deliver(() -> stringListener.onResponse((String) value));
    }

    public void deliverDownloadComplete() {
        deliver(() -> downloadListener.onDownloadComplete());
    }

    public void deliverError(ANError error) {
        deliver(() -> {
            if (downloadListener != null) {
                downloadListener.onError(error);
            } else if (stringListener != null) {
                stringListener.onError(error);
            }
        });
    }

    /** Posts a progress or result call to the main thread, unless the request is cancelled by then. */
    public void onMainThread(Runnable action) {
        MAIN_THREAD.execute(() -> {
            if (!cancelled) {
                action.run();
            }
        });
    }

    private void deliver(Runnable action) {
        RequestQueue.getInstance().finish(this);
        onMainThread(action);
    }

    /** A GET; the callers add the query. */
    public static class UrlBuilder<B extends UrlBuilder<B>> {
        final String url;
        final Map<String, String> queryParameters = new LinkedHashMap<>();

        public UrlBuilder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        public B addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return (B) this;
        }
    }

    /** A download of url to dirPath/fileName. */
    public static class ExtendedBuilder<B extends ExtendedBuilder<B>> {
        final String url;
        final String dirPath;
        final String fileName;
        public Object tag;
        public Priority priority = Priority.MEDIUM;

        public ExtendedBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
