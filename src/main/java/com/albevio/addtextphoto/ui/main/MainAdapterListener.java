/*
 * Carries the main activity so StickerClickListener can forward sticker clicks to it.
 */
package com.albevio.addtextphoto.ui.main;

public final class MainAdapterListener implements StickerMainAdapter.StickerSelectionListener {
   public final MainActivity activity;

   public MainAdapterListener(MainActivity activity) {
      this.activity = activity;
   }
}
