package com.albevio.addtextphoto.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.ShopActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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
}
