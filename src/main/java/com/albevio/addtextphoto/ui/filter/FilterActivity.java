/*
 * Shows a photo with a horizontal strip of filters, previews the chosen filter live, and on apply
 * renders the filtered bitmap and returns it to the caller. Parameterised filters build an
 * ImageEffect, apply it through EditorHost and reveal a 0–100 slider whose moves rescale that
 * effect's parameter, while other filters go straight to the editor view and hide the slider.
 * State is shared through the EditorController singleton: sourceBitmap is read at start,
 * currentFilter and filterValue are written on selection and read by the slider callback, and
 * resultBitmap is written once saving succeeds. Applying starts a SaveFilterTask whose callbacks,
 * onBitmapReady and onFailure, either close the screen with RESULT_OK or leave it open.
 */
package com.albevio.addtextphoto.ui.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity2;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.FilterCallback;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.photoeditor.PhotoEditorView;
import com.albevio.photoeditor.PhotoFilter;
import com.albevio.photoeditor.widget.SeekbarView;

import editor.EditorHost;
import editing.ImageEffect;
import editing.SaveBitmapListener;
import editing.SaveFilterTask;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.util.Locale;

import editor.EditorController;

public class FilterActivity extends BaseActivity2
    implements FilterCallback, SaveBitmapListener, OnSeekBarChangeListener {

  /**
   * Filter being previewed; seeded from EditTextOnPhotoActivity's static choice and copied back
   * there only in onBitmapReady.
   */
  public PhotoFilter selectedFilter;
  public EditorHost editor;
  /**
   * Effect built by the last parameterised selection; onProgressChanged mutates and re-applies it,
   * and the default branch of selectFilter leaves it as it was.
   */
  public ImageEffect currentEffect;
  public FilterAdapter adapter;

  @BindView(R.id.photo_editor_view)
  PhotoEditorView mPhotoEditorView;

  @BindView(R.id.seekbar_param)
  SeekbarView seekbarView;

  @BindView(R.id.tv_adjust)
  TextView tvAdjust;

  @BindView(R.id.tv_value)
  TextView tvValue;

  @BindView(R.id.ll_adjust)
  View viewAdjust;

  @BindView(R.id.tv_title_bottom)
  TextView tvTitleBottom;

  @BindView(R.id.rvFilterView)
  RecyclerView mRvFilters;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filter);
    // ButterKnife.bind creates FilterActivity_ViewBinding, which fills the @BindView fields and
    // click listeners; every view field used below is null until this runs.
    binder = ButterKnife.bind(this);

    selectedFilter = EditTextOnPhotoActivity.selectedFilter;

    EditorHost.Builder builder = new EditorHost.Builder(this, mPhotoEditorView);
    builder.textScalable = false;
    editor = new EditorHost(builder);
    // Always loads sourceBitmap rather than resultBitmap, so every preview starts from the
    // unfiltered image.
    mPhotoEditorView.getSource().setImageBitmap(EditorController.getInstance().sourceBitmap);
    // A maximum of 100 is what the divisors in onProgressChanged assume: dividing by 100 yields
    // 0–1 and dividing by 50 yields 0–2.
    seekbarView.setMax(100);
    seekbarView.setOnSeekBarChangeListener(this);
    tvTitleBottom.setText(R.string.lbl_filter);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
    mRvFilters.setLayoutManager(layoutManager);
    adapter = new FilterAdapter(this, getApplicationContext());
    mRvFilters.setAdapter(adapter);

    // The adapter's selection index is the enum ordinal of the earlier filter; only the highlight
    // is restored here and no effect is applied.
    if (selectedFilter != null) {
      adapter.selected = selectedFilter.ordinal();
      adapter.notifyDataSetChanged();
    }
  }

  // Maps the seekbar's 0-100 range onto the parameter range of the active effect.
  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
    // Android also calls this for programmatic setProgress calls that change the position, so
    // selectFilter's slider updates pass through here too; the label shows the raw slider
    // position, not the scaled parameter.
    tvValue.setText(String.format(Locale.getDefault(), "%d%%", progress));
    try {
      // Reads the controller's currentFilter, which selectFilter sets before moving the slider so
      // the new filter's scale is used; filters outside these cases set no parameter but still
      // reach applyEffect below.
      switch (EditorController.getInstance().currentFilter) {
        case BRIGHTNESS:
          {
            // Maps 0–100 onto 0–2, e.g. progress 55 gives 1.1, the default selectFilter uses.
            float value_scaled = progress / 50f;
            EditorController.getInstance().filterValue = value_scaled;
            currentEffect.setParameter(value_scaled, "brightness");
            break;
          }
        case FISH_EYE:
        case AUTO_FIX:
        case TEMPERATURE:
        case SHARPEN:
        case VIGNETTE:
          {
            float value_scaled = progress / 100f;
            EditorController.getInstance().filterValue = value_scaled;
            currentEffect.setParameter(value_scaled, "scale");
            break;
          }
        case SATURATE:
          {
            // Centres the range: 0 gives -1, 50 gives 0, 100 gives 1; the default position 75
            // gives 0.5.
            float value_scaled = progress / 50f - 1f;
            EditorController.getInstance().filterValue = value_scaled;
            currentEffect.setParameter(value_scaled, "scale");
            break;
          }
        case CONTRAST:
          {
            // Same 0–2 range as brightness; progress 65 gives 1.3.
            float value_scaled = progress / 50f;
            EditorController.getInstance().filterValue = value_scaled;
            currentEffect.setParameter(value_scaled, "contrast");
            break;
          }
        case FILL_LIGHT:
        case GRAIN:
          {
            float value_scaled = progress / 100f;
            EditorController.getInstance().filterValue = value_scaled;
            currentEffect.setParameter(value_scaled, "strength");
            break;
          }
        case GAMMA:
          {
            // The black level is whatever selectFilter stored in filterValue (0.1); this branch
            // never overwrites filterValue, so black stays fixed while only white follows the
            // slider.
            float black_value_scaled = EditorController.getInstance().filterValue;
            currentEffect.setParameter(black_value_scaled, "black");

            // e.g. progress 70 gives white 0.7, the same as the initial white level.
            float white_value_scaled = progress / 100f;
            currentEffect.setParameter(white_value_scaled, "white");
            break;
          }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.d("onFilterSelected", "Exception = " + e.getMessage());
    }
    editor.applyEffect(currentEffect);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {}

  /**
   * Both bottom buttons land here. Apply renders the current preview through SaveFilterTask, which
   * reports back to this activity's SaveBitmapListener methods; any other view finishes without
   * calling setResult, so the caller gets the default cancelled result.
   */
  @OnClick({R.id.btn_apply, R.id.btn_cancel})
  public void onClickBottomMenu(View view) {
    if (view.getId() != R.id.btn_apply) {
      finish();
    } else {
      // Default save settings; the builder is built with no options changed.
      SaveSettings.Builder optionsBuilder = new SaveSettings.Builder();
      SaveSettings saveOptions = optionsBuilder.build();
      SaveFilterTask saveTask = new SaveFilterTask(editor, saveOptions, this);
      editor.editorView.saveFilter(saveTask);
    }
  }

  /**
   * Switches the preview to filter: logs an analytics event with the filter's name, records the
   * choice locally and in the controller, then either builds a parameterised ImageEffect with a
   * default value and a matching slider position, or hands the filter to the editor view.
   */
  public final void selectFilter(PhotoFilter filter) {
    Bundle bundle = new Bundle();
    bundle.putString("item_name", filter.name());
    analytics.logEvent("EVENT_SELECT_FILTER", bundle);
    // Both assignments come before the switch because setProgress below triggers
    // onProgressChanged, which reads currentFilter and currentEffect.
    selectedFilter = filter;
    EditorController.getInstance().currentFilter = filter;

    try {
      switch (filter) {
        case BRIGHTNESS:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.BrightnessEffect");
            builder.setParameter(1.1f, "brightness");
            // Built and assigned before setProgress so the slider callback adjusts this effect and
            // not the previous one.
            currentEffect = new ImageEffect(builder);
            // Applied explicitly because setProgress calls back only when the position changes;
            // e.g. going from fish eye (50) to vignette (50) gives no callback.
            editor.applyEffect(currentEffect);
            // 55 maps back to 1.1 through progress / 50; each case pairs its default parameter
            // with the position onProgressChanged would turn into that value.
            seekbarView.setProgress(55);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 55));
            // Set after setProgress, whose callback has already stored the same 1.1.
            EditorController.getInstance().filterValue = 1.1f;
            break;
          }
        case AUTO_FIX:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.AutoFixEffect");
            builder.setParameter(0.5f, "scale");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(50);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 50));
            EditorController.getInstance().filterValue = 0.5f;
            break;
          }
        case FISH_EYE:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.FisheyeEffect");
            builder.setParameter(0.5f, "scale");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(50);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 50));
            EditorController.getInstance().filterValue = 0.5f;
            break;
          }
        case TEMPERATURE:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.ColorTemperatureEffect");
            builder.setParameter(0.9f, "scale");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(90);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 90));
            EditorController.getInstance().filterValue = 0.9f;
            break;
          }
        case SATURATE:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.SaturateEffect");
            builder.setParameter(0.5f, "scale");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            // 75 maps to 0.5 through progress / 50 - 1, so the slider matches the 0.5 saturation.
            seekbarView.setProgress(75);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 75));
            EditorController.getInstance().filterValue = 0.5f;
            break;
          }
        case CONTRAST:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.ContrastEffect");
            builder.setParameter(1.3f, "contrast");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(65);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 65));
            EditorController.getInstance().filterValue = 1.3f;
            break;
          }
        case SHARPEN:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.SharpenEffect");
            builder.setParameter(0.2f, "scale");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(20);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 20));
            EditorController.getInstance().filterValue = 0.2f;
            break;
          }
        case FILL_LIGHT:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.FillLightEffect");
            builder.setParameter(0.4f, "strength");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(40);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 40));
            EditorController.getInstance().filterValue = 0.4f;
            break;
          }
        case GRAIN:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.GrainEffect");
            builder.setParameter(0.7f, "strength");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(70);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 70));
            EditorController.getInstance().filterValue = 0.7f;
            break;
          }
        case VIGNETTE:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.VignetteEffect");
            builder.setParameter(0.5f, "scale");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            seekbarView.setProgress(50);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 50));
            EditorController.getInstance().filterValue = 0.5f;
            break;
          }
        case GAMMA:
          {
            showAdjustPanel();
            ImageEffect.Builder builder =
                new ImageEffect.Builder("android.media.effect.effects.BlackWhiteEffect");
            // Two parameters: only white is tied to the slider, black stays at 0.1.
            builder.setParameter(0.1f, "black");
            builder.setParameter(0.7f, "white");
            currentEffect = new ImageEffect(builder);
            editor.applyEffect(currentEffect);
            // Unlike the other cases, filterValue holds the black level here, not the
            // slider-derived white level; it is set first, as setting the slider reads it.
            EditorController.getInstance().filterValue = 0.1f;
            seekbarView.setProgress(70);
            tvValue.setText(String.format(Locale.getDefault(), "%d%%", 70));
            break;
          }
        default:
          {
            // INVISIBLE hides the slider panel but keeps its layout space; currentEffect and
            // filterValue are left from the previous selection.
            viewAdjust.setVisibility(View.INVISIBLE);
            // Filters without a parameter are applied by the editor view itself rather than
            // through an ImageEffect.
            editor.editorView.setFilterEffect(filter);
            break;
          }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.d("onFilterSelected", "Exception = " + e.getMessage());
    }
  }

  /**
   * Success path of the save started in onClickBottomMenu: stores the rendered bitmap in the
   * controller for the calling screen, returns RESULT_OK and closes.
   */
  @Override
  public final void onBitmapReady(Bitmap bitmap) {
    EditorController.getInstance().resultBitmap = bitmap;
    // Publishes the choice only after a successful apply, so cancelling or a failed save keeps
    // the previously applied filter.
    EditTextOnPhotoActivity.selectedFilter = selectedFilter;
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Failure path of the save: it only logs, so the screen stays open for another apply or a
   * cancel; a null exception is tolerated.
   */
  @Override
  public final void onFailure(Exception e) {
    Log.d("onBitmapReady", "Exception = " + (e != null ? e.getMessage() : null));
  }

  /**
   * Counterpart to the INVISIBLE set in selectFilter's default branch.
   */
  public final void showAdjustPanel() {
    viewAdjust.setVisibility(View.VISIBLE);
  }
}
