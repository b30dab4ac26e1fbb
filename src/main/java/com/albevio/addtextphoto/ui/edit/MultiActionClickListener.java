/*
 * Click handler whose action code chooses the target type. Code 0 sends a back press to the
 * date/time format screen. Any other code passes the clicked view to the colour dialog fragment's
 * applyColor.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import com.albevio.photoeditor.fragment.MainColorWordDialogFragment;

public final class MultiActionClickListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        ((DateTimeLocationFormatActivity) target).onBackPressed();
        return;
      default:
        ((MainColorWordDialogFragment) target).applyColor(view);
    }
  }

  public MultiActionClickListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }
}
