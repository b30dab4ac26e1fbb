/*
 * Shadow panel for the selected text item. A colour slider and a 0–100 seekbar write the item's
 * live shadow fields (skewX for colour, spacing and rotation for the offset) and refresh the host
 * after each change. The same values are mirrored into editedStyle, a copy of the item's padding,
 * which apply stores back. Cancel instead restores the values captured in shadowAtOpen. initViews
 * must run before the other methods, which all read textSettings or editedStyle.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.SeekBar;


import butterknife.BindView;

import com.github.naz013.colorslider.ColorSlider;
import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;

import editor.EditorController;
import editor.EditorSessionHolder;

import colors.ColorPalettes;

import editor.EditorHost;

import textstyle.TextItem;
import textstyle.TextPadding;

//Fragment Text Shadow
public class MainDetailShadowTextFragment extends FragmentWithBottomApply {


	@BindView(R.id.color_shadow_slider)
	protected ColorSlider colorSlider;

	@BindView(R.id.seekbar_shadow)
	protected SeekbarView seekbarView;
	public TextItem textSettings;
	/**
	 * Working copy of the item's padding, with left holding the colour and top and right the
	 * offset; it replaces the item's padding only on apply.
	 */
	public TextPadding editedStyle;
	/** The item's shadow when the panel opened: left the colour, top and right the offsets. */
	public TextPadding shadowAtOpen;


	@Override
	public final void initViews(View view) {
		super.initViews(view);

		textSettings = EditorSessionHolder.getInstance().getCurrentItem();
		// the shadow as the panel found it (colour, offsets), which cancel puts back
		shadowAtOpen = new TextPadding();
		shadowAtOpen.left = textSettings.skewX;
		shadowAtOpen.top = textSettings.spacing;
		shadowAtOpen.right = textSettings.rotation;
		this.colorSlider.setHexColors(ColorPalettes.hexColors());
		this.colorSlider.setListener((position, color) -> setColor(color));

		this.seekbarView.setMax(100);
		seekbarView.setProgress(0);
		this.seekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
				setShadowOffset(i);
			}

			public final void onStartTrackingTouch(SeekBar seekBar) {
			}

			public final void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		this.loadSettings();
	}

	/**
	 * A missing padding is created with colour -1 and zero offsets so the clone below never sees
	 * null. The seekbar shows top times ten, the inverse of setShadowOffset: a stored offset of 4
	 * shows as 40, and 40 maps back to 4.
	 */
	public void loadSettings() {
		if (this.textSettings.padding == null) {
			TextPadding paddingInfo = new TextPadding();
			paddingInfo.left = -1;
			paddingInfo.top = 0;
			paddingInfo.right = 0;
			this.textSettings.padding = paddingInfo;
		}
		this.editedStyle = this.textSettings.padding.clone();
		this.colorSlider.setSelectedColor(this.editedStyle.left);
		this.seekbarView.setProgress(editedStyle.top * 10);
	}

	public void setColor(int n) {
		this.textSettings.skewX = n;
		this.editedStyle.left = n;
		EditorController.getInstance().host.refresh();
	}

	@Override
	public void onClickApply() {
		// Only the padding is written here, because the live shadow fields already hold the edits.
		this.textSettings.padding = this.editedStyle;
	}

	@Override
	public void onClickCancel() {
		EditorHost host = EditorController.getInstance().host;
		// getClass() throws NullPointerException at this point if the host is missing.
		host.getClass();
		TextItem textItem = EditorSessionHolder.getInstance().getCurrentItem();
		TextPadding paddingInfo = shadowAtOpen;
		// Restores the live item to the shadow it had when the panel opened.
		textItem.skewX = paddingInfo.left;
		textItem.spacing = paddingInfo.top;
		textItem.rotation = paddingInfo.right;
		host.refresh();
	}

	@Override
	public void onDestroy() {
		// Leaving without pressing apply or cancel keeps the edits.
		if (!bottomMenuClicked) {
			this.onClickApply();
		}
		super.onDestroy();
	}

	public void setShadowOffset(int n) {
		// Integer division keeps offsets whole: progress 47 gives 4, and anything under 10 gives
		// 0. Both offsets always get the same value.
		this.textSettings.spacing = n / 10;
		this.textSettings.rotation = this.textSettings.spacing;
		this.editedStyle.top = this.textSettings.spacing;
		this.editedStyle.right = this.textSettings.spacing;
		EditorController.getInstance().host.refresh();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_detail_shadow;
	}

	@Override
	public String getTitle() {
		return getString(R.string.lbl_shadow);
	}
}
