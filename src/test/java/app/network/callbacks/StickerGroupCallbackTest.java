package app.network.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.albevio.addtextphoto.data.network.response.FontResponse;
import com.albevio.addtextphoto.data.network.response.StickerGroupResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.network2.ParsedRequestBuilder;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/** The content server's lists reach the app through its callbacks, decoded by the app's own decodeData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerGroupCallbackTest {

    private static Object fetch(ObservableOnSubscribe<Object> request) throws InterruptedException {
        AppContextHolder.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<Object> seen = new AtomicReference<>();
        Observable.create(request).subscribe(seen::set, seen::set);
        for (int i = 0; i < 500 && seen.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.get();
    }

    @Test
    public void stickerAndFontListsArriveDecoded() throws Exception {
        StickerGroupResponse stickers = (StickerGroupResponse) fetch(emitter -> new ParsedRequestBuilder(
                new ParsedRequestBuilder.RequestBuilder("http://assets.example/minitextonphoto/data/sticker_data.json"))
                .fetch(new StickerGroupCallback(emitter)));
        assertEquals(3, stickers.getStickerList().size());
        assertEquals("Stars", stickers.getStickerList().get(1).getEventName());
        assertTrue(stickers.getStickerList().get(1).getPro());
        assertTrue(stickers.getUrlRoot().startsWith("http://assets.example/"));

        FontResponse fonts = (FontResponse) fetch(emitter -> new ParsedRequestBuilder(
                new ParsedRequestBuilder.RequestBuilder("http://assets.example/minitextonphoto/data/font_data.json"))
                .fetch(new FontResponseCallback(emitter)));
        assertEquals("DejaVuSansMono-Oblique.ttf", fonts.getData().get(0).getFontItems().get(0).getFiles().getRegular());
    }
}
