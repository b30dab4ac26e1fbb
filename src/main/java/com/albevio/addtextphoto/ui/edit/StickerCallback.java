/*
 * Single callback for sticker events, passing an action code, the sticker and a bitmap.
 */
package com.albevio.addtextphoto.ui.edit;

import android.graphics.Bitmap;

import com.albevio.addtextphoto.data.db.entity.Sticker;

public interface StickerCallback {
  void onStickerAction(int action, Sticker sticker, Bitmap bitmap);
}
