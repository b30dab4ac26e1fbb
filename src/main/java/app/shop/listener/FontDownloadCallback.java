/*
 * Handles the two choices of a font download dialog. A trial click opens the premium store through
 * the hosting activity. A download click replaces the fragment's pending download descriptor with
 * one built from the fixed font item, then asks the fragment to prepare it under position -1000.
 */
package app.shop.listener;

import androidx.fragment.app.FragmentActivity;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.ui.store.ShopFragment;

import app.base.BaseActivity2;
import listener.DownloadCallback;

public final class FontDownloadCallback implements DownloadCallback {
    public final FontItem item;
    public final ShopFragment fragment;

    @Override // dialog.DownloadCallback
    public final void onTrialClick() {
        ((BaseActivity2) fragment.getActivity()).openStorePremium();
    }

    @Override // dialog.DownloadCallback
    public final void onDownloadClick() {
        ShopFragment fragment = this.fragment;
        if (fragment.itemDownload != null) {
            fragment.itemDownload = null;
        }
        ItemDownload.ItemDownloadBuilder builder = ItemDownload.ItemDownloadBuilder.anItemDownload();
        FragmentActivity activity = fragment.getActivity();
        FontItem item = this.item;
        // Records the unzip folder, the zip link, the font title as tag, the font menu style and
        // the path where the zip is saved.
        fragment.itemDownload = builder.withPathFileUnziped(item.getDestinationFolderFileFont(activity))
                .withLinkDownload(item.getZipFile())
                .withTag(item.getTitle()).withStyle(MenuStyle.ITEM_FONT.getMenu())
                .withPathDownloaded(item.getPathDownloaded(fragment.getActivity())).build();
        // -1000 stands in for a list position; the purchased branch of FontItemClickHandler uses
        // the same value.
        fragment.prepareDownload(-1000);
    }

    public FontDownloadCallback(ShopFragment shopFragment, FontItem fontItem) {
        this.fragment = shopFragment;
        this.item = fontItem;
    }
}
