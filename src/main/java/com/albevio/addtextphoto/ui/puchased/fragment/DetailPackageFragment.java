/*
 * Shows the details of the package chosen in the shared PurchasedViewModel. Setup builds a
 * four-column grid with an empty AdapterPackageDetail. It then observes selectedItem through a
 * FragmentDispatchObserver of type 0, which fills the title, size, preview and adapter items.
 * Finally it sets the title and clears both flags.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.puchased.adapter.AdapterPackageDetail;

import decoration.GridSpacingDecoration;

import java.util.ArrayList;

import purchased.PurchasedViewModel;

public class DetailPackageFragment extends BaseFragment {
    @BindView(R.id.iv_first_image)
    ImageView ivFirstImage;
    @BindView(R.id.ivText)
    TextView ivText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.rv_list_item_detail)
    RecyclerView rvListItemDetail;
    /**
     * Shared with the other package screens via the activity scope; selectedItem is set by
     * PackageFragment before this fragment is shown.
     */
    public PurchasedViewModel viewModel;
    /**
     * Its items list is replaced by FragmentDispatchObserver when a selection arrives.
     */
    public AdapterPackageDetail adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_detail_package_purchased;
    }

    @Override
    public final void initViews(View view) {
        // Returns before any setup when the fragment is not attached, because the decoration and
        // the ViewModelProvider both need the activity.
        if (getActivity() == null) return;
        // Four items per row.
        rvListItemDetail.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvListItemDetail.addItemDecoration(new GridSpacingDecoration(8, getActivity()));
        // Starts with an empty list so the RecyclerView has an adapter before the selected group's
        // items arrive.
        adapter = new AdapterPackageDetail(new ArrayList<>());
        rvListItemDetail.setAdapter(adapter);

        viewModel = new ViewModelProvider(getActivity()).get(PurchasedViewModel.class);
        // The fragment's view lifecycle is the owner, so this observer is removed with the views. It
        // checks tvTitle for null before updating.
        viewModel.selectedItem.observe(getViewLifecycleOwner(), new FragmentDispatchObserver(this, 0));
        // Registered after the observer, so these writes happen once the selection display is
        // already wired.
        viewModel.title.setValue(getString(R.string.lbl_detail_package));
        viewModel.hasItems.setValue(false);
        viewModel.items.setValue(false);
    }
}
