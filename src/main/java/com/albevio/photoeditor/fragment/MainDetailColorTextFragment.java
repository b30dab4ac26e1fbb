/*
 * Runs the text colour panel for the editor session's current TextItem. Solid, gradient and
 * palette modes take turns in one FrameLayout, and colorType records the mode shown last, which
 * onClickApply writes back with that mode's selection. On open the item's colour type, fill,
 * gradient, gradient angle and palette are saved so cancel can restore them and ask the host to
 * discard changes. Gradient direction tabs change the chosen gradient in place and push it to the
 * host at once. Custom palettes come from five slot pickers: savePalette gathers the picked
 * colours off the main thread, and addCustomPalette stores the palette in the database and makes
 * it the selected one.
 */
package com.albevio.photoeditor.fragment;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.base.BaseFragment;
import app.data.source.DatabaseHolder;
import app.ui.callback.TextColorObserver;
import app.ui.callback.TextColorSlot0Listener;
import app.ui.callback.TextColorSlot1Listener;
import app.ui.callback.TextColorSlot2Listener;
import app.ui.callback.TextColorSlot3Listener;
import app.ui.callback.TextColorSlot4Listener;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.CallbackObserver;
import com.albevio.addtextphoto.ui.edit.QuotesObserver;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.photoeditor.ColorTextType;
import com.albevio.photoeditor.model.GradientAngle;
import com.albevio.photoeditor.widget.ColorView;
import com.albevio.photoeditor.widget.GradientColorView;
import com.albevio.photoeditor.widget.PaletteColorView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import textstyle.TextItem;

import editor.ColorViewModel;
import editor.EditorController;
import editor.EditorSessionHolder;

import navigation.FragmentNavigator;

public class MainDetailColorTextFragment extends BaseFragment {

  public static final int DEFAULT_POSITION = 0;

  @BindView(R.id.fr_color_text)
  FrameLayout frColor;
  @BindView(R.id.cv_solid)
  MaterialCardView cvColorSolid;
  @BindView(R.id.cv_gradient)
  MaterialCardView cvGradientColor;
  @BindView(R.id.cv_palette)
  MaterialCardView cvPaletteColor;
  @BindView(R.id.btn_solid_color)
  ImageView ivColorSolid;
  @BindView(R.id.tv_title_bottom)
  TextView tvTitleBottom;
  @BindView(R.id.editColor)
  View mViewEditColor;
  @BindView(R.id.customPalette)
  View mViewCustomPalette;
  @BindView(R.id.ll_selector_style)
  View mViewSelectorStyleColor;
  @BindDrawable(R.drawable.bg_item_selected)
  Drawable bgSelectStyle;
  /**
   * Five palette slots. Index i matches entry i of paletteColorSelected.
   */
  @BindViews({
      R.id.iv_color_1, R.id.iv_color_2, R.id.iv_color_3,
      R.id.iv_color_4, R.id.iv_color_5
  })
  List<ImageView> mViewsPalette;
  /**
   * Eight direction tabs. selectGradientStyle highlights the view at a GradientAngle's ordinal, so
   * this list must follow the enum's declaration order.
   */
  @BindViews({
      R.id.style_gradient_1, R.id.style_gradient_2, R.id.style_gradient_3, R.id.style_gradient_4,
      R.id.style_gradient_5, R.id.style_gradient_6, R.id.style_gradient_7, R.id.style_gradient_8
  })
  List<ImageView> listViewStyleGradient;

  public ColorView solidColorView;
  public GradientColorView gradientColorView;
  public PaletteColorView paletteColorView;
  /**
   * Pending solid colour. It is written to the text only on apply in solid mode.
   */
  public int selectedColor;
  /**
   * The mode shown last. It decides which selection onClickApply writes.
   */
  public ColorTextType colorType;
  /**
   * The gradient being edited. Direction tabs change this object itself, not a copy.
   */
  public GradientItem gradientItem;
  /**
   * selectedPalette is what apply writes. customPalette is the palette being built from the slots,
   * or null when none is in progress.
   */
  public PaletteItem selectedPalette, customPalette;
  public LayoutParams containerParams;
  public TextItem textStyle;
  /** The text's colour when the panel opened; cancel puts it back. */
  public ColorTextType typeAtOpen;
  public int fillAtOpen;
  public GradientItem gradientAtOpen;
  /** gradientAtOpen's angle at open: the direction tabs turn that same item in place. */
  public GradientAngle angleAtOpen;
  public PaletteItem paletteAtOpen;
  public ColorViewModel viewModel;

