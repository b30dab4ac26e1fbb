/*
 * Handles a tap on a font in a group detail list. It reads the tapped holder's FontItem and State
 * and stores the item and position on the DetailGroupFontFragment reached through the adapter's
 * click listener. It then acts by state: it selects a downloaded or in-use font, starts a
 * download, or opens a preview dialog whose result goes to a PreviewFontListener. Nothing happens
 * when the adapter has no click listener.
 */
package app.ui.photoeditor;

import android.os.Bundle;
import android.view.View;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.photoeditor.dialog.PreviewDialogFont;
import com.albevio.photoeditor.fragment.adapter.AdapterGroupFontDetail;
import com.albevio.photoeditor.fragment.font.DetailGroupFontFragment;

import fontgroup.PreviewFontListener;
import fontstore.FontItemClickListener;

public final class FontGroupClickListener implements View.OnClickListener {
    public final AdapterGroupFontDetail.FontGroupViewHolder holder;
    public final int position;

    public FontGroupClickListener(AdapterGroupFontDetail.FontGroupViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Object obj = this.holder;
        AdapterGroupFontDetail adapterGroupFontDetail = ((AdapterGroupFontDetail.FontGroupViewHolder) obj).adapter;
        FontItemClickListener listener = adapterGroupFontDetail.clickListener;
        if (listener != null) {
            FontItem fontItem = ((AdapterGroupFontDetail.FontGroupViewHolder) obj).fontItem;
            FontItem.State state = ((AdapterGroupFontDetail.FontGroupViewHolder) obj).state;
            // The cast assumes the adapter's listener is a
            // DetailGroupFontFragment.GroupItemClickListener; any other FontItemClickListener here
            // throws ClassCastException.
            DetailGroupFontFragment fragment = ((DetailGroupFontFragment.GroupItemClickListener) listener).fragment;
            // The font and position are stored on the fragment before the switch, because every
            // branch reads them back from there rather than from the holder.
            fragment.selectedFont = fontItem;
            fragment.selectedPosition = position;
            switch (state) {
                case DOWNLOADED:
                    fragment.fontViewModel.selectedFontData.setValue(fragment.selectedFont);
                    // Both DOWNLOADED and USED_FONT publish the font to selectedFontData. They
                    // differ only in the flag given to updateItemState: true here, false for
                    // USED_FONT.
                    fragment.updateItemState(fragment.selectedPosition, true);
                    break;
                case NEED_DOWNLOAD:
                    fragment.downloadFont(fragment.selectedFont, fragment.selectedPosition);
                    break;
                case USED_FONT:
                    fragment.fontViewModel.selectedFontData.setValue(fragment.selectedFont);
                    fragment.updateItemState(fragment.selectedPosition, false);
                    break;
                case WATCH_VIDEO_TO_DOWNLOAD: {
                    String thumbRect = fragment.selectedFont.getThumbRect();
                    PreviewDialogFont previewDialogFont = new PreviewDialogFont();
                    Bundle bundle = new Bundle();
                    // The dialog receives the font's thumbRect as its preview link, under the
                    // EXTRA_LINK_PREVIEW argument key.
                    bundle.putString("com.albevio.addtextphotoEXTRA_LINK_PREVIEW", thumbRect);
                    previewDialogFont.setArguments(bundle);
                    previewDialogFont.show(fragment.getChildFragmentManager(), "PreviewDialogFont");
                    previewDialogFont.listener3 = new PreviewFontListener(fragment);
                    break;
                }
                // Any other state leaves the selection recorded on the fragment but triggers no
                // action.
                default:
                    break;
            }
        }
    }
}
