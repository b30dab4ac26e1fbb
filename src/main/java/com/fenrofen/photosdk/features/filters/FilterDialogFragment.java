package com.fenrofen.photosdk.features.filters;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.features.EffectDialogFragment;

import java.util.Arrays;
import java.util.List;

/** Choosing a filter for one photo; Save hands back the filtered photo. */
public class FilterDialogFragment extends EffectDialogFragment implements FilterListener {
    public interface OnFilterSavePhoto {
        void onSaveFilter(Bitmap bitmap);
    }

    private OnFilterSavePhoto listener;
    private Bitmap source, current;
    private List<Bitmap> previews;

    public static FilterDialogFragment show(AppCompatActivity activity, OnFilterSavePhoto listener, Bitmap bitmap,
                                            List<Bitmap> previews) {
        FilterDialogFragment dialog = new FilterDialogFragment();
        dialog.listener = listener;
        dialog.source = bitmap;
        dialog.current = bitmap;
        dialog.previews = previews;
        show(activity, dialog);
        return dialog;
    }

    @Override
    protected Bitmap result() {
        return current;
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        listener.onSaveFilter(bitmap);
    }

    @Override
    protected void buildControls(LinearLayout controls) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new FilterViewAdapter(previews, this, requireContext(), Arrays.asList(FilterUtils.EFFECT_CONFIGS)));
        controls.addView(list);
    }

    @Override
    public void onFilterSelected(String filterName) {
        current = filterName.isEmpty() ? source : FilterUtils.getBitmapWithFilter(source, filterName);
        refresh();
    }
}
