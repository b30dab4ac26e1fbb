/*
 * Shows or hides the editor's top options bar from a Boolean LiveData value, and skips the update
 * while the bar's view is still null.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import androidx.lifecycle.Observer;

public final class OptionTopVisibilityObserver implements Observer {
  public final EditTextOnPhotoActivity activity;

  @Override
  public final void onChanged(Object o) {
    boolean show = (Boolean) o;
    View rlOptionTop = activity.rlOptionTop;
    if (rlOptionTop != null) {
      rlOptionTop.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  public OptionTopVisibilityObserver(EditTextOnPhotoActivity activity) {
    this.activity = activity;
  }
}
