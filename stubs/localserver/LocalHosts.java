package localserver;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the outside hosts the code names (Pixabay, Unsplash, the content server assets.example): the setting that points them
 * at the local replacement server on this machine. In app.network.HttpExecutor's shared client it
 * rewrites https://HOST/path?query, for every HOST in HOSTS, to BASE/HOST/path?query. BASE is the
 * system property "localserver.url" (e.g. http://127.0.0.1:8080) when set, else the address of the
 * in-process LocalServer, started on first use. Another replaced host: add it to HOSTS and give
 * LocalServer a handler for "/HOST/".
 */
public final class LocalHosts implements Interceptor {
    public static final Set<String> HOSTS = ConcurrentHashMap.newKeySet();

    static {
        HOSTS.add("pixabay.com");
        HOSTS.add("api.unsplash.com");
        HOSTS.add("assets.example");
    }

    public static String baseUrl() {
        String url = System.getProperty("localserver.url");
        return url != null ? url : LocalServer.start();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (!HOSTS.contains(url.host())) {
            return chain.proceed(request);
        }
        String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
        HttpUrl local = HttpUrl.get(baseUrl() + "/" + url.host() + url.encodedPath() + query);
        return chain.proceed(request.newBuilder().url(local).build());
    }
}
