/*
 * Border panel for a text item's background box: color, alpha, corner radius, border width and
 * spacing. initViews records the box as it stood, clones the item's shadow into borderStyle and
 * seeds the controls. The tab buttons swap a color slider or a seek bar into llContainer. Color
 * picks write straight to the item's layout and redraw through the editor host. Cancel writes the
 * recorded box back, while apply, or leaving without a bottom-menu click, stores borderStyle as
 * the item's shadow.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import colors.ColorPalettes;

import com.github.naz013.colorslider.ColorSlider;
import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;

import app.ui.callback.BorderRadiusSeekListener;
import app.ui.callback.BorderSpacingSeekListener;
import app.ui.callback.BorderWidthSeekListener;

import java.util.List;

import editor.EditorHost;
import textstyle.TextItem;
import textstyle.TextShadow;
import editor.EditorController;
import editor.EditorSessionHolder;

public class MainDetailBorderTextFragment extends FragmentWithBottomApply {
  /**
   * Read with the same field mapping as boxAtOpen: size for alpha, opacity for corner radius,
   * offsetX for border width, offsetY for spacing.
   */
  public TextShadow borderStyle;
  /**
   * The seek bars and slider are created on first use and then reused across tab switches.
   */
  public SeekbarView radiusSeekbar;
  public SeekbarView widthSeekbar;
  public SeekbarView heightSeekbar;
  public SeekbarView alphaSeekbar;
  public ColorSlider colorSlider;
  public TextItem currentItem;
  /** The item's box when the panel opened, in borderStyle's fields; cancel puts it back. */
  public TextShadow boxAtOpen;

  @BindViews({R.id.btn_radius, R.id.btn_width, R.id.btn_height})
  List<TextView> listTV;

  @BindView(R.id.btn_background)
  LinearLayout llBackground;

  @BindView(R.id.tv_bg)
  TextView tvBg;

  @BindView(R.id.iv_color)
  ImageView ivColor;

  @BindView(R.id.tv_value_alpha)
  TextView tvValuesAlphas;

  @BindView(R.id.ll_container)
  LinearLayout llContainer;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_detail_border_text;
  }

  @Override
  public final String getTitle() {
    return getString(R.string.lbl_border);
  }

  @Override
  public final void initViews(View topContentView) {
    super.initViews(topContentView);
   currentItem = EditorSessionHolder.getInstance().getCurrentItem();
   // Edits stay in this clone until apply. Cancel restores the layout as the panel found it.
   boxAtOpen = new TextShadow();
   // A layout without a color list is recorded as 0; otherwise its default color is kept.
   boxAtOpen.color = currentItem.layout.getColor() == null ? 0 : currentItem.layout.getColor().getDefaultColor();
   boxAtOpen.size = currentItem.layout.getAlpha();
   // Corner radius is truncated to int here, so cancel restores a whole-number radius; for
   // example, 12.7 comes back as 12.
   boxAtOpen.opacity = (int) currentItem.layout.getCornerRadius();
   boxAtOpen.offsetX = currentItem.layout.borderWidth;
   boxAtOpen.offsetY = currentItem.layout.spacing;
   borderStyle = currentItem.getShadow().clone();
    setupColorSlider();
    ivColor.setColorFilter(borderStyle.color);
    // Alpha is shown as a percentage with integer division: size 255 gives 100, size 128 gives 50.
    int alpha = borderStyle.size * 100 / 255;
    tvValuesAlphas.setText(String.valueOf(alpha));
    // These are null on first setup because the seek bars are built only when their tab is
    // clicked, where the progress is set instead.
    if (radiusSeekbar != null) {
      radiusSeekbar.setProgress(borderStyle.opacity);
    }
    if (widthSeekbar != null) {
      widthSeekbar.setProgress(borderStyle.offsetX);
    }
    if (heightSeekbar != null) {
      heightSeekbar.setProgress(borderStyle.offsetY);
    }
  }

  /**
   * Lazily builds the slider, reloads the palette and selected color, and puts it alone in
   * llContainer; removeAllViews first keeps only one control showing.
   */
  public final void setupColorSlider() {
    if (colorSlider == null) colorSlider = new ColorSlider(getContext(), null);
    colorSlider.setHexColors(ColorPalettes.hexColors());
    colorSlider.setSelectedColor(borderStyle.color);
    colorSlider.setListener(
       (position, color)->applyBorderColor(this, color));
    llContainer.removeAllViews();
    llContainer.addView(colorSlider);
  }


  @OnClick({R.id.btn_alpha, R.id.btn_background})
  public void onClickBg(View view) {
    switch (view.getId()) {
      case R.id.btn_alpha:
        if (alphaSeekbar == null) alphaSeekbar = new SeekbarView(getContext());
        alphaSeekbar.setProgress(borderStyle.size);
        alphaSeekbar.setOnSeekBarChangeListener(new DetailBorderAlphaListener(this));
        llContainer.removeAllViews();
        llContainer.addView(alphaSeekbar);
        break;
      case R.id.btn_background:
          setupColorSlider();
        break;
    }
  }

  /**
   * Sets the color on both borderStyle and the item's layout, then asks the host to redraw, so the
   * change is visible at once and cancel must undo it from boxAtOpen.
   */
  private static void applyBorderColor(MainDetailBorderTextFragment fragment, int color){
    fragment.ivColor.setColorFilter(color);
    fragment.borderStyle.color = color;
    fragment.currentItem.layout.setColor(color);
    EditorController.getInstance().host.updateBorder(fragment.currentItem);
  }

  @OnClick({R.id.btn_radius, R.id.btn_width, R.id.btn_height})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_radius:
        applyColorToTextViews(0, listTV);
        if (radiusSeekbar == null) radiusSeekbar = new SeekbarView(getContext());
        radiusSeekbar.setProgress(borderStyle.opacity);
        // The radius bar's maximum is 50; the width and spacing bars keep the SeekbarView default.
        radiusSeekbar.setMax(50);
        radiusSeekbar.setOnSeekBarChangeListener(new BorderRadiusSeekListener(this));
        llContainer.removeAllViews();
        llContainer.addView(radiusSeekbar);
        break;
      case R.id.btn_width:
        applyColorToTextViews(1, listTV);
        if (widthSeekbar == null) widthSeekbar = new SeekbarView(getContext());
        widthSeekbar.setProgress(borderStyle.offsetX);
        widthSeekbar.setOnSeekBarChangeListener(new BorderWidthSeekListener(this));
        llContainer.removeAllViews();
        llContainer.addView(widthSeekbar);
        break;
      case R.id.btn_height:
        applyColorToTextViews(2, listTV);
        if (heightSeekbar == null) heightSeekbar = new SeekbarView(getContext());
        heightSeekbar.setProgress(borderStyle.offsetY);
        heightSeekbar.setOnSeekBarChangeListener(new BorderSpacingSeekListener(this));
        llContainer.removeAllViews();
        llContainer.addView(heightSeekbar);
        break;
    }
  }


  @Override
  public final void onClickCancel() {
    EditorHost host = EditorController.getInstance().host;
    final TextItem textItem = currentItem;
    // Restores every recorded box property to the layout, then redraws once; borderStyle is left
    // untouched.
    TextShadow textShadow = boxAtOpen;
    textItem.layout.setColor(textShadow.color);
    textItem.layout.setAlpha(textShadow.size);
    textItem.layout.setCornerRadius(textShadow.opacity);
    textItem.layout.spacing = textShadow.offsetY;
    textItem.layout.borderWidth = textShadow.offsetX;
    host.updateBorder(textItem);
  }

  @Override
  public final void onClickApply() {
    currentItem.shadow = borderStyle;
  }

  @Override
  public final void onDestroy() {
    // Without a bottom-menu click, leaving the panel saves borderStyle as if apply were pressed.
    if (!bottomMenuClicked) {
      onClickApply();
    }
    super.onDestroy();
  }

}
