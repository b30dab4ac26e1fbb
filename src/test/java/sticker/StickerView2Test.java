package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.PointF;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import textstyle.TextItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerView2Test {

    private StickerView2 layer() {
        StickerView2 view = new StickerView2(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 600);
        return view;
    }

    private TextSticker text(String s) {
        TextItem item = new TextItem(RuntimeEnvironment.getApplication());
        TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication(), item);
        sticker.textView.setText(s);
        sticker.updateLayout();
        return sticker;
    }

    @Test
    public void longerTextKeepsItsCentre() {
        StickerView2 view = layer();
        TextSticker sticker = text("Hi");
        view.addSticker(sticker);
        PointF before = new PointF();
        sticker.updateCenter(before);
        assertEquals(400f, before.x, 1f);
        assertEquals(300f, before.y, 1f);

        sticker.textView.setText("A much longer line of text");
        sticker.updateLayout();
        view.refreshSticker(sticker);

        PointF after = new PointF();
        sticker.updateCenter(after);
        assertEquals(before.x, after.x, 0.5f);
        assertEquals(before.y, after.y, 0.5f);
    }

    @Test
    public void deletingTheSelectedStickerTellsTheListener() {
        StickerView2 view = layer();
        TextSticker sticker = text("Bye");
        view.addSticker(sticker);
        StickerItem[] deleted = new StickerItem[1];
        view.stickerListener = new StickerView2.Listener() {
            @Override public void onStickerSelected(StickerItem s) { }
            @Override public void onStickerEdit(StickerItem s) { }
            @Override public void onStickerDeleted(StickerItem s) { deleted[0] = s; }
            @Override public void onStickerCleared() { }
        };

        view.removeCurrentSticker();

        assertSame(sticker, deleted[0]);
        assertFalse(view.stickers.contains(sticker));
    }
}
