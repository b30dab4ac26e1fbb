package com.core.adslib.sdk;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.R;

/**
 * Base of the screens that show full-screen ads: a "loading ad" overlay that covers the screen in the seconds
 * before an interstitial.
 */
public class BaseAppAdsActivity extends AppCompatActivity {

    private Dialog loadingAdsDialog;
    private TextView tvLoadingAds;

    public void showLoadingAds() {
        showLoadingAds(getString(R.string.msg_loading_ad));
    }

    /** Shows the overlay with this message, or changes the message of the overlay already shown. */
    public void showLoadingAds(String message) {
        if (isFinishing()) return;
        if (loadingAdsDialog == null) {
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.addView(new ProgressBar(this));
            tvLoadingAds = new TextView(this);
            tvLoadingAds.setTextColor(Color.WHITE);
            tvLoadingAds.setGravity(Gravity.CENTER);
            content.addView(tvLoadingAds);
            loadingAdsDialog = new Dialog(this);
            loadingAdsDialog.setCancelable(false);
            loadingAdsDialog.setContentView(content);
            if (loadingAdsDialog.getWindow() != null) {
                loadingAdsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xB3000000));
                loadingAdsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        tvLoadingAds.setText(message);
        if (!loadingAdsDialog.isShowing()) loadingAdsDialog.show();
    }

    public void hideLoadingAds() {
        if (loadingAdsDialog != null && loadingAdsDialog.isShowing()) {
            loadingAdsDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingAds();
        super.onDestroy();
    }
}
