/*
 * Click listener shared by a sticker group's retry and update buttons. Retry starts the
 * rewarded-ad download path for the bound sticker, and update opens the premium store. Clicks from
 * any other view id do nothing.
 */
package app.ui.callback;

import android.view.View;

import app.base.BaseActivity2;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment;

public final class StickerRetryClickListener implements View.OnClickListener {

    public final MainGroupStickerDialogFragment fragment;
    public final GroupSticker sticker;

    public StickerRetryClickListener(MainGroupStickerDialogFragment fragment, GroupSticker sticker) {
        this.fragment = fragment;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            fragment.downloadAfterRewardedAd(sticker);
        } else if (v.getId() == R.id.btn_update) {
            ((BaseActivity2) fragment.getActivity()).openStorePremium();
        }
    }

}
