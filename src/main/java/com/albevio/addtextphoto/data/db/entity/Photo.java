/*
 * Holds one photo: numeric id, display name, date added, content URI, selection and pro flags, and
 * an optional background color. It crosses Android components through Parcel, using presence bytes
 * for the nullable id and date. createBitmapColor renders the background color as a bitmap.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

public class Photo implements Parcelable {
    private Long id;
    private String displayName;
    private Date dateAdded;
    private Uri contentUri;
    private Boolean selected = false;
    private Boolean isPro = false;
    private String colorBg;

    /**
     * Returns a new 600 by 600 ARGB_8888 bitmap filled with colorBg, or black when colorBg is null
     * or empty. An unparseable color string makes Color.parseColor throw IllegalArgumentException.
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
        // A presence byte comes before the id: 0 means null and no long follows, 1 means a long
        // follows. The Parcel constructor reads this byte first to decide whether to read the
        // long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(displayName);
        dest.writeParcelable(contentUri, flags);
        // Tri-state flags: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (selected == null ? 0 : selected ? 1 : 2));
        dest.writeByte((byte) (isPro == null ? 0 : isPro ? 1 : 2));
        dest.writeString(colorBg);
        // The date goes last, as a presence byte plus epoch milliseconds from getTime. A null date
        // costs one byte and reads back as null.
        dest.writeByte((byte) (dateAdded == null ? 0 : 1));
        if (dateAdded != null) {
            dest.writeLong(dateAdded.getTime());
        }
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public Photo() {

    }

    public Photo(Long id, String displayName, Date dateAdded, Uri contentUri) {
        this.id = id;
        this.displayName = displayName;
        this.dateAdded = dateAdded;
        this.contentUri = contentUri;
    }

    public Photo(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        displayName = in.readString();
        contentUri = in.readParcelable(Uri.class.getClassLoader());
        byte selectedVal = in.readByte();
        selected = selectedVal == 0 ? null : selectedVal == 1;
        byte isproVal = in.readByte();
        isPro = isproVal == 0 ? null : isproVal == 1;
        colorBg = in.readString();
        // Rebuilds the Date from the stored milliseconds only when the presence byte is nonzero.
        dateAdded = in.readByte() == 0 ? null : new Date(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColorBg() {
        return colorBg;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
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

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
