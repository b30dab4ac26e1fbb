package com.albevio.photoeditor.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;

import g2.b_2;
import g2.d_2;

public class PaletteColorView_ViewBinding implements Unbinder {
  public PaletteColorView target;

  /**
   * Clicked views are kept so unbind can remove their listeners; only the field references are
   * nulled on the target.
   */
  public View cvMaterialPaletteView;

  public View btnBackView;

  public View rootView;

  public PaletteColorView_ViewBinding(PaletteColorView target, View source) {
    this.target = target;

    View view;
    target.rvItems = d_2.a(d_2.b(source, "field 'rvItems'", R.id.rv_item_palette), R.id.rv_item_palette, "field 'rvItems'", RecyclerView.class);
    // The card and back button are both bound as fields and routed to OnClickView, which tells
    // them apart by id.
    view = d_2.b(source, "field 'cvMaterialPalette' and method 'OnClickView'", R.id.cv_custom_palette);
    target.cvMaterialPalette = d_2.a(view, R.id.cv_custom_palette, "field 'cvMaterialPalette'", MaterialCardView.class);
    cvMaterialPaletteView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.OnClickView(v);
      }
    });
    view = d_2.b(source, "field 'btnBack' and method 'OnClickView'", R.id.btn_back_palette);
    target.btnBack = d_2.a(view, R.id.btn_back_palette, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.OnClickView(v);
      }
    });
    // The root is click-only with no field; its taps reach OnClickView but match no case.
    view = d_2.b(source, "method 'OnClickView'", R.id.root_view_palette);
    rootView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  public final void unbind() {
    PaletteColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.cvMaterialPalette = null;
    target.btnBack = null;

    // The listeners capture target, so detaching them stops calls into a view whose fields are now
    // null.
    cvMaterialPaletteView.setOnClickListener(null);
    cvMaterialPaletteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