  /**
   * Five colour strings, one per slot. An empty string marks a slot that has not been picked yet.
   */
  public List<String> paletteColorSelected;
  /** Palette saves still running; dropped with the fragment. */
  public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_detail_color;
  }

  @Override
  public final void initViews(View view) {
    // The ViewModel is scoped to the activity, so its LiveData outlives this fragment and is
    // shared with anything else using the same activity.
    viewModel = new ViewModelProvider(getActivity()).get(ColorViewModel.class);
    // May be null. In that case nothing is saved and setupColorViews returns early.
    textStyle = EditorSessionHolder.getInstance().getCurrentItem();
    if (textStyle != null) {
      typeAtOpen = textStyle.colorType;
      fillAtOpen = textStyle.fillColor;
      gradientAtOpen = textStyle.gradient;
      // The angle is saved on its own because direction tabs change the gradient object in place.
      // Without it, cancel could not undo a direction change.
      if (gradientAtOpen != null) angleAtOpen = gradientAtOpen.getGradientAngle();
      paletteAtOpen = textStyle.strokePalette;
    }
    setupColorViews();
    // Observing with the view lifecycle owner stops updates once the fragment's view is destroyed.
    viewModel.textColorLive
            .observe(getViewLifecycleOwner(), new TextColorObserver(this));
  }

  /**
   * Drops the palette being built and the picked slot colours, then resets all five slot images to
   * the picker icon.
   */
  public final void clearSelection() {
    if (!Objects.isNull(customPalette)) {
      customPalette = null;
    }

    if (paletteColorSelected != null && paletteColorSelected.size() > 0) {
      paletteColorSelected = null;
    }

    for (ImageView iv : mViewsPalette) {
      iv.setBackgroundResource(0);
      iv.setImageResource(R.drawable.ic_choose_color_palette);
    }
  }

  public final void setupColorViews() {
    if (Objects.isNull(textStyle)) {
      return;
    }
    selectedColor = textStyle.fillColor;
    ivColorSolid.setColorFilter(selectedColor);

    // All three mode views share these centred, full-width params when added to frColor.
    containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    // Mode views survive repeated setupColorViews calls; only their state and listeners are
    // refreshed.
    if (solidColorView == null) {
      solidColorView = new ColorView(getContext());
    }
    solidColorView.setColorPosition(selectedColor);
    solidColorView.setOnColorChange(new DetailSolidColorListener(this));

    if (gradientColorView == null) {
      gradientColorView = new GradientColorView(getContext());
      gradientColorView.setOnColorObjectSelected(new DetailGradientListener(this));
      // The observer is registered only when the view is first created. Its owner is the fragment,
      // so registering again would add a second observer for the fragment's whole life.
      viewModel.gradientLive.observe(this, new CallbackObserver(this, 2));
    } else {
      mViewEditColor.setVisibility(View.GONE);
    }

    if (Objects.isNull(paletteColorView)) {
      paletteColorView = new PaletteColorView(getContext());
      paletteColorView.setOnColorObjectSelected(new DetailPaletteListener(this));
      viewModel.paletteLive.observe(this, new QuotesObserver(this, 1));
    } else {
      mViewCustomPalette.setVisibility(View.GONE);
    }

    colorType = textStyle.colorType;
    // TYPE_COLOR_WORD also opens solid mode. showSolidMode then sets colorType to TYPE_SOLID, so
    // applying from there saves the text as TYPE_SOLID.
    if (colorType == ColorTextType.TYPE_SOLID || colorType == ColorTextType.TYPE_COLOR_WORD) {
      showSolidMode();
    } else if (colorType == ColorTextType.TYPE_GRADIENT) {
      // gradientItem and selectedPalette are filled from the text only for its current type.
      // Otherwise they stay null, and apply and the direction tabs skip them.
      gradientItem = textStyle.gradient;
      showGradientMode();
    } else if (colorType == ColorTextType.TYPE_PALETTE) {
      selectedPalette = textStyle.strokePalette;
      showPaletteMode();
    }
  }

  @OnClick(R.id.btn_cancel)
  public void onClickCancel() {
    // Puts the saved values back so the text looks as it did when the panel opened.
    if (textStyle != null) {
      textStyle.colorType = typeAtOpen;
      textStyle.fillColor = fillAtOpen;
      textStyle.gradient = gradientAtOpen;
      // Needed because a direction tab may have turned gradientAtOpen itself when it was also
      // gradientItem.
      if (gradientAtOpen != null) gradientAtOpen.setGradientAngle(angleAtOpen);
      textStyle.strokePalette = paletteAtOpen;
    }
    // The host is told to drop its uncommitted changes before the panel closes.
    EditorController.getInstance().host.discardChanges();
    FragmentNavigator.getInstance().goBack();
  }

  @OnClick(R.id.btn_apply)
  public void onClickApply() {
    // Only the active mode's selection is written. Gradient and palette modes change nothing, not
    // even colorType, while their selection is null.
    if (colorType == ColorTextType.TYPE_SOLID) {
      textStyle.fillColor = selectedColor;
      // The solid colour is also posted to the shared ViewModel.
      viewModel.solidColor.setValue(selectedColor);
      textStyle.colorType = colorType;
    } else if (colorType == ColorTextType.TYPE_GRADIENT) {
      if (gradientItem != null) {
        textStyle.gradient = gradientItem;
        textStyle.colorType = colorType;
      }
    } else if (colorType == ColorTextType.TYPE_PALETTE) {
      if (selectedPalette != null) {
        textStyle.strokePalette = selectedPalette;
        textStyle.colorType = colorType;
      }
    }
    FragmentNavigator.getInstance().goBack();
  }

  @OnClick({R.id.iv_back, R.id.btn_gradient_color, R.id.btn_palette_color, R.id.btn_solid_color})
  public void onClickViewTop(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // Back closes the panel without restoring the saved values or discarding host changes,
        // unlike cancel.
        FragmentNavigator.getInstance().goBack();
        break;
      case R.id.btn_solid_color:
        showSolidMode();
        break;
      case R.id.btn_gradient_color:
        showGradientMode();
        break;
      case R.id.btn_palette_color:
        showPaletteMode();
        break;
    }
  }

  @OnClick({
      R.id.iv_color_1, R.id.iv_color_2, R.id.iv_color_3,
      R.id.iv_color_4, R.id.iv_color_5
  })
  public void onClickStylePalette(View view) {
    switch (view.getId()) {
      case R.id.iv_color_1:
        // Each slot opens a colour picker with its own listener class, which receives the slot
        // view that was clicked.
        DialogHelper.showColorPickerDialog(
            getContext(), new TextColorSlot0Listener(this, view));
        break;
      case R.id.iv_color_2:
        DialogHelper.showColorPickerDialog(
            getContext(), new TextColorSlot1Listener(this, view));
        break;
      case R.id.iv_color_3:
        DialogHelper.showColorPickerDialog(
            getContext(), new TextColorSlot2Listener(this, view));
        break;
      case R.id.iv_color_4:
        DialogHelper.showColorPickerDialog(
            getContext(), new TextColorSlot3Listener(this, view));
        break;
      case R.id.iv_color_5:
        DialogHelper.showColorPickerDialog(
            getContext(), new TextColorSlot4Listener(this, view));
        break;
    }
  }

  /**
   * Arrays.asList gives a fixed-size list: set works on it, but add and remove throw. This keeps
   * the list at exactly five slots.
   */
  public final void ensurePaletteColors() {
    if (paletteColorSelected == null) {
      paletteColorSelected = Arrays.asList("", "", "", "", "");
    }
  }

  @OnClick({
      R.id.style_gradient_1, R.id.style_gradient_2,
      R.id.style_gradient_3, R.id.style_gradient_4,
      R.id.style_gradient_5, R.id.style_gradient_6,
      R.id.style_gradient_7, R.id.style_gradient_8
  })
  public void onClickStyleGradient(View view) {
    switch (view.getId()) {
      case R.id.style_gradient_1:
        applyGradientAngle(GradientAngle.LEFT_TO_RIGHT);
        // The tab highlighted is the one at the angle's ordinal, not necessarily the view that was
        // clicked, so list order matters.
        selectGradientStyle(GradientAngle.LEFT_TO_RIGHT.ordinal());
        break;
      case R.id.style_gradient_2:
        applyGradientAngle(GradientAngle.RIGHT_TO_LEFT);
        selectGradientStyle(GradientAngle.RIGHT_TO_LEFT.ordinal());
        break;
      case R.id.style_gradient_3:
        applyGradientAngle(GradientAngle.TOP_TO_BOTTOM);
        selectGradientStyle(GradientAngle.TOP_TO_BOTTOM.ordinal());
        break;
      case R.id.style_gradient_4:
        applyGradientAngle(GradientAngle.BOTTOM_TO_TOP);
        selectGradientStyle(GradientAngle.BOTTOM_TO_TOP.ordinal());
        break;
      case R.id.style_gradient_5:
        applyGradientAngle(GradientAngle.LEFT_TOP_TO_RIGHT_BOTTOM);
        selectGradientStyle(GradientAngle.LEFT_TOP_TO_RIGHT_BOTTOM.ordinal());
        break;
      case R.id.style_gradient_6:
        applyGradientAngle(GradientAngle.RIGHT_TOP_TO_LEFT_BOTTOM);
        selectGradientStyle(GradientAngle.RIGHT_TOP_TO_LEFT_BOTTOM.ordinal());
        break;
      case R.id.style_gradient_7:
        applyGradientAngle(GradientAngle.RIGHT_BOTTOM_TO_LEFT_TOP);
        selectGradientStyle(GradientAngle.RIGHT_BOTTOM_TO_LEFT_TOP.ordinal());
        break;
      case R.id.style_gradient_8:
        applyGradientAngle(GradientAngle.LEFT_BOTTOM_TO_RIGHT_TOP);
        selectGradientStyle(GradientAngle.LEFT_BOTTOM_TO_RIGHT_TOP.ordinal());
        break;
    }
  }

  public final void selectGradientStyle(int selectedPosition) {
    for (int index = 0; index < listViewStyleGradient.size(); index++) {
      listViewStyleGradient.get(index).setSelected(index == selectedPosition);
    }
  }

  /**
   * Does nothing when no gradient is chosen. Otherwise the new direction is stored on the item and
   * sent to the host for immediate display.
   */
  public final void applyGradientAngle(GradientAngle angle) {
    if (gradientItem != null) {
      gradientItem.setGradientAngle(angle);
      EditorController.getInstance().host.updateGradient(gradientItem);
    }
  }

  @OnClick(R.id.cv_add_palette)
  public void addCustomPalette() {
    // Acts only in palette mode. With no palette being built, the user is asked to select a
    // palette instead.
    if (colorType == ColorTextType.TYPE_PALETTE) {
      if (!Objects.isNull(customPalette)) {
        customPalette.setWatchAdsReward(false);
        customPalette.setFree(true);
        customPalette.setCustom(true);
        // Falls back to -1 when no id has been stored yet.
        int lastId = SharedPreference.preferences.getInt("KEY_LAST_ID_PALETTE", -1);
        customPalette.setId(lastId);
        if (!Objects.isNull(paletteColorView)) {
          paletteColorView.clearSelection();
        }

        // Store the custom palette on a background thread and report back on the main thread
        Observable insertPalette = Observable.create(emitter -> { emitter.onNext(
                DatabaseHolder.getInstance().database.getPaletteDao().insertAll(Collections.singletonList(customPalette))); emitter.onComplete(); })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        // insertAll returns the new row ids on the main thread, and onPaletteInserted uses the
        // first. Any failure shows a generic error message. The subscription is kept so onDestroy
        // can cancel it.
        Disposable observer = insertPalette.subscribe(
            ids -> onPaletteInserted((List<Long>) ids),
            throwable -> showMessage(R.string.some_error));
        disposables.add(observer);
      } else {
        showMessage(R.string.lbl_selecte_palette);
      }
    }
  }

  public final void showGradientMode() {
    // Each show*Mode sets colorType, swaps the mode view into frColor, sets the bottom title and
    // gives the accent stroke to its own card only.
    colorType = ColorTextType.TYPE_GRADIENT;
    frColor.removeAllViews();
    frColor.addView(gradientColorView, containerParams);

    final String lblGradient = getString(R.string.lbl_gradient);
    tvTitleBottom.setText(lblGradient);
    cvColorSolid.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_color_selected));
    cvGradientColor.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
    cvPaletteColor.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_color_selected));
  }

  public final void showPaletteMode() {
    // Creates the slot list before palette mode is shown, so slot picks have somewhere to write.
    ensurePaletteColors();
    colorType = ColorTextType.TYPE_PALETTE;
    frColor.removeAllViews();
    frColor.addView(paletteColorView, containerParams);

    final String lblMode = getString(R.string.lbl_palette);
    tvTitleBottom.setText(lblMode);
    cvColorSolid.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_color_selected));
    cvGradientColor.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_color_selected));
    cvPaletteColor.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
  }

  public final void showSolidMode() {
    colorType = ColorTextType.TYPE_SOLID;
    frColor.removeAllViews();
    frColor.addView(solidColorView, containerParams);

    final String lbl = getString(R.string.lbl_solid_color);
    tvTitleBottom.setText(lbl);
    cvColorSolid.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
    cvGradientColor.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_color_selected));
    cvPaletteColor.setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_color_selected));
  }

  /**
   * Needs paletteColorSelected to hold at least five entries, as ensurePaletteColors provides.
   * customPalette is created here when no palette is being built.
   */
  public final void savePalette() {
    if (Objects.isNull(customPalette)) {
      customPalette = new PaletteItem();
    }

    String color1 = paletteColorSelected.get(0);
    String color2 = paletteColorSelected.get(1);
    String color3 = paletteColorSelected.get(2);
    String color4 = paletteColorSelected.get(3);
    String color5 = paletteColorSelected.get(4);
    // Unpicked slots hold an empty string, so only a null entry fails these checks.
    if (color1 == null) {
      throw new NullPointerException("item1 is null");
    }
    if (color2 == null) {
      throw new NullPointerException("item2 is null");
    }
    if (color3 == null) {
      throw new NullPointerException("item3 is null");
    }
    if (color4 == null) {
      throw new NullPointerException("item4 is null");
    }
    if (color5 == null) {
      throw new NullPointerException("item5 is null");
    }

    // Collect the five colors into a list off the main thread, then hand it back on the main thread
    Object[] colors = {color1, color2, color3, color4, color5};
    Observable colorSource =
        Observable.fromArray(colors);
    Observable mappedColors = colorSource.map(color -> color);
    // Slots not picked yet are still "" and are left out: the palette holds the picked colours only.
    mappedColors = mappedColors.filter(color -> !"".equals(color));
    // Example: slots c1, "", c3, "", "" become the list [c1, c3], keeping slot order.
    Single colorList = mappedColors.toList();
    Scheduler scheduler = Schedulers.io();
    if (scheduler == null) {
      throw new NullPointerException("scheduler is null");
    }
    Single subscribeOn = colorList.subscribeOn(scheduler);
    Single observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
    // The list arrives on the main thread in onPaletteColorsReady. Errors show the generic
    // message.
    Disposable observer = observeOn.subscribe(
        list -> onPaletteColorsReady((List<String>) list), throwable -> showMessage(R.string.some_error));
    disposables.add(observer);
  }

  /**
   * The custom palette is stored: it becomes the selected palette and the next id is kept; the
   * next slot pick starts a new palette.
   */
  public final void onPaletteInserted(List<Long> ids) {
    // The newly stored palette becomes the selection and palette mode is set, so apply will write
    // it.
    selectedPalette = customPalette;
    // Clearing customPalette means the next savePalette starts a new palette object.
    customPalette = null;
    colorType = ColorTextType.TYPE_PALETTE;
    // The stored id is one below the id of the inserted palette.
    SharedPreference.preferences.edit().putInt("KEY_LAST_ID_PALETTE", ids.get(0).intValue() - 1).apply();
  }

  /** The five slot colours are read: the custom palette takes them and is stored. */
  public final void onPaletteColorsReady(List<String> colors) {
    // The palette gets its own list copy. Its size is the number of picked slots, for example 2
    // for [c1, c3].
    customPalette.setColors(new java.util.ArrayList<>(colors));
    customPalette.setSize(colors.size());
    customPalette.setDateCreate(new java.util.Date().getTime());
    // The filled palette is passed to the repository for storing.
    EditorController.getInstance().repository.insertColorPalette(customPalette);
  }

  @Override
  public void onDestroy() {
    // Disposing cancels pending palette saves so their callbacks never reach a destroyed fragment.
    disposables.dispose();
    super.onDestroy();
  }
}
