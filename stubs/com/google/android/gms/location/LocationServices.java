// Stand-in for Google Play services' location API (com.google.android.gms:play-services-location): its client
// needs the Play services app, which is not on this machine. See FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    private LocationServices() {
    }
}
