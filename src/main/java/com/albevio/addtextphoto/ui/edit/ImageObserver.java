/*
 * Adds each non-null bitmap posted to the observed LiveData to the editor through the
 * EditorController singleton, storing it as lastBitmap first. Null values are ignored.
 */
package com.albevio.addtextphoto.ui.edit;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import editor.EditorController;

public final class ImageObserver implements Observer {
  @Override
  public final void onChanged(Object o) {
    Bitmap bitmap = (Bitmap) o;
    if (bitmap != null) {
      EditorController.getInstance().lastBitmap = bitmap;
      EditorController.getInstance().listener.addBitmap(bitmap, 1);
    }
  }
}
