/*
 * Binds the regular, italic and bold buttons to the fragment. Each button gets its own listener
 * that forwards to the fragment's onClick, and the same three views are collected as TextViews
 * into listTV. unbind reverses this: it detaches the listeners and drops the references, then the
 * base class releases its own bindings.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainDetailRegularTextFragment_ViewBinding extends FragmentWithBottomApply_ViewBinding {
  public MainDetailRegularTextFragment target;

  public View viewBtnRegular;

  public View viewBtnItalic;

  public View viewBtnBold;

  public MainDetailRegularTextFragment_ViewBinding(MainDetailRegularTextFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_regular, "method 'onClick'");
    viewBtnRegular = view;
    view.setOnClickListener(new RegularButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_italic, "method 'onClick'");
    viewBtnItalic = view;
    view.setOnClickListener(new ItalicButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_bold, "method 'onClick'");
    viewBtnBold = view;
    view.setOnClickListener(new BoldButtonClickListener(target));
    // listTV is ordered regular, bold, italic, which differs from the order the listeners are
    // attached, so code that indexes listTV depends on this order. Each button is looked up a
    // second time and cast, so a button that is not a TextView throws here.
    target.listTV = Utils.listFilteringNull(new TextView[]{Utils.castView(Utils.findRequiredView(source, R.id.btn_regular, "field 'listTV'"), R.id.btn_regular, "field 'listTV'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.btn_bold, "field 'listTV'"), R.id.btn_bold, "field 'listTV'", TextView.class), Utils.castView(Utils.findRequiredView(source, R.id.btn_italic, "field 'listTV'"), R.id.btn_italic, "field 'listTV'", TextView.class)});
  }

  @Override
  public final void unbind() {
    MainDetailRegularTextFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;


    target.listTV = null;

    viewBtnRegular.setOnClickListener(null);
    viewBtnRegular = null;
    viewBtnItalic.setOnClickListener(null);
    viewBtnItalic = null;
    viewBtnBold.setOnClickListener(null);
    viewBtnBold = null;

    super.unbind();
  }
}
