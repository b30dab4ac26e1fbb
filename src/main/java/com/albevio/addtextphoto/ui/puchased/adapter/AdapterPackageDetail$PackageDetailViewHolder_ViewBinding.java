/*
 * Assigns the frame image, the plain view and the text view of a detail cell to its holder, and
 * sets them to null in unbind.
 */
package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class AdapterPackageDetail$PackageDetailViewHolder_ViewBinding implements Unbinder {
  public AdapterPackageDetail.PackageDetailViewHolder target;

  public AdapterPackageDetail$PackageDetailViewHolder_ViewBinding(
      AdapterPackageDetail.PackageDetailViewHolder target, View source) {
    this.target = target;

    // A layout missing the id fails here with the quoted field name.
    target.ivFrame = Utils.castView(Utils.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'"), R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    // This view is stored as a plain View with no cast.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public final void unbind() {
    AdapterPackageDetail.PackageDetailViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivFrame = null;
    target.v = null;
    target.tvText = null;
  }
}
