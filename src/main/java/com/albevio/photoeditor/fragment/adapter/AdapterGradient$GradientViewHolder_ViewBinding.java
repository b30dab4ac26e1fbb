/*
 * Links an AdapterGradient.GradientViewHolder to its card, gradient image, pro icon and edit view,
 * and can later unlink it. The constructor looks up each required view in the source by id and
 * stores it on the holder. unbind nulls those four fields and succeeds only once.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;

public class AdapterGradient$GradientViewHolder_ViewBinding implements Unbinder {
  public AdapterGradient.GradientViewHolder target;

  public AdapterGradient$GradientViewHolder_ViewBinding(
      AdapterGradient.GradientViewHolder target, View source) {
    this.target = target;

    target.cvGradient = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cv_gradient, "field 'cvGradient'"), R.id.cv_gradient, "field 'cvGradient'", MaterialCardView.class);
    target.ivGradient = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_gradient, "field 'ivGradient'"), R.id.iv_gradient, "field 'ivGradient'", ImageView.class);
    target.iconPro = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.icon_pro, "field 'iconPro'"), R.id.icon_pro, "field 'iconPro'", ImageView.class);
    // There is no cast because the field is typed as a plain View. A missing id still throws.
    target.mViewEdit = butterknife.internal.Utils.findRequiredView(source, R.id.iv_edit_gradient, "field 'mViewEdit'");
  }

  @Override
  public final void unbind() {
    AdapterGradient.GradientViewHolder target = this.target;
    // A repeated call sees the already-cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvGradient = null;
    target.ivGradient = null;
    target.iconPro = null;
    target.mViewEdit = null;
  }
}
