/*
 * Binds EventStorePremiumActivity's views, click handlers and resources the way ButterKnife's
 * generated bindings do, and undoes the view part on unbind. The constructor looks up each
 * required view in the source view and assigns it to the activity's fields. It keeps each
 * clickable view in a field of its own, routes that view's clicks to onClickView, and then
 * resolves colors, drawables and strings from the source's context. unbind may run once;
 * afterwards the activity's view fields are null and the listeners are gone.
 */
package com.albevio.addtextphoto.ui.store;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventStorePremiumActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which clears it first and treats null as its
     * already-unbound marker.
     */
    public EventStorePremiumActivity target;

    /**
     * Each clickable view is kept only so that unbind can detach its listener.
     */
    public View yearlyPurchaseView;
    public View foreverPurchaseView;
    public View privacyView;
    public View restorePurchaseView;
    public View closeView;

    public EventStorePremiumActivity_ViewBinding(final EventStorePremiumActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is absent from the layout, and
        // castView throws when the view is not the expected class; the description string names
        // the field in that message.
        target.tvMoreYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_more_info_1_year, "field 'tvMoreYear'"), R.id.tv_more_info_1_year, "field 'tvMoreYear'", TextView.class);
        target.tvPrice1Year = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_year, "field 'tvPrice1Year'"), R.id.tv_price_1_year, "field 'tvPrice1Year'", TextView.class);
        target.tvPriceForever = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_forever, "field 'tvPriceForever'"), R.id.tv_price_forever, "field 'tvPriceForever'", TextView.class);
        target.tvPriceForeverNormal = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_forever_normal, "field 'tvPriceForeverNormal'"), R.id.tv_price_forever_normal, "field 'tvPriceForeverNormal'", TextView.class);
        target.tvPrice1YearNormal = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_1_year_normal, "field 'tvPrice1YearNormal'"), R.id.tv_price_1_year_normal, "field 'tvPrice1YearNormal'", TextView.class);
        target.tvSave = Utils.castView(Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivPoster = Utils.castView(Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster'"), R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        // One local is reused for every clickable view, and each view is saved to its field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
        closeView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onClickView once. Every listener forwards to the
        // same method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore_purchase, "method 'onClickView'");
        restorePurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickView'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_purchase_forever, "method 'onClickView'");
        foreverPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_purchase_yearly, "method 'onClickView'");
        yearlyPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Colors and drawables go through ContextCompat so they resolve against the context's
        // theme on all API levels.
        Context context = source.getContext();
        Resources res = context.getResources();
        // Both color fields read the same color resource, so they hold equal values.
        target.colorSelected = ContextCompat.getColor(context, R.color.black);
        target.colorUnSelected = ContextCompat.getColor(context, R.color.black);
        target.drawableSelected = ContextCompat.getDrawable(context, R.drawable.bg_item_selected);
        target.drawableUnSeleced = ContextCompat.getDrawable(context, R.drawable.bg_item_un_selected);
        // month and txtPerMonth, and likewise year and txtPerYear, each get the same string from
        // one resource id.
        target.month = res.getString(R.string.lbl_per_month);
        target.year = res.getString(R.string.lbl_per_year);
        target.or = res.getString(R.string.lbl_or);
        target.afterFree = res.getString(R.string.lbl_after_free);
        target.txtPerMonth = res.getString(R.string.lbl_per_month);
        target.txtPerYear = res.getString(R.string.lbl_per_year);
        target.txtNote = res.getString(R.string.lbl_note);
    }

    @Override
    public final void unbind() {
        // target is cleared before anything else is released, so a second call hits the null check
        // and throws instead of touching nulled views.
        EventStorePremiumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only view fields are reset; the colors, drawables and strings stay set on the activity.
        target.tvMoreYear = null;
        target.tvPrice1Year = null;
        target.tvPriceForever = null;
        target.tvPriceForeverNormal = null;
        target.tvPrice1YearNormal = null;
        target.tvSave = null;
        target.ivPoster = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable.
        closeView.setOnClickListener(null);
        closeView = null;
        restorePurchaseView.setOnClickListener(null);
        restorePurchaseView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        foreverPurchaseView.setOnClickListener(null);
        foreverPurchaseView = null;
        yearlyPurchaseView.setOnClickListener(null);
        yearlyPurchaseView = null;
    }
}
