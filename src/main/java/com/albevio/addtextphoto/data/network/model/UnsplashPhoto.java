/*
 * Photo record that Gson fills from JSON and that Android components pass around as a Parcelable.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds
 * them, so both sides must keep one field order. The nested urls, user and links objects are
 * written as Parcelables of their own.
 */
package com.albevio.addtextphoto.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnsplashPhoto implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray makes a typed array of the requested size.
     */
    public static final Parcelable.Creator<UnsplashPhoto> CREATOR = new Parcelable.Creator<UnsplashPhoto>() {
        @Override
        public UnsplashPhoto createFromParcel(Parcel in) {
            return new UnsplashPhoto(in);
        }

        @Override
        public UnsplashPhoto[] newArray(int size) {
            return new UnsplashPhoto[size];
        }
    };
    @SerializedName("id")
    String id;
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("width")
    int width;
    @SerializedName("height")
    int height;
    @SerializedName("color")
    String color;
    @SerializedName("urls")
    UnsplashUrls urls;
    @SerializedName("links")
    UnsplashLinks links;
    @SerializedName("user")
    UnsplashUser user;

    /**
     * Reads id, createdAt, width, height, color, urls, user, then links. Here user comes before
     * links, unlike the field declarations. writeToParcel writes in that same order, so reordering
     * only one side would read values into the wrong fields. Each nested object is loaded with its
     * own class's loader.
     */
    public UnsplashPhoto(Parcel parcel) {
        this.id = parcel.readString();
        this.createdAt = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.color = parcel.readString();
        this.urls = parcel.readParcelable(UnsplashUrls.class.getClassLoader());
        this.user = parcel.readParcelable(UnsplashUser.class.getClassLoader());
        this.links = parcel.readParcelable(UnsplashLinks.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.createdAt);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.color);
        parcel.writeParcelable(this.urls, i);
        parcel.writeParcelable(this.user, i);
        parcel.writeParcelable(this.links, i);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return this.color;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public UnsplashLinks getLinks() {
        return this.links;
    }

    public UnsplashUrls getUrls() {
        return this.urls;
    }

    public UnsplashUser getUser() {
        return this.user;
    }

    public int getWidth() {
        return this.width;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinks(UnsplashLinks unsplashLinks) {
        this.links = unsplashLinks;
    }

    public void setUrls(UnsplashUrls unsplashUrls) {
        this.urls = unsplashUrls;
    }

    public void setUser(UnsplashUser unsplashUser) {
        this.user = unsplashUser;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
