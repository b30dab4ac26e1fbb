/*
 * Fills a language row's ViewHolder with its radio button, label and row container from the
 * inflated item view. Each lookup fails with a message naming the field if the id is missing or
 * the view has the wrong type. unbind clears the three fields once and throws if called again,
 * since the first call sets target to null.
 */
package com.albevio.addtextphoto.ui.language;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class ChangeLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChangeLanguageAdapter.ViewHolder target;

    public ChangeLanguageAdapter$ViewHolder_ViewBinding(ChangeLanguageAdapter.ViewHolder target,
                                                        View source) {
        this.target = target;

        target.cbCountry = Utils.castView(Utils.findRequiredView(source, R.id.cb_country, "field 'cbCountry'"), R.id.cb_country, "field 'cbCountry'", RadioButton.class);
        target.tvCountry = Utils.castView(Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry'"), R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.llItemChangeLanguage = Utils.castView(Utils.findRequiredView(source, R.id.ll_item_change_language, "field 'llItemChangeLanguage'"), R.id.ll_item_change_language, "field 'llItemChangeLanguage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangeLanguageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbCountry = null;
        target.tvCountry = null;
        target.llItemChangeLanguage = null;
    }
}
