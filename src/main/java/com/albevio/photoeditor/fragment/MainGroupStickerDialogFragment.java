/*
 * Dialog pinned to the bottom that shows sticker groups as tabbed pages and lets the user unlock
 * and download a group. setupDialog reads every group from the database on an IO thread, then
 * hands the list to showPages on the main thread, which builds the pager and tabs.
 * updatePurchaseUi decides which buttons appear for a group. Downloads go through downloadSticker,
 * either directly or after a rewarded ad. The load subscription stays in disposables until
 * onDestroy.
 */
package com.albevio.photoeditor.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity2;
import app.base.BaseDialogFragment;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import app.ui.callback.DownloadStickerRunnable;
import app.ui.callback.StickerGroupPageListener;
import app.ui.callback.StickerRetryClickListener;

import com.fenrofen.photosdk.activity.CallbackHandler;
import com.fenrofen.photosdk.features.addtext.AddTextCallbacks;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.OneRewardAdsUtils;
import com.core.adslib.sdk.RewardedVideoListener;
import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditorViewModel;
import com.albevio.addtextphoto.ui.store.StorePremiumObserver;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.addtextphoto.utils.DebugLog;
import com.albevio.addtextphoto.utils.DialogHelper;
import com.albevio.addtextphoto.utils.EventLogger;

import app.data.source.DatabaseHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.ui.photoeditor.StickerGroupPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

