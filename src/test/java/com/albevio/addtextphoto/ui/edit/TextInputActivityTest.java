package com.albevio.addtextphoto.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TextInputActivityTest {

    @Test
    public void pickedQuoteIsReturnedAsTheNewText() {
        TextInputActivity activity = Robolectric.buildActivity(TextInputActivity.class).setup().get();
        Intent quote = new Intent().putExtra("text", new Quotes("Carpe diem"));

        activity.onActivityResult(1800, Activity.RESULT_OK, quote);
        activity.findViewById(R.id.btn_done).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Carpe diem", shadow.getResultIntent().getStringExtra("text"));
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
