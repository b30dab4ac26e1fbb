package com.albevio.addtextphoto.ui.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import colors.ColorPalettes;
import editor.EditorController;

public final class ResourceBitmapTarget extends z3.c_2 {
  public final EditTextOnPhotoActivity activity;

  /**
   * Does nothing, so the source view keeps its bitmap.
   */
  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }

  @Override
  public final void onResourceReady(@NonNull Object resource, a4.b_2 transition) {
    Bitmap bitmap = (Bitmap) resource;
    // The prepared bitmap, not the raw resource, is both shown and stored.
    Bitmap sourceBitmap = ColorPalettes.prepareBitmap(bitmap);
    activity.mPhotoEditorView.getSource().setImageBitmap(sourceBitmap);
    EditorController.getInstance().sourceBitmap = sourceBitmap;
    // sourceBitmap and originalBitmap end up as the same object.
    EditorController.getInstance().originalBitmap = sourceBitmap;
  }

  public ResourceBitmapTarget(EditTextOnPhotoActivity activity) {
    this.activity = activity;
  }
}
