/*
 * Holds five font file names, one per weight (regular, light, bold, medium, thin), and lets them
 * cross a Parcel. writeToParcel and the Parcel constructor handle the same five strings in the
 * same order, and CREATOR rebuilds instances through that constructor. FontItem reads the regular
 * entry to find a font file on disk.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Files implements Parcelable {
    /**
     * Each name is joined onto a folder path by callers, for example "Quicksand-Regular.ttf" in
     * FontItem's default item; unused weights may hold an empty string.
     */
    private String regular;
    private String light;
    private String bold;
    private String medium;
    private String thin;

    public Files(String regular, String light, String bold, String medium, String thin) {
        this.regular = regular;
        this.light = light;
        this.bold = bold;
        this.medium = medium;
        this.thin = thin;
    }

    /**
     * Writes regular, light, bold, medium and thin in that order; the Parcel constructor must read
     * them in exactly this order, or each field gets its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regular);
        dest.writeString(light);
        dest.writeString(bold);
        dest.writeString(medium);
        dest.writeString(thin);
    }

    /**
     * Mirrors writeToParcel field by field, so any field added there must be read here at the same
     * position.
     */
    public Files(Parcel in) {
        regular = in.readString();
        light = in.readString();
        bold = in.readString();
        medium = in.readString();
        thin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Used by Parcel.readParcelable in FontItem to rebuild the nested Files object.
     */
    public static final Creator<Files> CREATOR = new Creator<Files>() {
        @Override
        public Files createFromParcel(Parcel in) {
            return new Files(in);
        }

        @Override
        public Files[] newArray(int size) {
            return new Files[size];
        }
    };

    public String getRegular() {
        return regular;
    }

    public String getLight() {
        return light;
    }

    public String getBold() {
        return bold;
    }

    public String getMedium() {
        return medium;
    }

    public String getThin() {
        return thin;
    }


    public void setRegular(String regular) {
        this.regular = regular;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setBold(String bold) {
        this.bold = bold;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setThin(String thin) {
        this.thin = thin;
    }
}
