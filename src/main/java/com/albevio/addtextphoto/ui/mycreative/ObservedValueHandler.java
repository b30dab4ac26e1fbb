package com.albevio.addtextphoto.ui.mycreative;

import android.view.View;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.puchased.PackagePuchasedActivity;
import com.albevio.addtextphoto.ui.store.StorePremiumActivity;
import com.core.adslib.sdk.openbeta.AdsTestUtils;

import java.util.List;

/**
 * Observer shared by several screens; kind picks the owner and the value: 0 MyCreateActivity with
 * its pictures, 1 PackagePuchasedActivity with its title, 2 StorePremiumActivity with the SKUs of a
 * new purchase.
 */
public final class ObservedValueHandler implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ObservedValueHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // My creative's pictures: the grid shows them, the empty view stands in for none.
                MyCreateActivity myCreateActivity = (MyCreateActivity) owner;
                List<Photo> photos = (List<Photo>) value;
                myCreateActivity.adapter.photos.clear();
                myCreateActivity.adapter.photos.addAll(photos);
                myCreateActivity.adapter.notifyDataSetChanged();
                myCreateActivity.emptyViewPRo.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                PackagePuchasedActivity.setTitle((PackagePuchasedActivity) owner, (String) value);
                break;
            case 2:
                StorePremiumActivity activity = (StorePremiumActivity) owner;
                List<String> skus = (List<String>) value;
                // The first purchase reported makes the app pro once; the first SKU is kept for
                // the subscriptions page.
                if (skus != null && !skus.isEmpty()
                        && !SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
                    AdsTestUtils.setInAppPurchase(activity, true);
                    SharedPreference.preferences.edit().putBoolean("IS_APP_PURCHASED", true)
                            .putString("KEY_SKULL_ID", skus.get(0)).apply();
                    activity.showMessage(R.string.notify_restart_app_to_apply_pro);
                    activity.finish();
                }
                break;
        }
    }
}
