/*
 * Binds PackageFragment's RecyclerView, empty layout, store button and ad container, and reads its
 * purchased label string. It attaches a debounced click handler to the store button. unbind
 * releases these again.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class PackageFragment_ViewBinding implements Unbinder {
    public PackageFragment target;

    /**
     * Kept so unbind can remove the click listener from the store button.
     */
    public View goToStoreView;

    public PackageFragment_ViewBinding(final PackageFragment target, View source) {
        this.target = target;

        View view;
        target.rvItemPurchased = Utils.castView(Utils.findRequiredView(source, R.id.rv_item_purchase, "field 'rvItemPurchased'"), R.id.rv_item_purchase, "field 'rvItemPurchased'", RecyclerView.class);
        target.clNotPack = Utils.castView(Utils.findRequiredView(source, R.id.clNotPack, "field 'clNotPack'"), R.id.clNotPack, "field 'clNotPack'", ConstraintLayout.class);
        // The store button is both a field and a click target, so one lookup serves both, and it
        // is then stored in this binding.
        view = Utils.findRequiredView(source, R.id.btnGoToStore, "field 'btnGoToStore' and method 'onClickGoToStore'");
        target.btnGoToStore = view;
        this.goToStoreView = view;
        view.setOnClickListener(new GoToStoreClickListener(target));
        target.frAds = Utils.castView(Utils.findRequiredView(source, R.id.fr_ads, "field 'frAds'"), R.id.fr_ads, "field 'frAds'", FrameLayout.class);
        // The label is read once from the source view's resources at bind time, so initViews can
        // use strPurchased right away.
        Context context = source.getContext();
        target.strPurchased = context.getResources().getString(R.string.lbl_purchased);
    }

    @Override
    public final void unbind() {
        PackageFragment target = this.target;
        // A second unbind throws. The target is cleared before its fields so the check is
        // reliable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItemPurchased = null;
        target.clNotPack = null;
        target.btnGoToStore = null;
        target.frAds = null;

        // The listener is detached before the reference is dropped, so a late click cannot reach
        // an unbound fragment.
        this.goToStoreView.setOnClickListener(null);
        this.goToStoreView = null;
    }
}
