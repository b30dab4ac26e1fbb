package com.albevio.addtextphoto.ui.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.e_2;

/**
 * Both overrides are empty, so this listener causes no side effects.
 */
public final class DrawableRequestListener implements e_2<Drawable> {
   @Override
   public final void a(Drawable drawable) {
   }

   @Override
   public final void b() {
   }
}
