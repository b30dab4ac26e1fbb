/*
 * Shows an unlock prompt for an item. With a preview link in the arguments it loads that image
 * through Glide. With none, it hides the preview area and switches the title and guide to the
 * filter-unlock wording. The watch-ads and get-pro buttons call listener3's onDownloadClick and
 * onTrialClick when it is set, and each button that onClickView handles dismisses the dialog
 * afterwards.
 */
package com.albevio.photoeditor.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;

import listener.DownloadCallback;

public class PreviewDialogFont extends BaseDialogFragment {

    public DownloadCallback listener3;

    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    @BindView(R.id.tv_guide)
    TextView tvGuide;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_preview)
    View preview;

    /**
     * Read as a String, while PreviewDialog reads a Uri under the same key.
     */
    public String previewLink;

    @Override
    public final int getWidthPercent() {
        return 9;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_preview_font;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void setupDialog() {
        if (getActivity() == null) {
            return;
        }
        // The caller must supply arguments; the link itself may be absent.
        Bundle arg = getArguments();
        previewLink = arg.getString("com.albevio.addtextphotoEXTRA_LINK_PREVIEW");

        // TextUtils.isEmpty treats both null and "" as missing, so a caller that leaves out the
        // key gets the filter-unlock layout.
        if (TextUtils.isEmpty(previewLink)) {
            preview.setVisibility(View.GONE);
            tvTitle.setText(R.string.lbl_unlock_filter);
            tvGuide.setText(R.string.lbl_guilde_unlock_filter);
        } else {
                FragmentActivity activity = getActivity();
                com.bumptech.glide.Glide.with(activity)
                        .load(previewLink)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(ivPreview);
        }
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Watch-ads maps to onDownloadClick and get-pro to onTrialClick, so one
            // DownloadCallback type serves both preview dialogs.
            case R.id.cv_watch_ads:
                if (listener3 != null) {
                    listener3.onDownloadClick();
                }
                dismiss();
                break;
            case R.id.cv_get_pro:
                if (listener3 != null) {
                    listener3.onTrialClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
