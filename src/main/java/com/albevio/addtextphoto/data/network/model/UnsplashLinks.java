package com.albevio.addtextphoto.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Links of an Unsplash photo; download_location is requested before a download.
 */
public class UnsplashLinks implements Parcelable {

    public static final Parcelable.Creator<UnsplashLinks> CREATOR = new Parcelable.Creator<UnsplashLinks>() {
        @Override
        public UnsplashLinks createFromParcel(Parcel in) {
            return new UnsplashLinks(in);
        }

        @Override
        public UnsplashLinks[] newArray(int size) {
            return new UnsplashLinks[size];
        }
    };
    @SerializedName("download_location")
    String download_location;

    public UnsplashLinks(Parcel parcel) {
        this.download_location = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.download_location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDownload_location() {
        return this.download_location;
    }
}
