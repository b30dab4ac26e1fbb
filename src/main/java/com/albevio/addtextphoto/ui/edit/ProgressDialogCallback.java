package com.albevio.addtextphoto.ui.edit;

import android.app.ProgressDialog;

import editor.EditorHost;

/**
 * Keeps the activity, progress dialog and flag given at construction; none of them change after.
 */
public final class ProgressDialogCallback implements EditorHost.SaveCallback {
  public final EditTextOnPhotoActivity activity;

  public final ProgressDialog dialog;

  public final boolean flag;

  public ProgressDialogCallback(EditTextOnPhotoActivity activity, ProgressDialog dialog,
      boolean flag) {
    this.activity = activity;
    this.dialog = dialog;
    this.flag = flag;
  }
}
