/*
 * Size panel that maps a 0–100 seekbar onto a text size from 10 to 90 and pushes each change to
 * the host at once, keeping the last value in pendingSize. Apply writes that value to the
 * boxHeight of the item captured at open. Cancel resets the host to the current item's stored
 * boxHeight. Leaving without a bottom button applies.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.photoeditor.widget.SeekbarView;

import editor.EditorController;
import editor.EditorSessionHolder;

import editor.EditorHost;
import textstyle.TextItem;

//Fragment resize Text
public class MainDetailSizeTextFragment extends FragmentWithBottomApply {

    @BindView(R.id.seekbar)
	SeekbarView seekbarView;
    @BindView(R.id.btn_apply)
	ImageView btnApply;
    @BindView(R.id.btn_cancel)
	ImageView btnCancel;
	public float pendingSize;
	/** The text the panel was opened on, which a size left unapplied still goes to. */
	public TextItem item;

	public MainDetailSizeTextFragment() {
		// -1 means nothing has changed yet, so apply leaves boxHeight alone.
		this.pendingSize = -1.0f;
	}


	@Override
	public final int getLayoutId() {
		return R.layout.fragment_detail_size;
	}

	@Override
	public final void initViews(View view) {
		super.initViews(view);
		item = EditorSessionHolder.getInstance().getCurrentItem();
		float size = EditorSessionHolder.getInstance().getCurrentItem().boxHeight;
		seekbarView.setMax(100);
		// Inverse of the listener's mapping: a boxHeight of 45 shows as 50.
		seekbarView.setProgress(Math.round(size * 100 / 90f));
		seekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Integer maths followed by a floor of 10: progress 50 gives 45, while progress 5
				// gives 4, which becomes 10.
				int size = (progress * 90) / 100;
				if (size < 10) {
					size = 10;
				}
				pendingSize = (float) size;
				EditorController.getInstance().host.setTextSize(size);
			}

			public final void onStartTrackingTouch(SeekBar seekBar) {
			}

			public final void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	public final String getTitle() {
		return this.getString(R.string.lbl_size);
	}

	@Override
	public final void onClickApply() {
		if (pendingSize != -1.0f) {
			item.boxHeight = pendingSize;
		}
	}

	@Override
	public final void onClickCancel() {
		EditorHost host = EditorController.getInstance().host;
		// The cast drops any fraction of the stored size.
		host.setTextSize((int) EditorSessionHolder.getInstance().getCurrentItem().boxHeight);
	}

	@Override
	public final void onDetach() {
		if (!bottomMenuClicked) {
			this.onClickApply();
		}
		super.onDetach();
	}
}
