/*
 * Wires the editing screen's views into EditTextOnPhotoActivity and releases them again. The
 * constructor looks up each id inside the given root view, casts it to the field's type and stores
 * it on the activity. unbind later nulls the same six fields. Construction must come before
 * unbind, and unbind may run only once per instance.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.PhotoEditorView;

public class EditTextOnPhotoActivity_ViewBinding implements Unbinder {
    public EditTextOnPhotoActivity target;

    public EditTextOnPhotoActivity_ViewBinding(EditTextOnPhotoActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source; the quoted field name is used
        // only in that error message.
        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivSave = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave'");
        target.mPhotoEditorView = Utils.castView(Utils.findRequiredView(source, R.id.photoEditorView, "field 'mPhotoEditorView'"),
                R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
        target.ivPro = Utils.castView(Utils.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro,
                "field 'ivPro'", ImageView.class);
        target.rlOptionTop = Utils.castView(Utils.findRequiredView(source, R.id.rl_option_top, "field 'rlOptionTop'"),
                R.id.rl_option_top, "field 'rlOptionTop'", RelativeLayout.class);
        target.adsViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.ad_view_container,
                "field 'adsViewContainer'"), R.id.ad_view_container,
                "field 'adsViewContainer'", BannerContainerWithPlaceholder.class);
    }

    @Override
    public final void unbind() {
        EditTextOnPhotoActivity target = this.target;
        // Clearing this.target before the fields makes a second unbind fail at this check instead
        // of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivSave = null;
        target.mPhotoEditorView = null;
        target.ivPro = null;
        target.rlOptionTop = null;
        target.adsViewContainer = null;
    }
}
