/*
 * A layout that shows palette items in a horizontal list, plus a custom-palette card with a back
 * button. setItems creates the adapter on the first non-empty call. On later calls it diffs old
 * against new items so only changed rows update, then sets the selection and attaches fresh click
 * and long-click listeners built with this view. Tapping the card colors its stroke, shows the
 * back button and tells the listener the custom palette opened; back reverses this and reports it
 * closed.
 */
package com.albevio.photoeditor.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import app.base.BaseLayout;

import app.ui.callback.PaletteDiffCallback;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.PaletteItem;
import com.albevio.photoeditor.fragment.adapter.AdapterPalette;

import java.util.List;

import listener.PaletteLongClickListener;

public class PaletteColorView extends BaseLayout {
    public static final int defaultPosition = 0;

    @BindView(R.id.cv_custom_palette)
    MaterialCardView cvMaterialPalette;

    @BindView(R.id.btn_back_palette)
    ImageView btnBack;

    @BindView(R.id.rv_item_palette)
    RecyclerView rvItems;

    public PaletteSelectionListener selectionListener;
    public AdapterPalette adapter;

    public PaletteColorView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_color_palette;
    }


    @Override
    public final void setupViews() {
        rvItems.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvItems.addItemDecoration(new SpaceItemDecoration(0, 8));
    }

    public void setOnColorObjectSelected(PaletteSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Does nothing when no item is selected; otherwise it clears both the selected and previous
     * item and redraws every row.
     */
    public final void clearSelection() {
        if (adapter != null && adapter.selectedItem != null) {
            adapter.selectedItem = null;
            adapter.previousItem = null;
            adapter.notifyDataSetChanged();
        }
    }


    public final void setItems(PaletteItem selected,
                               List<PaletteItem> items) {
        // Null or empty input returns early, keeping the current items, selection and listeners.
        if (items == null || items.size() <= 0) return;

        if (adapter == null) {
            adapter = new AdapterPalette(items);
            adapter.selectedItem = selected;
            // When a previous item is recorded, its row at findPreviousIndex is refreshed and the
            // reference dropped.
            if (adapter.previousItem != null) {
                adapter.notifyItemChanged(adapter.findPreviousIndex());
                adapter.previousItem = null;
            }
            rvItems.setAdapter(adapter);
        } else {
            // calculateDiff runs now against adapter.items, so it must come before the clear
            // below. Dispatching after the copy makes the notifications match the new contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PaletteDiffCallback(adapter.items, items));
            adapter.items.clear();
            adapter.items.addAll(items);
            diffResult.dispatchUpdatesTo(adapter);
            adapter.selectedItem = selected;
            if (adapter.previousItem != null) {
                adapter.notifyItemChanged(adapter.findPreviousIndex());
                adapter.previousItem = null;
            }
            // Each refresh of an existing adapter jumps back to the first item.
            rvItems.scrollToPosition(0);
        }
        // New listener objects replace the old ones on every non-empty call.
        adapter.clickListener = new PaletteClickListener(this);
        adapter.longClickListener = new PaletteLongClickListener(this);
    }

    /**
     * Shared handler for the card, the back button and the root view. The root's id matches
     * neither case, so taps on the root are consumed and ignored.
     */
    @OnClick
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.cv_custom_palette:
                cvMaterialPalette.setStrokeColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                cvMaterialPalette.invalidate();
                btnBack.setVisibility(View.VISIBLE);
                // Notifies selectionListener, when one is set, that the custom palette opened.
                if (selectionListener != null) {
                    selectionListener.onCustomPaletteOpened();
                }
                break;
            case R.id.btn_back_palette:
                // The transparent color comes from another package's R class, not the app's own.
                cvMaterialPalette.setStrokeColor(ContextCompat.getColor(getContext(), com.fenrofen.photosdk.R.color.transparent));
                cvMaterialPalette.invalidate();
                if (selectionListener != null) {
                    selectionListener.onCustomPaletteClosed();
                }
                btnBack.setVisibility(View.GONE);
                break;
        }
    }

    public interface PaletteSelectionListener {
        void onCustomPaletteOpened();

        void onCustomPaletteClosed();

        void onPaletteSelected(PaletteItem paletteItem);
    }
}
