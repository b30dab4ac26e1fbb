/*
 * Binds QuotesActivity's pager and tab views and routes taps on its cancel and done buttons to
 * onClickView. The constructor keeps each button in a field so unbind can detach its listener
 * later. unbind clears the activity's view fields and both listeners, and throws if it is called a
 * second time.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;

public class QuotesActivity_ViewBinding implements Unbinder {
    public QuotesActivity target;

    /**
     * Held only so unbind can remove the listeners, which capture target.
     */
    public View cancelButton;
    public View doneButton;

    public QuotesActivity_ViewBinding(QuotesActivity target, View source) {
        this.target = target;

        target.vpQuotes = Utils.castView(Utils.findRequiredView(source, R.id.vp_quotes,
                "field 'vpQuotes'"), R.id.vp_quotes, "field 'vpQuotes'", ViewPager2.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar_layout,
                "field 'tabLayout'"), R.id.appbar_layout, "field 'tabLayout'", TabLayout.class);

        View view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
        cancelButton = view;
        // Butter Knife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickView'");
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public final void unbind() {
        QuotesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target nulled before any clearing, a repeat call stops at the check above.
        this.target = null;

        target.vpQuotes = null;
        target.tabLayout = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        doneButton.setOnClickListener(null);
        doneButton = null;
    }
}
