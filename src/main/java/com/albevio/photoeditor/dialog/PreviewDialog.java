/*
 * Shows a preview image for an item, loaded by Glide from the Uri in the arguments, with close,
 * download and trial buttons. Each button is routed through onClickView. For download and trial it
 * calls listener2 when one is set, and each of the three buttons dismisses the dialog.
 */
package com.albevio.photoeditor.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;

import listener.DownloadCallback;

public class PreviewDialog extends BaseDialogFragment {

    /**
     * Set by the caller; while it is null the download and trial buttons only close the dialog.
     */
    public DownloadCallback listener2;

    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    public Uri previewLink;

    @Override
    public final int getWidthPercent() {
        return 9;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_preview;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void setupDialog() {
        // Nothing is loaded when the fragment is detached, because Glide needs the activity.
        if (getActivity() == null) {
            return;
        }
        // The caller must supply arguments holding the preview Uri under this key.
        Bundle arg = getArguments();
        previewLink = arg.getParcelable("com.albevio.addtextphotoEXTRA_LINK_PREVIEW");

        FragmentActivity activity = getActivity();
        // DiskCacheStrategy.ALL keeps both the fetched and the transformed image on disk, so
        // reopening the same preview can skip a new fetch.
        com.bumptech.glide.Glide.with(activity)
                .load(previewLink)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(ivPreview);
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_download:
                if (listener2 != null) {
                    listener2.onDownloadClick();
                }
                dismiss();
                break;
            case R.id.btn_trial:
                if (listener2 != null) {
                    listener2.onTrialClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
