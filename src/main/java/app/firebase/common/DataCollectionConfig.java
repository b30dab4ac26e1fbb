/*
 * Resolves once, at construction, whether data collection defaults to on for one named settings
 * scope, and keeps the context and event publisher it was given. A value stored in that scope's
 * shared preferences takes priority. If there is none, the application's manifest meta-data is
 * read. Otherwise the result stays true. The result is kept in a final field, so later preference
 * changes are not seen by an existing instance.
 */
package app.firebase.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public final class DataCollectionConfig {
    public final Context context;
    public final Publisher dependencies;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String str, Publisher eventSource) {
        // On API 24 and up, device-protected storage is used, so these preferences can also be
        // read before the user unlocks the device.
        if (Build.VERSION.SDK_INT >= 24) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        // The file name is the fixed prefix plus str, so each distinct str gets its own preference
        // file; mode 0 is private.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.dependencies = eventSource;
        boolean enabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would come
                    // back null and the manifest value would never be read.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            // A missing key, null manager or info, or a NameNotFoundException all
                            // leave enabled at its default of true.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
