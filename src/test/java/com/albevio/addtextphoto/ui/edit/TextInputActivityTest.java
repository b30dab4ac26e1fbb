package com.albevio.addtextphoto.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.ui.widget.TwoLineLabelView;
import guide.GuideOverlayView;

@RunWith(RobolectricTestRunner.class)
public class TextInputActivityTest {

    @Test
    public void pickedQuoteIsReturnedAsTheNewText() throws Exception {
        ShopActivityTest.resetStatics();
        TextInputActivity activity = Robolectric.buildActivity(TextInputActivity.class).setup().get();
        activity.findViewById(R.id.btn_quotes).performClick();
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();

        // the quotes screen lists the content server's groups; the first quote of the first is picked
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, open.intent).setup().get();
        assertTrue(ShopActivityTest.waitFor(() -> EditorTestSupport.fragment(quotes, QuotesFragment.class) != null));
        RecyclerView list = EditorTestSupport.fragment(quotes, QuotesFragment.class).rcQuotes;
        assertTrue(ShopActivityTest.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        quotes.findViewById(R.id.btn_done).performClick();

        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(quotes).getResultIntent());
        EditorTestSupport.idle();
        activity.findViewById(R.id.btn_done).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("A friend in need is a friend indeed.", shadow.getResultIntent().getStringExtra("text"));
        assertEquals(-1, shadow.getResultIntent().getIntExtra("KEY_TEXT_ALIGN", 0));
    }

    @Test
    public void doneWithoutTypingAddsNoText() {
        butterknife.internal.ClickDebounce.reset();
        TextInputActivity activity = Robolectric.buildActivity(TextInputActivity.class).setup().get();
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void quotesGuideShowsItsLabelUntilTouched() throws Exception {
        ShopActivityTest.resetStatics();
        TextInputActivity activity = Robolectric.buildActivity(TextInputActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        GuideOverlayView guide = (GuideOverlayView) decor.getChildAt(decor.getChildCount() - 1);
        TwoLineLabelView label = (TwoLineLabelView) guide.getChildAt(0);
        assertEquals(activity.getString(R.string.str_guide), label.titleView.getText().toString());
        assertEquals(activity.getString(R.string.lbl_guide_quotes), label.subtitleView.getText().toString());

        long now = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertNull(guide.getParent());
        assertFalse(SharedPreference.preferences.getBoolean("KEY_IS_SHOW_GUIDE_QUOTES", true));
    }
}
