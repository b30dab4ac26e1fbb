/*
 * Handles taps on downloadable groups and on sticker packs in the shop. A group tap needs a
 * network connection. It then replaces the fragment's download descriptor, using the tapped view's
 * GroupItem tag and the fragment's current menu style. Purchased users start the download
 * directly, pro groups open the premium store for everyone else, and free groups go through
 * prepareDownload. A sticker pack tap records the pack and position on the fragment and opens its
 * detail screen for a result under request code 1500.
 */
package app.shop.listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.core.adslib.sdk.NetworkUtil;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.main.DetailPackageToBuyActivity;
import com.albevio.addtextphoto.ui.store.ShopFragment;

import callback.ItemClickCallbacks;

public final class GroupItemClickHandler extends ItemClickCallbacks {
    public final ShopFragment fragment;

    @Override // adapter.ItemClickCallbacks
    public final void onGroupItemClick(int position, View view) {
        ShopFragment fragment = this.fragment;
        if (!NetworkUtil.isNetworkConnect(fragment.getActivity())) {
            fragment.showMessage(R.string.cannot_connect_to_the_internet);
            return;
        }
        // The view's tag must be a GroupItem; another type throws ClassCastException, and a null
        // tag fails on the calls below.
        GroupItem tag = (GroupItem) view.getTag();
        if (fragment.itemDownload != null) {
            fragment.itemDownload = null;
        }
        // The descriptor is built before the purchase check, so even the pro branch that opens the
        // store leaves it replaced.
        fragment.itemDownload = ItemDownload.ItemDownloadBuilder.anItemDownload().withLinkDownload(tag.getLinkDownload())
                .withPathDownloaded(tag.getPathFileZipDownloaded(fragment.getActivity())).withId(tag.getId())
                .withTag(tag.getEventName()).withShowAds(true)
                .withPathFileUnziped(tag.getDestinationFolderFile(fragment.getActivity()))
                .withStyle(fragment.menuStyle.getMenu()).build();
        SharedPreferences preferences = SharedPreference.preferences;
        if (preferences.getBoolean("IS_APP_PURCHASED", false)) {
            fragment.startDownload(position);
        } else if (tag.isPro()) {
            fragment.listener.openStorePremium();
        } else {
            fragment.prepareDownload(position);
        }
    }

    @Override // adapter.ItemClickCallbacks
    public final void onGroupStickerClick(int position, GroupSticker groupSticker) {
        ShopFragment fragment = this.fragment;
        // Both values are stored on the fragment before launching, so it keeps which pack and
        // position request 1500 concerns.
        fragment.selectedPosition = position;
        fragment.groupSticker = groupSticker;
        Intent intent = new Intent(fragment.getContext(), DetailPackageToBuyActivity.class);
        intent.putExtra("com.albevio.addtextphotoEXTRA_GROUP_STICKER", groupSticker);
        fragment.startActivityForResult(intent, 1500);
    }

    public GroupItemClickHandler(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }
}
