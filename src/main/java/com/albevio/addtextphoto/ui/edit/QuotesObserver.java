/*
 * LiveData observer whose action code chooses the target. Code 0 stores each non-null quote on the
 * quotes screen. Any other code passes the posted list, with the selected palette, to the colour
 * fragment's palette view.
 */
package com.albevio.addtextphoto.ui.edit;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.data.db.entity.Quotes;
import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;

import java.util.List;

public final class QuotesObserver implements Observer {
  public final int action;
  public final Object target;

  @Override
  public final void onChanged(Object data) {
    switch (action) {
      case 0:
        {
          QuotesActivity activity = (QuotesActivity) target;
          Quotes quotes = (Quotes) data;
          // A null value leaves the quote the screen already holds.
          if (quotes != null) {
            activity.quote = quotes;
          }
          return;
        }
      default:
        {
          MainDetailColorTextFragment fragment = (MainDetailColorTextFragment) target;
          List list = (List) data;
          fragment.paletteColorView.setItems(fragment.selectedPalette, list);
        }
    }
  }

  public QuotesObserver(Object target, int action) {
    this.action = action;
    this.target = target;
  }
}
