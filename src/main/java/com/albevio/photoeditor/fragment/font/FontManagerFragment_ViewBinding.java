/*
 * Butter Knife binding for FontManagerFragment: the constructor fills the fragment's rlFontManager
 * and progressBar fields from the inflated view, and unbind nulls them again so the destroyed view
 * is not kept reachable.
 */
package com.albevio.photoeditor.fragment.font;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

/**
 * Binds the font list and the progress bar. The progress bar id comes from com.fenrofen.photosdk's
 * R, not the app's R.
 */
public class FontManagerFragment_ViewBinding implements Unbinder {
  public FontManagerFragment target;

  public FontManagerFragment_ViewBinding(FontManagerFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the
    // found view is not of the expected class.
    target.rlFontManager = Utils.castView(Utils.findRequiredView(source, R.id.rl_font_manager, "field 'rlFontManager'"), R.id.rl_font_manager, "field 'rlFontManager'", RecyclerView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, com.fenrofen.photosdk.R.id.progress_bar, "field 'progressBar'"), com.fenrofen.photosdk.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    FontManagerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFontManager = null;
    target.progressBar = null;
  }
}
