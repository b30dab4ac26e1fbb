package com.albevio.addtextphoto.ui.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The premium screens show the billing stand-in's prices; a purchase there leaves the app unpaid. */
@RunWith(RobolectricTestRunner.class)
public class StorePremiumActivityTest {

    @Before
    public void reset() throws Exception {
        ShopActivityTest.resetStatics();
    }

    @Test
    public void storeShowsPricesAndStaysUnpaidOnBuy() throws Exception {
        StorePremiumActivity activity = Robolectric.buildActivity(StorePremiumActivity.class).setup().get();
        assertTrue(ShopActivityTest.waitFor(() -> activity.tvPrice1Month.getText().toString().contains("$2.99")
                && activity.tvPrice1Year.getText().toString().contains("$19.99")));
        activity.findViewById(R.id.btn_continue).performClick();
        ShopActivityTest.settle();
        assertFalse(SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eventStoreShowsPricesAndStaysUnpaidOnBuy() throws Exception {
        EventStorePremiumActivity activity = Robolectric.buildActivity(EventStorePremiumActivity.class).setup().get();
        assertTrue(ShopActivityTest.waitFor(() -> activity.tvPrice1Year.getText().toString().contains("$9.99")
                && activity.tvPriceForever.getText().toString().contains("$24.99")));
        activity.findViewById(R.id.cv_purchase_yearly).performClick();
        ShopActivityTest.settle();
        assertFalse(SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false));
        assertFalse(activity.isFinishing());
    }
}
