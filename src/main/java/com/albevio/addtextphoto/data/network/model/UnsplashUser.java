package com.albevio.addtextphoto.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The author of an Unsplash photo.
 */
public class UnsplashUser implements Parcelable {

    public static final Parcelable.Creator<UnsplashUser> CREATOR = new Parcelable.Creator<UnsplashUser>() {
        @Override
        public UnsplashUser createFromParcel(Parcel in) {
            return new UnsplashUser(in);
        }

        @Override
        public UnsplashUser[] newArray(int size) {
            return new UnsplashUser[size];
        }
    };
    @SerializedName("name")
    String name;

    public UnsplashUser(Parcel parcel) {
        this.name = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return this.name;
    }
}
