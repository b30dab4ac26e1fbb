/*
 * Glide request listener that watches drawable loads without changing their outcome.
 */
package com.albevio.addtextphoto.ui.main;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableRequestListener implements RequestListener<Drawable> {
   @Override
   public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      // Returning false lets Glide go on to set the resource on the target as usual.
      return false;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      // Returning false lets Glide go on to its normal failure handling.
      return false;
   }
}
