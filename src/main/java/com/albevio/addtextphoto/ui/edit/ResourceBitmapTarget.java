/*
 * Glide target that receives the loaded photo, runs it through ColorPalettes.prepareBitmap and
 * shows the result in the editor view. The same prepared bitmap object goes into four
 * EditorController singleton fields, so all four refer to it until something replaces them.
 * Clearing the load does nothing.
 */
package com.albevio.addtextphoto.ui.edit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import colors.ColorPalettes;
import editor.EditorController;

public final class ResourceBitmapTarget extends CustomTarget {
  public final EditTextOnPhotoActivity activity;

  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }

  @Override
  public final void onResourceReady(@NonNull Object resource, Transition transition) {
    Bitmap bitmap = (Bitmap) resource;
    Bitmap sourceBitmap = ColorPalettes.prepareBitmap(bitmap);
    activity.mPhotoEditorView.getSource().setImageBitmap(sourceBitmap);
    EditorController.getInstance().sourceBitmap = sourceBitmap;
    EditorController.getInstance().originalBitmap = sourceBitmap;
    // The crop and date screens start from the photo as it is now.
    EditorController.getInstance().currentBitmap = sourceBitmap;
    EditorController.getInstance().bitmap = sourceBitmap;
  }

  public ResourceBitmapTarget(EditTextOnPhotoActivity activity) {
    this.activity = activity;
  }
}
