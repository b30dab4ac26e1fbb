/*
 * Wires seven views of the edit image layout to MainDetailEditBackgroundFragment.onClick, each
 * through its own debouncing listener class, and keeps the views so unbind can detach them.
 * Because the fragment switches on the view id, a new button needs both a listener here and a case
 * there. findRequiredView throws when the layout lacks any of the ids.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainDetailEditBackgroundFragment_ViewBinding implements Unbinder {
  public MainDetailEditBackgroundFragment target;

  public View filterView;

  public View exchangeView;

  public View cropView;

  public View flipHView;

  public View flipVView;

  public View rotateView;

  public View backView;

  public MainDetailEditBackgroundFragment_ViewBinding(final MainDetailEditBackgroundFragment target,
                                                      View source) {
    // There is no parent binding, since the class implements Unbinder directly rather than
    // extending another binding.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_filter, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new BackgroundFilterClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_exchange, "method 'onClick'");
    exchangeView = view;
    view.setOnClickListener(new BackgroundExchangeClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_crop, "method 'onClick'");
    cropView = view;
    view.setOnClickListener(new BackgroundCropClickListener(target));
    view = Utils.findRequiredView(source, R.id.flip_h, "method 'onClick'");
    flipHView = view;
    view.setOnClickListener(new BackgroundFlipHClickListener(target));
    view = Utils.findRequiredView(source, R.id.flip_v, "method 'onClick'");
    flipVView = view;
    view.setOnClickListener(new BackgroundFlipVClickListener(target));
    view = Utils.findRequiredView(source, R.id.rotate, "method 'onClick'");
    rotateView = view;
    view.setOnClickListener(new BackgroundRotateClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackgroundBackClickListener(target));
  }

  @Override
  public final void unbind() {
    // Nulling target right after the check makes a second unbind throw; removing each listener
    // stops the views from calling the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    filterView.setOnClickListener(null);
    filterView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    cropView.setOnClickListener(null);
    cropView = null;
    flipHView.setOnClickListener(null);
    flipHView = null;
    flipVView.setOnClickListener(null);
    flipVView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
