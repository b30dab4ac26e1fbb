package com.core.adslib.sdk.viewcustom;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.fenrofen.photosdk.R;
import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.openbeta.AdsTestUtils;

public class OneDialogExitAdsUtils {

    private TextView textViewTitle;

    private FragmentActivity mContext;
    private OneNativeContainer nativeContainer;
    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;

    public OneDialogExitAdsUtils(FragmentActivity context, Lifecycle lifecycle, String title) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(mContext, R.style.ThemeDialogExit);
        View dialogView = context.getLayoutInflater().inflate(R.layout.layout_dialog_exitads, null);
        nativeContainer = dialogView.findViewById(R.id.dialog_container_native);
        textViewTitle = dialogView.findViewById(R.id.dialog_title);
        if (title != null && !title.isEmpty()) {
            textViewTitle.setText(title);
        }
        mBuilder.setView(dialogView);
        if (AdsTestUtils.isInAppPurchase(mContext)) {
            nativeContainer.setVisibility(View.GONE);
        } else {
            AdManager adManager = new AdManager(mContext, lifecycle);
            adManager.initNativeExitHome(nativeContainer, R.layout.layout_adsnative_google1);
        }

        mBuilder.setPositiveButton("Exit", (dialog13, which) -> {
            dialog13.dismiss();
            new Handler().postDelayed(() -> exitApp(context), 300);
        });
        mBuilder.setNegativeButton("Cancel", (dialog12, which) -> dialog12.dismiss());
        mAlertDialog = mBuilder.create();
        mAlertDialog.setCancelable(false);
    }

    public void showDialog() {
        try {
            if (AdsTestUtils.getIs_show_exit_dlg(mContext)) {
                if (mAlertDialog != null)
                    mAlertDialog.show();
            } else {
                mContext.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Exit Application
    public static void exitApp(FragmentActivity activity) {
        finishAndExit(activity);
    }

    private static void finishAndExit(FragmentActivity activity) {
        activity.finish();
        System.exit(0);
    }
}
