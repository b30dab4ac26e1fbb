/*
 * Binds AllPackageFragment's two counter TextViews and its two clickable cards, and undoes that in
 * unbind. The card views are kept in fields so unbind can detach their click listeners.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AllPackageFragment_ViewBinding implements Unbinder {
    public AllPackageFragment target;

    public View stickerView;
    public View fontView;

    public AllPackageFragment_ViewBinding(final AllPackageFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the layout lacks the id, so every bound view must exist
        // in fragment_manager_package.
        target.tvNumberPackageSticker = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_package_sticker, "field 'tvNumberPackageSticker'"), R.id.tv_number_package_sticker, "field 'tvNumberPackageSticker'", TextView.class);
        target.tvNumberPackageFont = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_package_font, "field 'tvNumberPackageFont'"), R.id.tv_number_package_font, "field 'tvNumberPackageFont'", TextView.class);
        // The same local view is reused: first it holds the sticker card, then the font card. Each
        // one gets a debouncing listener that calls onClickView.
        view = Utils.findRequiredView(source, R.id.cv_sticker, "method 'onClickView'");
        this.stickerView = view;
        view.setOnClickListener(new StickerClickListener(target));
        view = Utils.findRequiredView(source, R.id.cv_font, "method 'onClickView'");
        this.fontView = view;
        view.setOnClickListener(new FontClickListener(target));
    }

    @Override
    public final void unbind() {
        AllPackageFragment target = this.target;
        // A second unbind fails fast. The target is cleared first so later calls see the null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumberPackageSticker = null;
        target.tvNumberPackageFont = null;

        // Listeners are set to null before the views are dropped, so a click can no longer reach
        // the fragment after unbind.
        this.stickerView.setOnClickListener(null);
        this.stickerView = null;
        this.fontView.setOnClickListener(null);
        this.fontView = null;
    }
}
