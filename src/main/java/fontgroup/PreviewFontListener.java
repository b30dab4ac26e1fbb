package fontgroup;

import app.base.BaseActivity2;

import com.albevio.photoeditor.fragment.font.DetailGroupFontFragment;

import listener.DownloadCallback;

/** Actions of the font preview: watch an ad to download the selected font, or open the premium store. */
public final class PreviewFontListener implements DownloadCallback {
    public final DetailGroupFontFragment fragment;

    public PreviewFontListener(DetailGroupFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadClick() {
        fragment.showRewardAd();
    }

    @Override
    public void onTrialClick() {
        ((BaseActivity2) fragment.requireActivity()).openStorePremium();
    }
}
