/*
 * A layout that shows gradient items in a horizontal list and marks one of them as selected.
 * setItems finds the selected item by id and creates the adapter only on the first non-empty call.
 * It then pushes the selected index and the stored listener into that adapter, and later calls
 * keep the first adapter and its list. The back button hides itself and tells the listener the
 * gradient section was shown.
 */
package com.albevio.photoeditor.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import app.base.BaseLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GradientItem;
import com.albevio.photoeditor.fragment.adapter.AdapterGradient;

import java.util.List;

public class GradientColorView extends BaseLayout {

    @BindView(R.id.rv_item_gradient)
    RecyclerView rvItems;

    @BindView(R.id.btn_back_gradient)
    ImageView btnBack;

    public AdapterGradient.GradientClickListener itemSelectedListener;
    public AdapterGradient adapter;

    public GradientColorView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_color_gradient;
    }


    @Override
    public final void setupViews() {
        rvItems.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvItems.addItemDecoration(new SpaceItemDecoration(0, 8));


    }

    /**
     * The adapter picks this listener up only at the next setItems call, which copies it across.
     */
    public void setOnColorObjectSelected(AdapterGradient.GradientClickListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setVisible(int visibility) {
        btnBack.setVisibility(visibility);
    }

    /**
     * Resets the highlight to -1 and refreshes the adapter even when nothing was selected.
     */
    public final void clearSelection() {
        if (adapter != null) {
            if (adapter.selectedPosition != -1) {
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void setItems(GradientItem selected,
                               List<GradientItem> items) {
        // An empty list returns before the adapter is created or changed, so the old selection
        // stays.
        if (items.size() <= 0) return;

        // -1 means no match. For example, if selected's id equals the id of items.get(2), the loop
        // stops with 2.
        int selectedPosition = -1;
        if (selected != null) {
            for (int i = 0; i < items.size(); i++) {
                GradientItem shapeObject = items.get(i);
                if (selected.getId() == shapeObject.getId()) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        // When the adapter already exists, the new items list is not handed to it; only the
        // selection and listener change.
        if (adapter == null) {
            adapter = new AdapterGradient(items);
            rvItems.setAdapter(adapter);
        }
        adapter.selectedPosition = selectedPosition;
        adapter.gradientListener = itemSelectedListener;
        adapter.notifyDataSetChanged();
    }

    /**
     * Bound to the root view, where having a click listener makes the root clickable, so taps on
     * it are consumed rather than passed to views beneath.
     */
    @OnClick
    public void onFakeView() {
    }

    @OnClick
    public void onBack() {
        setVisible(View.GONE);
        if (itemSelectedListener != null) {
            itemSelectedListener.onGradientSectionShown();
        }
    }
}
