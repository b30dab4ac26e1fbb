/*
 * Picks a click handler by an action code set at construction. Code 0 forwards the click to the
 * listener that the collage activity returns, fetched anew on each click. Any other code passes
 * the activity and the view to the text input screen's static color handler.
 */
package com.fenrofen.photosdk.activity;

import android.view.View;

import com.core.adslib.sdk.BaseAppAdsActivity;
import com.albevio.addtextphoto.ui.edit.TextInputActivity;

public final class TextInputClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAppAdsActivity target;

    public TextInputClickListener(BaseAppAdsActivity baseAppAdsActivity, int i) {
        this.action = i;
        this.target = baseAppAdsActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = action;
        BaseAppAdsActivity activity = target;
        switch (id) {
            case 0:
                ((CollagePhotoActivity) activity).getOnClickListener().onClick(view);
                return;
            default:
                TextInputActivity.onColorSelected((TextInputActivity) activity, view);
                return;
        }
    }
}
