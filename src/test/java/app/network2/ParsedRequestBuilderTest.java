package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The picker screens' searches, built and run as the screens do, answered by the local replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParsedRequestBuilderTest {

    @Test
    public void pixabaySearchPagesOverTheMatchingImagesAndFindsNothingForAnUnknownWord() {
        JsonObject first = pixabay("flower", 1);
        JsonObject second = pixabay("flower", 2);
        assertEquals(3, first.get("totalHits").getAsInt());
        JsonArray hits = first.getAsJsonArray("hits");
        assertEquals(2, hits.size());
        assertEquals(1, second.getAsJsonArray("hits").size());
        JsonObject last = second.getAsJsonArray("hits").get(0).getAsJsonObject();
        assertNotEquals(hits.get(0).getAsJsonObject().get("id"), last.get("id"));
        assertTrue(last.get("tags").getAsString().contains("flower"));
        assertTrue(last.get("webformatURL").getAsString().startsWith("http://127.0.0.1:"));
        assertEquals(0, pixabay("volcano", 1).getAsJsonArray("hits").size());
    }

    @Test
    public void unsplashSearchPagesAndItsDownloadLocationGivesTheFile() {
        JsonObject first = unsplash("animal", 1);
        assertEquals(2, first.get("total_pages").getAsInt());
        JsonObject photo = first.getAsJsonArray("results").get(0).getAsJsonObject();
        JsonObject second = unsplash("animal", 2);
        assertNotEquals(photo.get("id"), second.getAsJsonArray("results").get(0).getAsJsonObject().get("id"));
        assertEquals(0, unsplash("volcano", 1).getAsJsonArray("results").size());

        // MoreBackgroundActivity: the photo's download_location, with the key
        ParsedRequestBuilder.RequestBuilder request = new ParsedRequestBuilder.RequestBuilder(
                photo.getAsJsonObject("links").get("download_location").getAsString());
        request.addQueryParameter("client_id", "YOUR_UNSPLASH_ACCESS_KEY");
        JsonObject location = (JsonObject) await(new ParsedRequestBuilder(request).parseAs(JsonObject.class));
        assertEquals(photo.getAsJsonObject("urls").get("small"), location.get("url"));
    }

    @Test
    public void aPageBeyondTheResultsGivesTheServersErrorAsAnANError() {
        ParsedRequestBuilder.RequestBuilder request = pixabayRequest("flower", 3);
        ANError error = (ANError) await(new ParsedRequestBuilder(request).parseAs(JsonObject.class));
        assertEquals(400, error.getErrorCode());
        assertEquals("responseFromServerError", error.getErrorDetail());
        assertTrue(error.getErrorBody().contains("out of valid range"));
    }

    /** PixabayPickerActivity.requestPage, with 2 a page. */
    private static ParsedRequestBuilder.RequestBuilder pixabayRequest(String query, int page) {
        ParsedRequestBuilder.RequestBuilder requestBuilder = new ParsedRequestBuilder.RequestBuilder("https://pixabay.com/api/");
        requestBuilder.addQueryParameter("key", "YOUR_PIXABAY_API_KEY");
        requestBuilder.addQueryParameter("q", query);
        requestBuilder.addQueryParameter("page", String.valueOf(page));
        requestBuilder.addQueryParameter("per_page", String.valueOf(2));
        return requestBuilder;
    }

    private static JsonObject pixabay(String query, int page) {
        return (JsonObject) await(new ParsedRequestBuilder(pixabayRequest(query, page)).parseAs(JsonObject.class));
    }

    /** UnsplashPickerActivity.requestPage, with 1 a page. */
    private static JsonObject unsplash(String query, int page) {
        ParsedRequestBuilder.RequestBuilder requestBuilder = new ParsedRequestBuilder.RequestBuilder("https://api.unsplash.com/search/photos");
        requestBuilder.addQueryParameter("client_id", "YOUR_UNSPLASH_ACCESS_KEY");
        requestBuilder.addQueryParameter("query", query);
        requestBuilder.addQueryParameter("page", String.valueOf(page));
        requestBuilder.addQueryParameter("per_page", String.valueOf(1));
        return (JsonObject) await(new ParsedRequestBuilder(requestBuilder).parseAs(JsonObject.class));
    }

    /** Subscribes as the screens do (io thread, main thread), idles the main looper until a value or an error arrives. */
    private static Object await(Observable<?> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }
}
