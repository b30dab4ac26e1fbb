package com.fenrofen.photosdk.utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** Shows a non-cancelable loading dialog; a null message shows the spinner alone. */
    public static ProgressDialog showLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (message != null) dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
