/*
 * Handles a tap on a palette swatch. It reads the PaletteItem stored as the tapped view's tag,
 * clears the highlight stroke on the material palette card and hides the back button. It then
 * hands the item to the palette view's selection listener when one is set.
 */
package com.albevio.photoeditor.widget;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrofen.photosdk.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;

public final class PaletteClickListener implements View.OnClickListener {
	public final PaletteColorView paletteView;

	public PaletteClickListener(PaletteColorView paletteView) {
		this.paletteView = paletteView;
	}

	@Override
	public void onClick(View v) {
		int paletteColor = PaletteColorView.defaultPosition;
		PaletteColorView paletteColorView = paletteView;
		// The tag must hold a PaletteItem, or this cast throws ClassCastException.
		PaletteItem item = (PaletteItem) v.getTag();
		paletteColorView.cvMaterialPalette.setStrokeColor(ContextCompat.getColor(paletteColorView.getContext(), R.color.transparent));
		paletteColorView.cvMaterialPalette.invalidate();
		paletteColorView.btnBack.setVisibility(View.GONE);
		PaletteColorView.PaletteSelectionListener paletteSelectionListener = paletteColorView.selectionListener;
		// The listener is optional; without one the visual reset above still happens.
		if (paletteSelectionListener != null) {
			paletteSelectionListener.onPaletteSelected(item);
		}
	}

}
