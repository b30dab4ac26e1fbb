/*
 * Builds one ViewPager page per GroupSticker: a four-column grid of that group's stickers under an
 * overlay that offers a download, a rewarded unlock or the premium store. Which overlay cards show
 * is chosen from the group's downloaded and pro flags and the IS_APP_PURCHASED preference. The
 * watch-ads card's click checks the network and that preference again before choosing an action.
 * Actions go through the ExtendedStickerCallback, cast to EditorPhotoActivity at click time.
 * Returning POSITION_NONE means a change to those flags shows on existing pages after
 * notifyDataSetChanged.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.core.adslib.sdk.NetworkUtil;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.edit.EditorPhotoActivity;
import com.albevio.addtextphoto.ui.edit.ExtendedStickerCallback;
import com.albevio.addtextphoto.ui.edit.adapter.StickerAdapter;
import com.albevio.addtextphoto.ui.store.EventStorePremiumActivity;
import com.albevio.addtextphoto.ui.store.StorePremiumActivity;

import java.util.List;

public final class StickerPagerAdapter2 extends PagerAdapter {
    public final Context context;
    public final List<GroupSticker> groups;
    /**
     * May be null; the click handlers then do nothing, though it is still handed to every
     * StickerAdapter.
     */
    public final ExtendedStickerCallback listener;

    /**
     * These four fields are overwritten by each instantiateItem call, so they hold the views of
     * the page built most recently, not necessarily the page on screen.
     */
    public View purchaseView;
    public CardView watchAdsCard;
    public CardView getProCard;
    public TextView watchAdsText;

    public StickerPagerAdapter2(Context context, List<GroupSticker> groups, ExtendedStickerCallback listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated page view itself as the page key, so the key and
        // the view are the same object.
        return view.equals(o);
    }


    @Override
    public int getItemPosition(Object object) {

        // Reporting every page as gone makes the pager destroy and re-create all pages on
        // notifyDataSetChanged instead of keeping stale overlays.
        return POSITION_NONE;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        final Context context = this.context;
        // Inflated without a parent and added to the container explicitly below, which destroyItem
        // undoes.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.group_sticker_items, null, false);

        purchaseView = itemView.findViewById(R.id.ll_purchase);
        // Any listener makes the overlay clickable, so taps on it are consumed instead of reaching
        // the sticker grid behind it.
        purchaseView.setOnClickListener(new NoOpClickListener());

        watchAdsCard = itemView.findViewById(R.id.cv_watch_ads);
        getProCard = itemView.findViewById(R.id.cv_get_pro);
        watchAdsText = itemView.findViewById(R.id.tv_watch_ads);
        RecyclerView recyclerView = itemView.findViewById(R.id.rv);

        GroupSticker groupSticker = groups.get(position);

        // Downloaded groups hide the overlay with INVISIBLE; an invisible view gets no touches, so
        // the grid becomes usable.
        if (groupSticker.isDownloaded()) {
            purchaseView.setVisibility(View.INVISIBLE);
        } else {
            SharedPreferences preferences = SharedPreference.preferences;
            // With the app purchased, the watch-ads card becomes a plain download button: text
            // swapped, start icon cleared, get-pro card hidden.
            if (preferences.getBoolean("IS_APP_PURCHASED", false)) {
                watchAdsCard.setVisibility(View.VISIBLE);
                watchAdsText.setText(R.string.lbl_download_sticker);
                watchAdsText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                getProCard.setVisibility(View.GONE);

                purchaseView.setVisibility(View.VISIBLE);
            } else {
                // Without a purchase, pro groups show only get-pro, while free groups show both
                // cards with an icon on the watch-ads text.
                if (groupSticker.isPro()) {
                    watchAdsCard.setVisibility(View.GONE);
                    getProCard.setVisibility(View.VISIBLE);
                    purchaseView.setVisibility(View.VISIBLE);
                } else {
                    watchAdsCard.setVisibility(View.VISIBLE);
                    watchAdsText.setText(R.string.lbl_watch_ads);

                    Drawable drawableLock = ContextCompat.getDrawable(context, 2131231537);
                    watchAdsText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLock, null, null, null);

                    getProCard.setVisibility(View.VISIBLE);
                    purchaseView.setVisibility(View.VISIBLE);
                }
            }
        }

        recyclerView.setHasFixedSize(true);
        // Four stickers per row; fixed size lets the RecyclerView skip re-measuring itself when
        // its items change.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        StickerAdapter adapter = new StickerAdapter(context, groupSticker.getStickerArrayList(), listener);
        recyclerView.setAdapter(adapter);

        container.addView(itemView);

        watchAdsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the preference at click time means a purchase made after this page was
                // built leads straight to the download.
                if (listener != null) {
                    EditorPhotoActivity activity = (EditorPhotoActivity) listener;
                    if (groupSticker != null) {
                        if (!NetworkUtil.isConnectInternet(activity)) {
                            activity.showMessage(R.string.cannot_connect_to_the_internet);
                        } else {
                            SharedPreferences preferences = SharedPreference.preferences;
                            if (preferences.getBoolean("IS_APP_PURCHASED", false)) {
                                activity.downloadSticker(groupSticker);
                            } else if (groupSticker.isPro()) {
                                if (BaseApplication.normalPurchase) {
                                    activity.startActivity(new Intent(activity, StorePremiumActivity.class));
                                } else {
                                    activity.startActivity(new Intent(activity, EventStorePremiumActivity.class));
                                }
                            } else {
                                activity.unlockStickerWithReward(groupSticker);
                            }
                        }
                    }
                }
            }
        });

        getProCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Same store choice as the watch-ads card's pro branch.
                    if (BaseApplication.normalPurchase) {
                        ((EditorPhotoActivity) listener).startActivity(new Intent((EditorPhotoActivity) listener, StorePremiumActivity.class));
                    } else {
                        ((EditorPhotoActivity) listener).startActivity(new Intent((EditorPhotoActivity) listener, EventStorePremiumActivity.class));
                    }
                }
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view that instantiateItem added, so it is removed directly.
        container.removeView((View) object);
    }
}
