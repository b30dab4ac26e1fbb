/*
 * Handles clicks by reading MainActivity's default code into a local.
 */
package com.albevio.addtextphoto.ui.main;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      int code = MainActivity.DEFAULT_CODE;
   }
}
