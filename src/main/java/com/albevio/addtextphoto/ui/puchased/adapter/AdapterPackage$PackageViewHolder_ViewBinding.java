package com.albevio.addtextphoto.ui.puchased.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import bind.ViewFinder;

/**
 * Binds the six row views by id. Each lookup throws if the id is missing or the view has a
 * different type.
 */
public class AdapterPackage$PackageViewHolder_ViewBinding implements Unbinder {
  public AdapterPackage.PackageViewHolder target;

  public AdapterPackage$PackageViewHolder_ViewBinding(AdapterPackage.PackageViewHolder target,
      View source) {
    this.target = target;

    target.ivRemovePack = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'ivRemovePack'", R.id.iv_remove_pack), R.id.iv_remove_pack, "field 'ivRemovePack'", ImageView.class);
    target.ivFirstImage = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'ivFirstImage'", R.id.iv_first_image), R.id.iv_first_image, "field 'ivFirstImage'", ImageView.class);
    target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvTitle'", R.id.tv_title), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCapacity = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'tvCapacity'", R.id.tv_capacity), R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.ivDetail = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'ivDetail'", R.id.iv_detail), R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.ivFirstText = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'ivFirstText'", R.id.ivFirstText), R.id.ivFirstText, "field 'ivFirstText'", TextView.class);
  }

  @Override
  public final void unbind() {
    AdapterPackage.PackageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw.
    this.target = null;

    // Nulling every field stops the holder from referencing its views.
    target.ivRemovePack = null;
    target.ivFirstImage = null;
    target.tvTitle = null;
    target.tvCapacity = null;
    target.ivDetail = null;
    target.ivFirstText = null;
  }
}
