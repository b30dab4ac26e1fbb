package com.albevio.addtextphoto.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The sizes of an Unsplash photo; the list shows the small one.
 */
public class UnsplashUrls implements Parcelable {

    public static final Parcelable.Creator<UnsplashUrls> CREATOR = new Parcelable.Creator<UnsplashUrls>() {
        @Override
        public UnsplashUrls createFromParcel(Parcel in) {
            return new UnsplashUrls(in);
        }

        @Override
        public UnsplashUrls[] newArray(int size) {
            return new UnsplashUrls[size];
        }
    };
    @SerializedName("small")
    String small;

    public UnsplashUrls(Parcel parcel) {
        this.small = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.small);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSmall() {
        return this.small;
    }
}