// Dialog detail group sticker
public class MainGroupStickerDialogFragment extends BaseDialogFragment {
	/**
	 * The group the watch-ads button acts on; while it is null that button does nothing.
	 */
	public GroupSticker currentSticker;
	public EditorViewModel viewModel;
	@BindView(R.id.cv_get_pro)
	CardView cvGetPro;
	@BindView(R.id.cv_watch_ads)
	CardView cvWatchAds;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.viewpager)
	ViewPager mViewpager;
	@BindView(com.fenrofen.photosdk.R.id.progress_bar)
	ProgressBar progressBar;
	@BindView(R.id.tv_notice)
	TextView tvNotice;
	@BindView(R.id.ll_purchase)
	View llPurchase;
	@BindView(R.id.tv_watch_ads)
	TextView tvWatchAds;
	/**
	 * Icon placed before the watch-ads label only in the rewarded-ad state; updatePurchaseUi
	 * removes it for purchased users.
	 */
	@BindDrawable(2131231537)
	Drawable drawableWatchAds;
	/**
	 * Holds the database load subscription so onDestroy can cancel it.
	 */
	public CompositeDisposable disposables;
	public static final int NO_VALUE = 0;
	/**
	 * Replaced on every ad request and tied to this fragment's lifecycle.
	 */
	public OneRewardAdsUtils rewardAdsUtils;

	@Override
	public final boolean isFullScreen() {
		return true;
	}

	@Override
	public final int getWidthPercent() {
		return 10;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_detail_sticker_mode_2;
	}

	@Override
	public final void setupDialog() {
		this.disposables = new CompositeDisposable();
		// Scoped to the activity, so the view model and its showLoading flag outlive this dialog.
		this.viewModel = new ViewModelProvider(this.requireActivity()).get(EditorViewModel.class);
		// Observed with the activity as lifecycle owner, so the observer stays registered for as
		// long as the activity, not this dialog.
		this.viewModel.showLoading.observe(this.getActivity(), new StorePremiumObserver(this, 1));
		final CompositeDisposable disposables = this.disposables;
		final DatabaseHolder instance = DatabaseHolder.getInstance();
		// getClass() throws NullPointerException here if the holder is null.
		instance.getClass();
		// load the sticker groups off the main thread and deliver them back for display
		final Observable source = Observable.fromCallable(() -> instance.database.getGroupStickerDao().getAllStickers()).subscribeOn(Schedulers.io());
		// The list passes through AddTextCallbacks, then crosses to the main thread, where both
		// showPages and the error handler touch views.
		final Observable mapped = source.map(new AddTextCallbacks(this)).observeOn(AndroidSchedulers.mainThread());
		final Disposable observer = mapped.subscribe(list -> showPages(this, (List) list), new CallbackHandler(this, 8));
		disposables.add(observer);
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cv_get_pro:{
				((BaseActivity2) this.requireActivity()).openStorePremium();
				break;
			}
			case R.id.cv_watch_ads:{
				// Nothing happens until a group is selected.
				if (this.currentSticker != null) {
					// Connectivity is checked before every other branch, even for users who have
					// already purchased.
					if (!NetworkUtil.isConnectInternet(this.getActivity())) {
						this.showMessage(R.string.cannot_connect_to_the_internet);
						return;
					}
					// Purchased users download straight away with no ad.
					if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
						this.downloadSticker(this.currentSticker);
						return;
					}
					// For a user who has not purchased, pro groups lead to the store; ads cannot
					// unlock them.
					if (this.currentSticker.isPro()) {
						((BaseActivity2) this.getActivity()).openStorePremium();
						return;
					}
					// Free groups unlock after a rewarded ad.
					this.downloadAfterRewardedAd(this.currentSticker);
					break;
				}
				break;
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The flag lives in the activity-scoped view model, so without this reset it would keep
		// its last value after the dialog closes.
		if (this.viewModel != null) {
			this.viewModel.showLoading.setValue(false);
		}
		if (this.disposables != null) {
			// Cancels the sticker load if it is still running, so its callbacks never reach this
			// destroyed dialog.
			this.disposables.dispose();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		final Window window = this.getDialog().getWindow();
		// Nothing is dimmed behind the dialog. Width matches the parent and height wraps its
		// content, at the bottom centre.
		window.setDimAmount(0.0F);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	public static void setNoticeVisible(final MainGroupStickerDialogFragment mainGroupStickerDialogFragment, final Boolean b) {
		// Ignores a null flag, and also calls made while tvNotice is not bound.
		if (mainGroupStickerDialogFragment.tvNotice != null && b != null) {
			mainGroupStickerDialogFragment.tvNotice.setVisibility(b ? View.VISIBLE : View.GONE);
		}
	}

	public static void showError(final MainGroupStickerDialogFragment mainGroupStickerDialogFragment, final Throwable t) {
		// Errors only hide the spinner and log the message; the user sees no text.
		mainGroupStickerDialogFragment.progressBar.setVisibility(View.GONE);
		DebugLog.log(t.getMessage());
	}

	public static void showPages(final MainGroupStickerDialogFragment mainGroupStickerDialogFragment, final List list) {
		mainGroupStickerDialogFragment.progressBar.setVisibility(View.GONE);
		final StickerGroupPagerAdapter stickerGroupPagerAdapter = new StickerGroupPagerAdapter(list, mainGroupStickerDialogFragment.getActivity());
		mainGroupStickerDialogFragment.mViewpager.setAdapter(stickerGroupPagerAdapter);
		// Keeps three pages on each side of the current one alive while swiping.
		mainGroupStickerDialogFragment.mViewpager.setOffscreenPageLimit(3);
		// The tabs take their entries from the adapter set just above.
		mainGroupStickerDialogFragment.tabLayout.setupWithViewPager(mainGroupStickerDialogFragment.mViewpager);
		// Page changes reach StickerGroupPageListener, which gets the same list the adapter shows.
		mainGroupStickerDialogFragment.mViewpager.addOnPageChangeListener(new StickerGroupPageListener(mainGroupStickerDialogFragment, list));
	}

	/**
	 * The buttons are chosen from four states in order. A downloaded group hides the whole bar. A
	 * purchased app shows only a plain download button. A pro group shows only get-pro. Anything
	 * else shows watch-ads with its icon beside get-pro.
	 */
	public static void updatePurchaseUi(final MainGroupStickerDialogFragment mainGroupStickerDialogFragment, final GroupSticker stickerGroupViewHolder) {
		// INVISIBLE keeps the notice's space in the layout.
		mainGroupStickerDialogFragment.tvNotice.setVisibility(View.INVISIBLE);
		if (stickerGroupViewHolder.isDownloaded()) {
			mainGroupStickerDialogFragment.llPurchase.setVisibility(View.INVISIBLE);
			return;
		}
		mainGroupStickerDialogFragment.llPurchase.setVisibility(View.VISIBLE);
		// A purchase outranks the pro flag, matching onClick: a purchased user can download a pro
		// group directly.
		if (SharedPreference.preferences.getBoolean("IS_APP_PURCHASED", false)) {
			mainGroupStickerDialogFragment.cvWatchAds.setVisibility(View.VISIBLE);
			mainGroupStickerDialogFragment.tvWatchAds.setText(R.string.lbl_download_sticker);
			// Clears the ad icon that the rewarded-ad state may have set earlier on this same
			// label.
			mainGroupStickerDialogFragment.tvWatchAds.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
			mainGroupStickerDialogFragment.cvGetPro.setVisibility(View.GONE);
			return;
		}
		if (stickerGroupViewHolder.isPro()) {
			mainGroupStickerDialogFragment.cvWatchAds.setVisibility(View.GONE);
			mainGroupStickerDialogFragment.cvGetPro.setVisibility(View.VISIBLE);
			return;
		}
		mainGroupStickerDialogFragment.cvWatchAds.setVisibility(View.VISIBLE);
		mainGroupStickerDialogFragment.tvWatchAds.setText(R.string.lbl_watch_ads);
		mainGroupStickerDialogFragment.tvWatchAds.setCompoundDrawablesRelativeWithIntrinsicBounds(mainGroupStickerDialogFragment.drawableWatchAds, (Drawable) null, (Drawable) null, (Drawable) null);
		mainGroupStickerDialogFragment.cvGetPro.setVisibility(View.VISIBLE);
	}

	public final void downloadSticker(final GroupSticker stickerGroupViewHolder) {
		// Bundles the zip's download link and saved path, the folder it unpacks into, the group id
		// and event name, the sticker style, and showAds set to true.
		final ItemDownload build = ItemDownload.ItemDownloadBuilder.anItemDownload()
				.withLinkDownload(stickerGroupViewHolder.getLinkDownload())
				.withPathDownloaded(stickerGroupViewHolder.getPathFileZipDownloaded(this.requireActivity())).withId(stickerGroupViewHolder.getId())
				.withTag(stickerGroupViewHolder.getEventName()).withShowAds(true)
				.withPathFileUnziped(stickerGroupViewHolder.getDestinationFolderFile(this.requireActivity()))
				.withStyle(MenuStyle.STICKER.getMenu()).build();
		final Bundle bundle = new Bundle();
		// Logged before the download starts, so the event is recorded whatever the download's
		// outcome.
		bundle.putString("group_id", String.valueOf(stickerGroupViewHolder.getEventId()));
		bundle.putString("item_name", stickerGroupViewHolder.getEventName());
		EventLogger.logEvent(bundle, "EVENT_DOWNLOAD_GROUP_STICKER");
		// The download is handed to DownloadStickerRunnable on this thread's looper after a 500 ms
		// delay.
		new Handler().postDelayed(new DownloadStickerRunnable(this, build, stickerGroupViewHolder), 500L);
	}

	public final void downloadAfterRewardedAd(final GroupSticker stickerGroupViewHolder) {
		if (!NetworkUtil.isConnectInternet(this.getActivity())) {
			this.showMessage(R.string.cannot_connect_to_the_internet);
			return;
		}
		this.rewardAdsUtils = new OneRewardAdsUtils(this.requireActivity(), this.getLifecycle());
		final String string = this.getString(R.string.loading_ads);
		final BaseActivity2 baseActivity2 = this.listener;
		// Any previous loading dialog is hidden, then replaced by a progress dialog with the
		// loading-ads text; each ad callback below hides it again.
		if (baseActivity2 != null) {
			baseActivity2.hideLoading();
			baseActivity2.loadingDialog = CommonUtils.createProgressDialog(baseActivity2, string);
		}
		this.rewardAdsUtils.loadAndShowNow(new RewardedVideoListener() {
			// Retry leaves the group locked and offers a retry dialog only when online.
			@Override
			public final void onRetryVideoReward() {
				if (MainGroupStickerDialogFragment.this.listener != null) {
					MainGroupStickerDialogFragment.this.listener.hideLoading();
				}
				if (!NetworkUtil.isConnectInternet(MainGroupStickerDialogFragment.this.getActivity())) {
					MainGroupStickerDialogFragment.this.showMessage(R.string.cannot_connect_to_the_internet);
					return;
				}
				DialogHelper.showRetryAdsDialog(MainGroupStickerDialogFragment.this.getActivity(), new StickerRetryClickListener(MainGroupStickerDialogFragment.this, stickerGroupViewHolder));
			}

			// A failed ad load still downloads the group after showing a message, so users are not
			// blocked when no ad is available.
			@Override
			public final void onRewardedVideoAdLoadedFail() {
				if (MainGroupStickerDialogFragment.this.listener != null) {
					MainGroupStickerDialogFragment.this.listener.hideLoading();
				}
				if (!NetworkUtil.isConnectInternet(MainGroupStickerDialogFragment.this.getActivity())) {
					MainGroupStickerDialogFragment.this.showMessage(R.string.cannot_connect_to_the_internet);
					return;
				}
				MainGroupStickerDialogFragment.this.showMessage(R.string.lucky_person);
				MainGroupStickerDialogFragment.this.downloadSticker(stickerGroupViewHolder);
			}

			// The reward was earned, so the group downloads.
			@Override
			public final void onUnlockFeatures() {
				if (MainGroupStickerDialogFragment.this.listener != null) {
					MainGroupStickerDialogFragment.this.listener.hideLoading();
				}
				MainGroupStickerDialogFragment.this.downloadSticker(stickerGroupViewHolder);
			}
		});
	}
}
