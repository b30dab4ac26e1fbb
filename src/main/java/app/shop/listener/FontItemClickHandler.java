/*
 * Reacts to a tap on a font in the shop. If the font file already exists on disk, it only shows a
 * downloaded message. Otherwise, when the purchase flag in shared preferences is set, it builds
 * the fragment's download descriptor and starts the download at once. When the flag is not set, it
 * shows a preview of the font thumbnail whose callback can download the font or open the premium
 * store. Both branches store the tapped font on the fragment first.
 */
package app.shop.listener;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.db.entity.ItemDownload;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.ui.store.ShopFragment;
import com.albevio.photoeditor.dialog.PreviewDialogFont;

import callback.ItemClickCallbacks;

public final class FontItemClickHandler extends ItemClickCallbacks {
    public final ShopFragment fragment;

    @Override // adapter.ItemClickCallbacks
    public final void onItemClick(FontItem fontItem, int i) {
        ShopFragment fragment = this.fragment;
        // getPathFileFont is called twice; the null check only guards the exists() call that
        // follows.
        if (fontItem.getPathFileFont(fragment.getActivity()) != null
                && fontItem.getPathFileFont(fragment.getActivity()).exists()) {
            fragment.showMessage(R.string.lbl_item_downloaded);
            return;
        }
        SharedPreferences preferences = SharedPreference.preferences;
        // The flag defaults to false, so a missing key sends the user to the preview branch.
        if (preferences.getBoolean("IS_APP_PURCHASED", false)) {
            if (fragment.itemDownload != null) {
                fragment.itemDownload = null;
            }
            fragment.itemDownload = ItemDownload.ItemDownloadBuilder.anItemDownload()
                    .withPathFileUnziped(fontItem.getDestinationFolderFileFont(fragment.getActivity()))
                    .withLinkDownload(fontItem.getZipFile()).withTag(fontItem.getTitle())
                    .withStyle(MenuStyle.ITEM_FONT.getMenu())
                    .withPathDownloaded(fontItem.getPathDownloaded(fragment.getActivity())).build();
            // The -1000 download stores the fragment's fontItem as downloaded, as the preview path does.
            fragment.fontItem = fontItem;
            fragment.startDownload(-1000);
        } else {
            // Not purchased: show a preview of the font first
            fragment.fontItem = fontItem;
            String urlThumb = fontItem.getUrlThumb();
            PreviewDialogFont dialog = new PreviewDialogFont();
            Bundle bundle = new Bundle();
            // The key is the package name joined directly to the extra name, and the dialog must
            // read this exact string.
            bundle.putString("com.albevio.addtextphotoEXTRA_LINK_PREVIEW", urlThumb);
            dialog.setArguments(bundle);
            dialog.show(fragment.getChildFragmentManager(), "PreviewDialogFont");
            // This gives the dialog the same descriptor-building path as the purchased branch,
            // plus the trial option.
            dialog.listener3 = new FontDownloadCallback(fragment, fontItem);
        }
    }

    public FontItemClickHandler(ShopFragment shopFragment) {
        this.fragment = shopFragment;
    }
}
