/*
 * Holds one gallery picture: its name, path, size string, content URI, selection and pro flags,
 * and an optional background color. Instances can be sent through an Android Parcel, and
 * createBitmapColor renders the background color as a bitmap. The parcel carries every field
 * except lastTimeModified, which reads back as 0.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Image implements Parcelable {
    private String picturName;
    private String picturePath;
    private String pictureSize;
    private Uri imageUri;
    private Boolean selected = false;
    private Boolean isPro = false;
    private long lastTimeModified;
    private String colorBg;

    /**
     * Returns a new 600 by 600 ARGB_8888 bitmap filled with colorBg. If colorBg is null or empty
     * it falls back to black. If the string cannot be parsed, Color.parseColor throws
     * IllegalArgumentException.
     */
    public Bitmap createBitmapColor() {
        String color;

        if (TextUtils.isEmpty(colorBg)) {
            color = "#000000";
        } else {
            color = colorBg;
        }
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor(color));
        return bitmap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picturName);
        dest.writeString(picturePath);
        dest.writeString(pictureSize);
        dest.writeParcelable(imageUri, flags);
        // Encodes each nullable Boolean as three states: 0 for null, 1 for true and 2 for false.
        // The Parcel constructor decodes the same scheme, so false writes 2 and reads back as
        // false.
        dest.writeByte((byte) (selected == null ? 0 : selected ? 1 : 2));
        dest.writeByte((byte) (isPro == null ? 0 : isPro ? 1 : 2));
        dest.writeString(colorBg);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public Image() {

    }

    public Image(Parcel in) {
        picturName = in.readString();
        picturePath = in.readString();
        pictureSize = in.readString();
        // Uri's class loader is passed so the parcel can rebuild the Uri object.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        byte tmpSelected = in.readByte();
        // 0 restores null, 1 restores true, and any other byte restores false.
        selected = tmpSelected == 0 ? null : tmpSelected == 1;
        byte tmpIsPro = in.readByte();
        isPro = tmpIsPro == 0 ? null : tmpIsPro == 1;
        colorBg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColorBg() {
        return colorBg;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public long getLastTimeModified() {
        return lastTimeModified;
    }

    public String getPicturName() {
        return picturName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPictureSize() {
        return pictureSize;
    }

    public Boolean getSelected() {
        return selected;
    }

    /**
     * Unboxes isPro. A null value, which the Parcel constructor produces on byte 0, throws
     * NullPointerException here.
     */
    public boolean isPro() {
        return isPro;
    }

    public void setColorBg(String colorBg) {
        this.colorBg = colorBg;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setLastTimeModified(long lastTimeModified) {
        this.lastTimeModified = lastTimeModified;
    }

    public void setPicturName(String picturName) {
        this.picturName = picturName;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
