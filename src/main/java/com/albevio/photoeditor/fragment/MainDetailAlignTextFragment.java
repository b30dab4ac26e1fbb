/*
 * Panel that sets a text item's horizontal alignment from three buttons and highlights the chosen
 * one. Each click writes horizontalAlign and has the editor host redraw at once. Apply saves the
 * choice in verticalAlign; cancel copies verticalAlign back into horizontalAlign and redraws.
 * Closing without a bottom-menu click counts as apply.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.model.AlignText;

import java.util.List;

import textstyle.TextItem;

import editor.EditorController;
import editor.EditorSessionHolder;

public class MainDetailAlignTextFragment extends FragmentWithBottomApply {

  @BindViews({R.id.btn_align_left, R.id.btn_align_center, R.id.btn_align_right})
  List<TextView> listTV;

  public AlignText alignment;
  public TextItem item;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_align_text;
  }

  @Override
  public final String getTitle() {
    return getString(R.string.lbl_align);
  }

  @Override
  public final void initViews(View topContentView) {
    super.initViews(topContentView);
    item = EditorSessionHolder.getInstance().getCurrentItem();
    alignment = item.horizontalAlign;
    // Indices follow listTV's left, center, right order; any alignment outside these three cases
    // keeps center's index 1.
    int selectedPos = 1;
    switch (alignment) {
      case CENTER:
        selectedPos = 1;
        break;
      case LEFT:
        selectedPos = 0;
        break;
      case RIGHT:
        selectedPos = 2;
        break;
    }
    applyColorToTextViews(selectedPos, listTV);
  }

  @Override
  public final void onClickApply() {
    // verticalAlign serves as the committed value that onClickCancel restores from.
    item.verticalAlign = alignment;
  }

  @Override
  public final void onClickCancel() {
    item.horizontalAlign = item.verticalAlign;
    EditorController.getInstance().host.updateAlign();
  }

  @OnClick({R.id.btn_align_left, R.id.btn_align_center, R.id.btn_align_right})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_align_center:
        applyColorToTextViews(1, listTV);
        // alignment and the item are set together, so apply saves what the preview already shows.
        alignment = item.horizontalAlign = AlignText.CENTER;
        EditorController.getInstance().host.updateAlign();
        break;
      case R.id.btn_align_left:
        applyColorToTextViews(0, listTV);
        alignment = item.horizontalAlign = AlignText.LEFT;
        EditorController.getInstance().host.updateAlign();
        break;
      case R.id.btn_align_right:
        applyColorToTextViews(2, listTV);
        alignment = item.horizontalAlign = AlignText.RIGHT;
        EditorController.getInstance().host.updateAlign();
        break;
    }
  }

  @Override
  public final void onDestroy() {
    // bottomMenuClicked comes from the base class; when it is false, leaving the panel still saves
    // the current choice.
    if (!bottomMenuClicked) {
      onClickApply();
    }
    super.onDestroy();
  }
}
