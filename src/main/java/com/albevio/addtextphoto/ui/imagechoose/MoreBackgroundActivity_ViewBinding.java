/*
 * Binds MoreBackgroundActivity's four view fields by id and wires the Unsplash and Pixabay cards
 * to onClickView through debouncing listeners. unbind clears the activity's fields, detaches both
 * card listeners and works only once.
 */
package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MoreBackgroundActivity_ViewBinding implements Unbinder {
    public MoreBackgroundActivity target;
    /**
     * The cards are kept here so unbind can remove their listeners; the activity has no fields for
     * them.
     */
    public View unsplashCard;
    public View pixabayCard;

    public MoreBackgroundActivity_ViewBinding(MoreBackgroundActivity activity, View view) {
        target = activity;

        activity.rcMoreBackground = Utils.castView(Utils.findRequiredView(view, R.id.rc_more_background, "field 'rcMoreBackground'"), R.id.rc_more_background, "field 'rcMoreBackground'", RecyclerView.class);
        activity.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.adsView = Utils.castView(Utils.findRequiredView(view, R.id.layout_ads_bottom, "field 'adsView'"), R.id.layout_ads_bottom, "field 'adsView'", BannerContainerWithPlaceholder.class);
        activity.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);

        // The description names onClickView, so a missing card id is reported against that method
        // rather than a field.
        unsplashCard = Utils.findRequiredView(view, R.id.cv_unsplash, "method 'onClickView'");
        unsplashCard.setOnClickListener(new UnsplashClickListener(activity));
        pixabayCard = Utils.findRequiredView(view, R.id.cv_pixabay, "method 'onClickView'");
        pixabayCard.setOnClickListener(new PixabayClickListener(activity));
    }

    @Override
    public final void unbind() {
        MoreBackgroundActivity macroCodeActivity = target;
        if (macroCodeActivity == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            target = null;
            macroCodeActivity.rcMoreBackground = null;
            macroCodeActivity.toolbar = null;
            macroCodeActivity.adsView = null;
            macroCodeActivity.tvTitle = null;
            // Removing the listeners drops the cards' references to them, and each listener holds
            // the activity.
            unsplashCard.setOnClickListener(null);
            unsplashCard = null;
            pixabayCard.setOnClickListener(null);
            pixabayCard = null;
        }
    }
}
