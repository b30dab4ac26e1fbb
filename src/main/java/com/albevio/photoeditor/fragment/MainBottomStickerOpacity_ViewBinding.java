/*
 * Binds the opacity panel's seekbar on top of the base bottom-apply bindings, and clears it before
 * handing over to the base unbind.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;
import butterknife.internal.Utils;

public class MainBottomStickerOpacity_ViewBinding extends FragmentWithBottomApply_ViewBinding {
    public MainBottomStickerOpacity target2;

    @Override
    public final void unbind() {
        // target2 is this layer's own marker: null means unbind already ran, and a repeat call
        // throws before super.unbind is reached.
        MainBottomStickerOpacity mainBottomStickerOpacity = this.target2;
        if (mainBottomStickerOpacity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;
        mainBottomStickerOpacity.seekbarView = null;
        super.unbind();
    }


    public MainBottomStickerOpacity_ViewBinding(MainBottomStickerOpacity mainBottomStickerOpacity, View source) {
        super(mainBottomStickerOpacity, source);
        this.target2 = mainBottomStickerOpacity;
        // castView fails with an exception if the R.id.seekbar view is not a SeekbarView.
        mainBottomStickerOpacity.seekbarView = Utils.castView(Utils.findRequiredView(source, R.id.seekbar, "field 'seekbarView'"), R.id.seekbar, "field 'seekbarView'", SeekbarView.class);
    }
}
