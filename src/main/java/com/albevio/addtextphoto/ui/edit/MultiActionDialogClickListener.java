/*
 * Click handler that carries a target and an extra argument, with the action code deciding their
 * types. Code 0 retries a sticker download or opens a premium store screen, and code 1 selects a
 * language row's country. Code 2 adds a signature drawing to the editor as a bitmap, and any other
 * code runs a wrapped listener and then dismisses its dialog. The casts throw if the target or
 * argument does not match the action.
 */
package com.albevio.addtextphoto.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyanogen.signatureview.SignatureView;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.ui.language.ChangeLanguageAdapter;
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity;
import com.albevio.addtextphoto.ui.store.StorePremiumActivity;

import editor.EditorController;

public final class MultiActionDialogClickListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  public final Object argument;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        {
          EditorPhotoActivity activity = (EditorPhotoActivity) target;
          GroupSticker sticker = (GroupSticker) argument;
          if (view.getId() == R.id.btn_retry) {
            activity.downloadSticker(sticker);
          } else if (view.getId() == R.id.btn_update) {
            // The normalPurchase flag chooses between the regular store screen and the event store
            // screen.
            if (BaseApplication.normalPurchase) {
              activity.startActivity(new Intent(activity, StorePremiumActivity.class));
            } else {
              activity.startActivity(new Intent(activity, EventStorePremiumActivity.class));
            }
          }
          return;
        }
      case 1:
        ChangeLanguageAdapter.ViewHolder.selectCountry((ChangeLanguageAdapter.ViewHolder) target, (String) argument);
        return;
      case 2:
        {
          SignatureView signatureView = (SignatureView) target;
          MaterialDialog dialog = (MaterialDialog) argument;
          // Read here for the emptiness test, and read again below for the bitmap that is added.
          Bitmap drawing = signatureView.getSignatureBitmap();
          // nothing was drawn if the canvas equals a blank bitmap of the background colour
          boolean isEmpty;
          if (drawing != null) {
            Bitmap blank = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), drawing.getConfig());
            new Canvas(blank).drawColor(Color.TRANSPARENT);
            isEmpty = signatureView.isBitmapEmpty();
          } else {
            // A null first read counts as not empty, which leaves the decision to the null check
            // on the second read.
            isEmpty = false;
          }
          // Every path through this case dismisses the dialog, whether or not anything was drawn.
          if (isEmpty) {
            dialog.dismiss();
          } else {
            Bitmap signatureBitmap = signatureView.getSignatureBitmap();
            if (signatureBitmap == null) {
              dialog.dismiss();
            } else {
              // lastBitmap is set before addBitmap, as in ImageObserver, but here the code passed
              // is 24 instead of 1.
              EditorController.getInstance().lastBitmap = signatureBitmap;
              EditorController.getInstance().listener.addBitmap(signatureBitmap, 24);
              dialog.dismiss();
            }
          }
          return;
        }
      default:
        {
          View.OnClickListener listener = (View.OnClickListener) target;
          MaterialDialog dialog = (MaterialDialog) argument;
          // A null wrapped listener is skipped, but the dialog is still dismissed.
          if (listener != null) {
            listener.onClick(view);
          }
          dialog.dismiss();
        }
    }
  }

  public MultiActionDialogClickListener(int action, Object target, Object argument) {
    this.action = action;
    this.target = target;
    this.argument = argument;
  }
}
