/*
 * Closes the dialog and opens the system settings page for this app.
 */
package com.albevio.addtextphoto.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class OpenAppSettingsListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final Context context;

    public OpenAppSettingsListener(MaterialDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The data URI is "package:" followed by this app's package name, which selects that app's
        // details page. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
