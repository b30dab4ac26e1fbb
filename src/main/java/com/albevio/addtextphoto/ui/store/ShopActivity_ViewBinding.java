/*
 * Binds ShopActivity's tab bar, pager and no-connection layout, and wires the back, try-again and
 * purchase views to OnclickView in the style of ButterKnife's generated bindings. unbind reverses
 * this once: it nulls the activity's view fields and detaches the three click listeners.
 */
package com.albevio.addtextphoto.ui.store;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats a null target as already unbound.
     */
    public ShopActivity target;

    public View purchaseView;
    public View tryAgainView;
    public View backView;

    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view is the wrong type, so a layout without these ids fails at bind time instead of
        // later.
        target.tabBar = Utils.castView(Utils.findRequiredView(source, R.id.tab_bar, "field 'tabBar'"), R.id.tab_bar, "field 'tabBar'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.clNotInternet = Utils.castView(Utils.findRequiredView(source, R.id.clNotInternet, "field 'clNotInternet'"), R.id.clNotInternet, "field 'clNotInternet'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnclickView'");
        backView = view;
        // All three listeners call the same OnclickView, which picks the action from the view id;
        // the debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'OnclickView'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase, "method 'OnclickView'");
        purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickView(v);
            }
        });
    }

    @Override
    public final void unbind() {
        ShopActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabBar = null;
        target.viewPager = null;
        target.clNotInternet = null;

        // Detaching each listener releases the anonymous class's hold on the activity.
        backView.setOnClickListener(null);
        backView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
        purchaseView.setOnClickListener(null);
        purchaseView = null;
    }
}
