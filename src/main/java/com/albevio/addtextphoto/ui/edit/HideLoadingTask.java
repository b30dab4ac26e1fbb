/*
 * Wraps hiding the format screen's loading indicator as an RxJava Action, so it can run where
 * RxJava expects one.
 */
package com.albevio.addtextphoto.ui.edit;

public final class HideLoadingTask implements io.reactivex.functions.Action {
  public final DateTimeLocationFormatActivity activity;

  @Override
  public final void run() {
    activity.hideLoading();
  }

  public HideLoadingTask(DateTimeLocationFormatActivity activity) {
    this.activity = activity;
  }
}
