/*
 * Binds PaletteColorView's list, custom-palette card and back button to views found by id. Clicks
 * on the card, the back button and the root view all go to the single OnClickView method with the
 * clicked view, which tells them apart by id. Each clickable view is also kept in a field so
 * unbind can detach its listener.
 */
package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaletteColorView_ViewBinding implements Unbinder {
  public PaletteColorView target;

  public View cvMaterialPaletteView;

  public View btnBackView;

  public View rootView;

  public PaletteColorView_ViewBinding(PaletteColorView target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.castView(Utils.findRequiredView(source, R.id.rv_item_palette, "field 'rvItems'"), R.id.rv_item_palette, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_custom_palette, "field 'cvMaterialPalette' and method 'OnClickView'");
    target.cvMaterialPalette = Utils.castView(view, R.id.cv_custom_palette, "field 'cvMaterialPalette'", MaterialCardView.class);
    cvMaterialPaletteView = view;
    // Debounced: further taps are dropped until the first click has been handled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_palette, "field 'btnBack' and method 'OnClickView'");
    target.btnBack = Utils.castView(view, R.id.btn_back_palette, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // The root view has no target field; it is bound only to OnClickView, and that listener makes
    // it clickable.
    view = Utils.findRequiredView(source, R.id.root_view_palette, "method 'OnClickView'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  public final void unbind() {
    PaletteColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw instead of clearing the fields twice.
    this.target = null;

    target.rvItems = null;
    target.cvMaterialPalette = null;
    target.btnBack = null;

    // Detaching the listeners stops the views from referencing the target through these anonymous
    // classes.
    cvMaterialPaletteView.setOnClickListener(null);
    cvMaterialPaletteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
