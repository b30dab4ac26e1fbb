/*
 * Bottom-anchored dialog for coloring ranges of the current text item's string. setupDialog seeds
 * a StyledTextBuilder from the item's color mode and previews it in tvSelection. Each swatch tap
 * then runs applyColor, which adds a foreground span over the selected range. It sends the rebuilt
 * text to the editor host, stores the builder on the item and switches the item to the color-word
 * mode.
 */
package com.albevio.photoeditor.fragment;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.ui.callback.ColorWordObserver;
import app.ui.callback.EmptyActionModeCallback;
import decoration.SpaceItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.ui.edit.adapter.ColorAdapter;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.ColorTextType;

import textstyle.StyledTextBuilder;
import textstyle.TextItem;

import editor.ColorViewModel;
import editor.EditorController;
import editor.EditorSessionHolder;

public class MainColorWordDialogFragment extends BaseDialogFragment {

  public static final int DEFAULT_START = 0;
  public TextItem currentItem;
  public StyledTextBuilder colorWords;

  @BindView(R.id.tv_selection)
  TextView tvSelection;

  @BindView(R.id.rc_color)
  RecyclerView rcColor;

  public ColorViewModel viewModel;
  public String text;
  public PaletteItem paletteItem;
  /**
   * Last applied range; it survives calls where updateSelection finds nothing, so a later swatch
   * reuses it.
   */
  public int selectionStart = DEFAULT_START;
  public int selectionEnd = DEFAULT_START;

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_color_word;
  }

  @Override
  public final boolean isFullScreen() {
    return true;
  }

  @Override
  public final int getWidthPercent() {
    return 10;
  }

  @Override
  public final void setupDialog() {
    // The view model is scoped to the activity, so other screens of the same activity share this
    // ColorViewModel instance.
    viewModel = new ViewModelProvider(this.getActivity()).get(ColorViewModel.class);
    rcColor.setLayoutManager(new LinearLayoutManager(getActivity(),
        LinearLayoutManager.HORIZONTAL, false));
    rcColor.addItemDecoration(new SpaceItemDecoration(0, 3));
    ColorAdapter adapter = new ColorAdapter();
    rcColor.setAdapter(adapter);
    // Swatch clicks arrive here with the swatch view, whose tag holds the hex string that
    // applyColor parses.
    adapter.clickListener = this::applyColor;

    currentItem = EditorSessionHolder.getInstance().getCurrentItem();
    colorWords = new StyledTextBuilder();

    viewModel.colorData.observe(getViewLifecycleOwner(), new ColorWordObserver(this));

    text = currentItem.text;
    tvSelection.setText(text);
    if (currentItem.colorType == ColorTextType.TYPE_SOLID
        || currentItem.colorType == ColorTextType.TYPE_GRADIENT) {
      //show color of text
      tvSelection.setTextColor(currentItem.strokeColor);
    } else if (currentItem.colorType == ColorTextType.TYPE_PALETTE) {
      paletteItem = currentItem.strokePalette;
      int[] colors = paletteItem.getColor();
      int n = text.length();
      int size = paletteItem.getSize();
      // Each character gets one span, cycling through the palette: with 3 colors, 'hello' maps h,
      // e, l, l, o to colors 0, 1, 2, 0, 1.
      for (int i = 0; i < n; i++) {
        int paletteIndex = i % size;
        colorWords.addSpan(i, i + 1,
            new ForegroundColorSpan(colors[paletteIndex]));
      }
      tvSelection.setText(colorWords.buildText(text));
    } else if (currentItem.colorType == ColorTextType.TYPE_COLOR_WORD) {
      // The builder is the item's own object, not a copy, so later spans added here also change
      // currentItem.styledText.
      colorWords = currentItem.styledText;
      tvSelection.setText(colorWords.buildText(text));
    }
    EmptyActionModeCallback emptyActionModeCallback = new EmptyActionModeCallback();
    tvSelection.setCustomSelectionActionModeCallback(emptyActionModeCallback);
    tvSelection.setSelectAllOnFocus(true);
    tvSelection.setFocusable(true);
  }

  /**
   * Reads the range to color: the ordered, non-negative selection while tvSelection has focus,
   * otherwise the whole text. A selection dragged from 7 back to 3 becomes 3..7, and TextView's -1
   * for no selection is clamped to 0. A 0..0 result leaves the previous range in place.
   */
  public final void updateSelection() {
    int spanStart = DEFAULT_START;
    int spanEnd = tvSelection.getText().length();
    if (tvSelection.isFocused()) {
      int selStart = tvSelection.getSelectionStart();
      int selEnd = tvSelection.getSelectionEnd();

      spanStart = Math.max(DEFAULT_START, Math.min(selStart, selEnd));
      spanEnd = Math.max(DEFAULT_START, Math.max(selStart, selEnd));
    }
    if (spanStart == DEFAULT_START && spanEnd == DEFAULT_START) {
      return;
    }

    this.selectionStart = spanStart;
    this.selectionEnd = spanEnd;
  }

  /**
   * updateSelection must run before addSpan so the span covers the current range; the same builder
   * then feeds the host, the item and the preview.
   */
  public void applyColor(View view) {
    String colorHex = (String) view.getTag();
    updateSelection();
    colorWords.addSpan(selectionStart, selectionEnd, new ForegroundColorSpan(Color.parseColor(colorHex)));
    EditorController.getInstance().host.updateColorWord(colorWords.buildText(text));
    currentItem.styledText = colorWords;
    tvSelection.setText(colorWords.buildText(text));
    currentItem.colorType = ColorTextType.TYPE_COLOR_WORD;
  }

  @OnClick(R.id.iv_advantage_color)
  public void onClickView() {
    DialogHelper.showColorPickerDialog(getContext(), new ColorWordSelectionListener(this));
  }

  @Override
  public final void onResume() {
    super.onResume();
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    // The dialog window stays undimmed, spans the full width, wraps its height and sits at the
    // bottom center.
    Window window = getDialog().getWindow();
    window.setDimAmount(0f);
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
  }
}
