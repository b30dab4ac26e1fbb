/*
 * Passes colour-picker choices to the date/time/location format screen. A colour chosen by the
 * user is shown on the swatch, stored as the text colour, and then the preview is redrawn.
 */
package com.albevio.addtextphoto.ui.edit;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.ColorEnvelope;

public final class ColorPickListener implements ColorEnvelopeListener {
  public final DateTimeLocationFormatActivity activity;

  @Override
  public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
    DateTimeLocationFormatActivity activity = this.activity;
    // Colours not set by the user are ignored, so the last picked colour stays.
    if (fromUser) {
      activity.ivColor.setBackgroundColor(envelope.getColor());
      // Stored before updatePreview so the redraw uses the new colour.
      activity.textColor = envelope.getColor();
      activity.updatePreview();
    }
  }

  public ColorPickListener(DateTimeLocationFormatActivity activity) {
    this.activity = activity;
  }
}
