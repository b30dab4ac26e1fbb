/*
 * Lists the downloaded packages of one MenuStyle and lets the user open or delete them. The style
 * comes from the fragment arguments. Sticker style reads through FlagQuerySource, and any other
 * style reads the font group DAO's downloaded list. The result passes through two mapping steps
 * and then fills an AdapterGroupPackage, or shows the empty layout. A package click stores the
 * item in the shared view model before the detail screen is shown. A confirmed delete can remove
 * the item from its group row, and removes the whole group once it is empty.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.data.source.FlagQuerySource;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import callback.DeleteConfirmListener;
import callback.PackageListObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenrofen.photosdk.activity.ActionCallback;
import purchase.OnPackageClickListener;
import com.fenrofen.photosdk.activity.ResponseParser;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.ui.puchased.adapter.AdapterGroupPackage;
import com.albevio.addtextphoto.ui.store.ShopActivity;
import com.albevio.addtextphoto.utils.DialogHelper;

import decoration.SpaceItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mapper.ListMapper;

import purchased.PurchasedViewModel;

import app.data.source.DatabaseHolder;

public class PackageFragment extends BaseFragment implements OnPackageClickListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.btnGoToStore)
    View btnGoToStore;
    @BindView(R.id.rv_item_purchase)
    RecyclerView rvItemPurchased;
    @BindView(R.id.clNotPack)
    ConstraintLayout clNotPack;
    @BindString(R.string.lbl_purchased)
    String strPurchased;
    @BindView(R.id.fr_ads)
    FrameLayout frAds;
    /**
     * Recreated on each successful load by updatePackageList, with this fragment set as its click
     * listener.
     */
    public AdapterGroupPackage adapter;
    public PurchasedViewModel viewModel;
    /**
     * Read from the arguments in initViews, and decides which source the package list is loaded
     * from.
     */
    public MenuStyle menuStyle;

    @Override
    public final void onPackageClick(GroupItem item) {
        // The selection is stored before the detail fragment exists. LiveData hands its latest
        // value to a new observer, so DetailPackageFragment still receives this item when it
        // starts observing.
        viewModel.selectedItem.setValue(item);
        DetailPackageFragment fragment = new DetailPackageFragment();
        fragment.setArguments(new Bundle());
        listener.showFragment(fragment, R.id.fr_content_package);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_package;
    }

    @Override
    public final void initViews(View view) {
        viewModel = new ViewModelProvider(getActivity()).get(PurchasedViewModel.class);
        viewModel.title.setValue(strPurchased);
        // Observed with the fragment itself as lifecycle owner; PackageListObserver is given this
        // fragment and 0.
        viewModel.items.observe(this, new PackageListObserver(this, 0));

        // The key must match the one AllPackageFragment writes. With no value, menuStyle is null
        // and the switch below throws, and getArguments() must be non-null.
        menuStyle = (MenuStyle) getArguments().getSerializable("com.albevio.addtextphotoEXTRA_MENU_STYLE");
        rvItemPurchased.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvItemPurchased.addItemDecoration(new SpaceItemDecoration(8, 0));
        DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
        Observable packageSource;
        // Only STICKER gets its own source. FONT and any other style fall through to the
        // downloaded font groups.
        switch (menuStyle) {
            case STICKER:
                packageSource = Observable.create(new FlagQuerySource(databaseHolder));
                break;
            default:
                // Emits the DAO result once and completes, so the pipeline delivers a single list.
                packageSource = Observable.create(emitter -> { emitter.onNext(databaseHolder.database.getFontGroupDao().getDownloaded()); emitter.onComplete(); });
                break;
        }
        // Both map steps come after observeOn, so the parsing and list mapping run on the main
        // thread, while only the source itself runs on IO.
        Observable groupItems = packageSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseParser(4))
                .map(new ListMapper(4));
        // An error only shows the empty layout and leaves hasItems unchanged, unlike an empty
        // result, which also sets hasItems to false.
        Disposable observer = groupItems.subscribe(list -> updatePackageList(this, (List) list), error -> showEmptyState(this));
        listener.disposables.add(observer);
    }

    @OnClick(R.id.btnGoToStore)
    public void onClickGoToStore() {
        // When fromMain is set, the store activity is started on top of this one. Otherwise the
        // host activity is finished.
        if (viewModel.fromMain) {
            Activity activity = getActivity();
            activity.startActivity(new Intent(activity, ShopActivity.class));
            return;
        }

        getActivity().finish();
    }

    @Override
    public final void onRemoveClick(GroupItem item, int position) {
        // The confirm listener receives this fragment, the item and its position so the deletion
        // can be applied to the right row.
        DialogHelper.showDeleteConfirmDialog(getActivity(), getString(R.string.are_you_sure_delete_this_package),
                getString(R.string.you_can_reload_package_at_any_time), new DeleteConfirmListener(this, item, position));
    }

    public final void removeGroupItem(GroupItem item, int position) {
        // The outer row must be laid out at this position. findViewHolderForAdapterPosition
        // returns null otherwise, and the next line would throw.
        AdapterGroupPackage.GroupPackageViewHolder viewHolder = (AdapterGroupPackage.GroupPackageViewHolder) rvItemPurchased.findViewHolderForAdapterPosition(position);
        // The inner list is edited in place, so the row's nested adapter sees the removal on its
        // refresh.
        viewHolder.groupItems.remove(item);
        viewHolder.adapter.notifyDataSetChanged();
        // Once a group has no items left, drop the whole group from the outer list
        if (viewHolder.groupItems.size() == 0) {
            AdapterGroupPackage adapter = (AdapterGroupPackage) rvItemPurchased.getAdapter();
            // Removes the holder's group by object equality from the outer adapter's list, then
            // redraws every row.
            adapter.groupPackages.remove(viewHolder.groupPackage);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-empty list, say of 2 groups, hides the empty layout, shows the RecyclerView with a
     * fresh adapter and sets hasItems true. An empty list sets hasItems false and shows the empty
     * layout.
     */
    public static void updatePackageList(PackageFragment fragment, List list) {
        if (list.size() > 0) {
            fragment.clNotPack.setVisibility(View.GONE);
            fragment.rvItemPurchased.setVisibility(View.VISIBLE);
            fragment.adapter = new AdapterGroupPackage(list);
            fragment.rvItemPurchased.setAdapter(fragment.adapter);
            // The listener is set right after the adapter is attached, and this runs on the main
            // thread, so no row click is handled without it.
            fragment.adapter.listener = fragment;
            fragment.viewModel.hasItems.setValue(true);
        } else {
            fragment.viewModel.hasItems.setValue(false);
            fragment.clNotPack.setVisibility(View.VISIBLE);
            fragment.rvItemPurchased.setVisibility(View.GONE);
        }
    }

    /**
     * Only toggles visibility. hasItems keeps whatever value it had before.
     */
    public static void showEmptyState(PackageFragment fragment) {
        fragment.clNotPack.setVisibility(View.VISIBLE);
        fragment.rvItemPurchased.setVisibility(View.GONE);
    }
}
