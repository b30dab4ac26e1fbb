/*
 * Connects ChangeLanguageDialogFragment to its layout. It looks up the language RecyclerView and
 * the search view, then attaches CancelClickListener to the cancel text and OkClickListener to the
 * OK text; both call the fragment's single onViewClicked. A missing id or a wrong view type fails
 * immediately with a message naming the field or method. The two button views are kept so unbind
 * can detach their listeners, and unbind clears everything once and throws on a second call.
 */
package com.albevio.addtextphoto.ui.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.customview.MaterialSearchView;

import butterknife.internal.Utils;

public class ChangeLanguageDialogFragment_ViewBinding implements Unbinder {
    public ChangeLanguageDialogFragment target;

    public View cancelButton;
    public View okButton;

    public ChangeLanguageDialogFragment_ViewBinding(final ChangeLanguageDialogFragment target,
                                                    View source) {
        this.target = target;

        View view;
        target.rcvChangeLanguage = Utils.castView(Utils.findRequiredView(source, R.id.rcv_change_language, "field 'rcvChangeLanguage'"), R.id.rcv_change_language, "field 'rcvChangeLanguage'", RecyclerView.class);
        target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelButton = view;
        view.setOnClickListener(new CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        okButton = view;
        view.setOnClickListener(new OkClickListener(target));
    }

    @Override
    public void unbind() {
        ChangeLanguageDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvChangeLanguage = null;
        target.searchView = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
