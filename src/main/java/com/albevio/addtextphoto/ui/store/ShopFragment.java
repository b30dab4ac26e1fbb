/*
 * Shows a vertical list of shop groups, either fonts or stickers, picked by the menu style passed
 * in the arguments. Each list is loaded on the io scheduler and handed back on the main thread,
 * where an adapter and its click handler are attached. A load error shows the host activity's
 * no-internet view. A download starts in prepareDownload, which shows a rewarded ad; when the ad
 * unlocks the feature, or when it fails to load while the device is online, startDownload posts a
 * DownloadRunnable after 500 ms. The public fields itemDownload, groupSticker and selectedPosition
 * gate startDownload, onActivityResult and refreshSelectedItem.
 */
package com.albevio.addtextphoto.ui.store;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseFragment;
import app.data.source.DatabaseHolder;
import app.data.source.IdQuerySource;
import decoration.SpaceItemDecoration;
import repository.AppDataManager;
import io.reactivex.Observable;
import app.shop.listener.DownloadRunnable;
import app.shop.listener.FontItemClickHandler;
import app.shop.listener.GroupItemClickHandler;
import app.shop.listener.RetryClickListener;
import app.shop.listener.ShopViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenrofen.photosdk.activity.CallbackHandler;
import com.fenrofen.photosdk.activity.ResultHandler;
import com.core.adslib.sdk.OneRewardAdsUtils;
import com.core.adslib.sdk.RewardedVideoListener;
import com.core.adslib.sdk.NetworkUtil;
import com.google.firebase.crashlytics.internal.common.ValueDispatcher;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.ui.puchased.fragment.FragmentDispatchObserver;
import com.albevio.addtextphoto.ui.store.adapter.AdapterShopFont;
import com.albevio.addtextphoto.ui.store.adapter.AdapterShopSticker;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.DialogHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class ShopFragment extends BaseFragment {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.rv_parent)
    RecyclerView rvParent;

    /**
     * Must be non-null or startDownload posts nothing, even after the ad has been watched.
     */
    public ItemDownload itemDownload;
    public MenuStyle menuStyle = null;

    public FontItem fontItem;
    /**
     * Read only in onActivityResult; while null, a result with code 1500 triggers no query.
     */
    public GroupSticker groupSticker = null;
    /**
     * -1 means no selection, and refreshSelectedItem returns at once on it.
     */
    public int selectedPosition = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public final void initViews(View view) {
        // Without arguments, no observer or list is set up and the list stays empty.
        if (getArguments() == null) return;
        // The key must hold a MenuStyle; a null value makes the switch below throw
        // NullPointerException.
        menuStyle = (MenuStyle) getArguments().getSerializable("com.albevio.addtextphotoEXTRA_MENU_STYLE");

        // Scoped to the activity, so every fragment of the same activity gets the same
        // ShopViewModel and loading state.
        ShopViewModel shopViewModel = new ViewModelProvider(getActivity()).get(ShopViewModel.class);

        rvParent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        rvParent.addItemDecoration(new SpaceItemDecoration(8, 0));

        //observer loading
        shopViewModel.loading.observe(getViewLifecycleOwner(),
                new FragmentDispatchObserver(this, 1));

        // Only FONT and STICKER load data; any other style leaves the list empty.
        switch (menuStyle) {
            case FONT: {
                CompositeDisposable disposable = listener.disposables;
                DatabaseHolder database = DatabaseHolder.getInstance();
                // Adding the subscription to the shared composite lets it be disposed with the
                // others instead of outliving the view.
                Disposable stickerObserver = AppDataManager.getInstance(getContext()).fontGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new ResultHandler(this, 7),
                                error -> ((ShopActivity) requireActivity()).clNotInternet.setVisibility(View.VISIBLE));
                disposable.add(stickerObserver);

                break;
            }
            case STICKER: {
                DatabaseHolder database = DatabaseHolder.getInstance();
                listener.disposables.add(AppDataManager.getInstance(getContext()).stickerGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> setupStickerList(this, (List<GroupSticker>) list),
                                error -> ((ShopActivity) requireActivity()).clNotInternet.setVisibility(View.VISIBLE)));
                break;
            }
            default:
                break;
        }
    }

    /**
     * The adapter is set only for a non-empty list, but the progress dialog is dismissed in every
     * case, so an empty result still ends the loading state.
     */
    public static void setupFontList(ShopFragment fragment, List<FontItem> list) {
        if (list != null && list.size() > 0) {
            AdapterShopFont adapterSticker = new AdapterShopFont(fragment.getActivity(), list);
            fragment.rvParent.setAdapter(adapterSticker);
            adapterSticker.itemClickListener = new FontItemClickHandler(fragment);
        }
        fragment.dismissProgress();
    }

    /**
     * Reverses the caller's list in place before showing it, so [A, B, C] is displayed as C, B, A.
     * Unlike setupFontList, it does not dismiss the progress dialog.
     */
    public static void setupStickerList(ShopFragment fragment, List<GroupSticker> list) {
        if (list != null && list.size() > 0) {
            Collections.reverse(list);
            AdapterShopSticker adapterSticker = new AdapterShopSticker(fragment.getActivity(), list);
            fragment.rvParent.setAdapter(adapterSticker);
            adapterSticker.itemClickListener = new GroupItemClickHandler(fragment);
        }
    }


    public final void startDownload(int position) {
        if (itemDownload == null) return;

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread with one, such as the main thread where the ad callbacks arrive.
        new Handler().postDelayed(new DownloadRunnable(this, position), 500L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1500 reloads the group, by the event id of groupSticker.
        if (requestCode == 1500) {
            if (groupSticker != null) {
                CompositeDisposable disposable = listener.disposables;
                DatabaseHolder database = DatabaseHolder.getInstance();
                int eventId = groupSticker.getEventId();
                Disposable observer = Observable.create(new IdQuerySource(database, eventId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new ValueDispatcher(this, 5),
                                error -> { });
                disposable.add(observer);

            }
        }
    }

    public final void prepareDownload(int position) {
        String msgLoadAds = getString(R.string.loading_ads);
        // Closing any open dialog first keeps a single progress dialog on screen before the new
        // one is assigned.
        dismissProgress();
        progressDialog = CommonUtils.createProgressDialog(getContext(), msgLoadAds);

        RewardedVideoListener rewardedVideoListener = new RewardedVideoListener() {
            @Override
            public void onUnlockFeatures() {
                dismissProgress();
                startDownload(position);
            }

            @Override
            public void onRewardedVideoAdLoadedFail() {
                dismissProgress();
                // When the ad fails offline, nothing is downloaded; when online, the download goes
                // ahead anyway with a message.
                if (!NetworkUtil.isNetworkConnect(getActivity())) {
                    showMessage(R.string.cannot_connect_to_the_internet);
                } else {
                    showMessage(R.string.lucky_person);
                    startDownload(position);
                }

            }

            @Override
            public void onRetryVideoReward() {
                dismissProgress();
                // The position travels into the retry listener so a retry targets the same item.
                DialogHelper.showRetryAdsDialog(getActivity(), new RetryClickListener(ShopFragment.this, position));
            }
        };



        // A new ads helper is built on every call, tied to this fragment's lifecycle.
        OneRewardAdsUtils oneRewardAdsUtils = new OneRewardAdsUtils(requireActivity(), getLifecycle());
        oneRewardAdsUtils.loadAndShowNow(rewardedVideoListener);
    }

    public final void refreshSelectedItem() {
        if (selectedPosition == -1) return;
        // Returns null when the row is off screen; nothing is rebound then, and the row binds
        // normally when scrolled back in.
        RecyclerView.ViewHolder holder = rvParent.findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
            // The cast requires the sticker adapter to be attached; with the font adapter it
            // throws ClassCastException.
            AdapterShopSticker.MyShopViewHolder eHolder = (AdapterShopSticker.MyShopViewHolder) holder;
            eHolder.onBindView(selectedPosition);
        }

    }
}
