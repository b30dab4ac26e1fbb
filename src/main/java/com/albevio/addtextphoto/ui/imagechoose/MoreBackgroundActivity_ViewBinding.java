package com.albevio.addtextphoto.ui.imagechoose;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;

import bindings.ViewFinder;

/**
 * Binds four views and routes both search cards to onClickView.
 */
public class MoreBackgroundActivity_ViewBinding implements Unbinder {
    public MoreBackgroundActivity target;
    public View unsplashCard;
    public View pixabayCard;

    public MoreBackgroundActivity_ViewBinding(MoreBackgroundActivity activity, View view) {
        target = activity;

        activity.rcMoreBackground = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'rcMoreBackground'", R.id.rc_more_background), R.id.rc_more_background, "field 'rcMoreBackground'", RecyclerView.class);
        activity.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'toolbar'", R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.adsView = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'adsView'", R.id.layout_ads_bottom), R.id.layout_ads_bottom, "field 'adsView'", BannerContainerWithPlaceholder.class);
        activity.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);

        // Both cards call the same onClickView, which dispatches on the view id.
        unsplashCard = ViewFinder.findRequiredView(view, "method 'onClickView'", R.id.cv_unsplash);
        unsplashCard.setOnClickListener(new UnsplashClickListener(activity));
        pixabayCard = ViewFinder.findRequiredView(view, "method 'onClickView'", R.id.cv_pixabay);
        pixabayCard.setOnClickListener(new PixabayClickListener(activity));
    }

    @Override
    public final void unbind() {
        MoreBackgroundActivity macroCodeActivity = target;
        // Unbinding is allowed once; a second call throws.
        if (macroCodeActivity == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            target = null;
            macroCodeActivity.rcMoreBackground = null;
            macroCodeActivity.toolbar = null;
            macroCodeActivity.adsView = null;
            macroCodeActivity.tvTitle = null;
            // Click listeners are cleared before the card references are dropped, so the cards
            // stop holding the activity.
            unsplashCard.setOnClickListener(null);
            unsplashCard = null;
            pixabayCard.setOnClickListener(null);
            pixabayCard = null;
        }
    }
}
