package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.network2.ParsedRequestBuilder;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;

import interfaces.DownloadCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import networking.NetworkRequest;
import networking.StringResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import queue.RequestQueue;

/** Downloads queued as DialogHelper queues them, and the string requests of the content callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpExecutorTest {

    @Test
    public void downloadWritesTheFileAndReportsProgressOnTheMainThread() throws Exception {
        String url = localFileUrl("red-rose.png");
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pixabay");
        List<long[]> progress = new ArrayList<>();
        AtomicReference<Object> done = new AtomicReference<>();
        NetworkRequest request = download(url, dir, "1001.jpg", done);
        request.downloadProgressListener = (bytes, total) -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            progress.add(new long[] {bytes, total});
        };
        RequestQueue.getInstance().addRequest(request);
        idleUntil(done);

        assertEquals("complete", done.get());
        byte[] expected = getClass().getResourceAsStream("/localserver/files/red-rose.png").readAllBytes();
        assertArrayEquals(expected, Files.readAllBytes(new File(dir, "1001.jpg").toPath()));
        long[] last = progress.get(progress.size() - 1);
        assertEquals(expected.length, last[0]);
        assertEquals(expected.length, last[1]);
    }

    @Test
    public void aMissingFileFailsWithTheServersCode() {
        AtomicReference<Object> done = new AtomicReference<>();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        RequestQueue.getInstance().addRequest(download(localFileUrl("missing.png"), dir, "missing.jpg", done));
        idleUntil(done);

        ANError error = (ANError) done.get();
        assertEquals(404, error.getErrorCode());
        assertEquals("responseFromServerError", error.getErrorDetail());
    }

    @Test
    public void cancellingByTagStopsTheDownloadAndItsCallbacks() {
        AtomicReference<Object> done = new AtomicReference<>();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        NetworkRequest request = download(localFileUrl("sunset.png"), dir, "sunset.jpg", done);
        RequestQueue.getInstance().addRequest(request);
        RequestQueue.getInstance().cancelRequestWithGivenTag("tag-sunset.jpg");
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(request.cancelled);
        assertEquals(null, done.get());
    }

    /** DialogHelper.downloadFileWithDialog's request. */
    private static NetworkRequest download(String url, File dir, String fileName, AtomicReference<Object> done) {
        ParsedRequestBuilder.ExtendedRequestBuilder requestBuilder =
                new ParsedRequestBuilder.ExtendedRequestBuilder(url, dir.getAbsolutePath(), fileName);
        requestBuilder.tag = "tag-" + fileName;
        requestBuilder.priority = Priority.MEDIUM;
        NetworkRequest request = new ParsedRequestBuilder(requestBuilder);
        request.downloadListener = new DownloadCallback() {
            @Override
            public void onDownloadComplete() {
                done.set("complete");
            }

            @Override
            public void onError(ANError anError) {
                done.set(anError);
            }
        };
        return request;
    }

    /** A string request as the content callbacks get it: a Pixabay search names the server's file URLs. */
    private static String localFileUrl(String name) {
        AtomicReference<Object> body = new AtomicReference<>();
        ParsedRequestBuilder.RequestBuilder builder = new ParsedRequestBuilder.RequestBuilder("https://pixabay.com/api/");
        builder.addQueryParameter("key", "YOUR_PIXABAY_API_KEY");
        builder.addQueryParameter("q", "rose");
        new ParsedRequestBuilder(builder).fetch(new StringResponseListener() {
            @Override
            public void onResponse(String response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                body.set(response);
            }

            @Override
            public void onError(ANError anError) {
                body.set(anError);
            }
        });
        idleUntil(body);
        String json = (String) body.get();
        String url = json.replaceAll("(?s).*\"webformatURL\":\"([^\"]+)\".*", "$1");
        return url.substring(0, url.lastIndexOf('/') + 1) + name;
    }

    private static void idleUntil(AtomicReference<Object> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
