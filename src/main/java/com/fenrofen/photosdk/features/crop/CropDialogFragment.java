package com.fenrofen.photosdk.features.crop;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.features.EffectDialogFragment;
import com.fenrofen.photosdk.features.crop.adapter.AspectRatioPreviewAdapter;
import com.fenrofen.photosdk.utils.PhotoUtils;

import aspectratio.AspectRatio;

/**
 * Cropping and turning a photo: the chosen ratio cuts the largest centred part of that shape (Free keeps the
 * whole photo), Rotate turns it 90 degrees clockwise. Save hands back the result.
 */
public class CropDialogFragment extends EffectDialogFragment implements AspectRatioPreviewAdapter.OnNewSelectedListener {
    public interface OnCropPhoto {
        void finishCrop(Bitmap bitmap);
    }

    private OnCropPhoto listener;
    private Bitmap source;
    private AspectRatio ratio = new AspectRatio(0, 0);

    public static CropDialogFragment show(AppCompatActivity activity, OnCropPhoto listener, Bitmap bitmap) {
        CropDialogFragment dialog = new CropDialogFragment();
        dialog.listener = listener;
        dialog.source = bitmap;
        show(activity, dialog);
        return dialog;
    }

    @Override
    protected Bitmap result() {
        if (ratio.getWidth() == 0 || ratio.getHeight() == 0) return source;
        int w = source.getWidth(), h = source.getHeight();
        int cw = w, ch = Math.round(w / ratio.getRatio());
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio.getRatio());
        }
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        listener.finishCrop(bitmap);
    }

    @Override
    protected void buildControls(LinearLayout controls) {
        RecyclerView ratios = new RecyclerView(requireContext());
        ratios.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        AspectRatioPreviewAdapter adapter = new AspectRatioPreviewAdapter(false);
        adapter.setListener(this);
        ratios.setAdapter(adapter);
        ratios.setId(R.id.sdk_crop_ratios);
        controls.addView(ratios);
        android.widget.TextView rotate = button(getString(R.string.sdk_rotate), v -> {
            source = PhotoUtils.rotateBitmap(source, 90);
            refresh();
        });
        rotate.setId(R.id.sdk_crop_rotate);
        controls.addView(rotate);
    }

    @Override
    public void onNewAspectRatioSelected(AspectRatio aspectRatio) {
        ratio = aspectRatio;
        refresh();
    }
}
