/*
 * Models a font pack that carries its list of Font objects on top of the GroupItem fields. Both
 * field-setting constructors pass eventId to GroupItem as the id as well, and one of them also
 * records a creation date. The object crosses a Parcel through writeToParcel and the Parcel
 * constructor, writing the subclass fields first and then the inherited ones, with timeCreate
 * guarded by a presence byte.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class GroupFont extends GroupItem implements Parcelable {
    /**
     * Kept apart from the inherited id; the field-setting constructors assign eventId to both, and
     * the Parcel code stores both.
     */
    private int eventId;
    private ArrayList<Font> font;

    /**
     * Leaves font, eventId and every inherited field unset.
     */
    public GroupFont() {
    }

    public GroupFont(String eventName, ArrayList<Font> font, int eventId, String urlPreview, String zipFile, Boolean isPro, boolean isFontDownloaded) {
        super(eventId, eventName, urlPreview, isPro, zipFile, isFontDownloaded);
        this.font = font;
        this.eventId = eventId;
    }

    public GroupFont(String eventName, ArrayList<Font> font, int eventId, String urlPreview, String zipFile, Boolean isPro, boolean isFontDownloaded, Date timeCreate) {
        super(eventId, eventName, urlPreview, isPro, zipFile, isFontDownloaded, timeCreate);
        this.font = font;
        this.eventId = eventId;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The GroupFont(Parcel) constructor reads eventId, the typed list and then the GroupItem
        // fields in this order. Any added field must go into both places at the same position.
        dest.writeInt(this.eventId);

        // Writes the fonts through each Font's writeToParcel, read back below with Font.CREATOR.
        dest.writeTypedList(this.font);
        dest.writeInt(id);
        dest.writeString(eventName);
        dest.writeString(urlThumb);
        // The boolean flags are written as 1 or 0.
        dest.writeByte((byte) (isPro ? 1 : 0));
        dest.writeString(urlZip);
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        // A presence byte comes first: 0 means there is no date and nothing follows, 1 means the
        // date follows as epoch milliseconds.
        dest.writeByte((byte) (getTimeCreate() == null ? 0 : 1));
        if (getTimeCreate() != null) {
            dest.writeLong(getTimeCreate().getTime());
        }
    }

    /**
     * Reads the inherited fields directly, since GroupItem exposes them to classes in its package.
     */
    public GroupFont(Parcel in) {
        this.eventId = in.readInt();

        this.font = in.createTypedArrayList(Font.CREATOR);
        id = in.readInt();
        eventName = in.readString();
        urlThumb = in.readString();
        isPro = in.readByte() != 0;
        urlZip = in.readString();
        isDownloaded = in.readByte() != 0;
        // For example a byte 1 followed by 0L restores the epoch start, while a byte 0 leaves
        // timeCreate null without reading a long.
        setTimeCreate(in.readByte() == 0 ? null : new Date(in.readLong()));
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<GroupFont> CREATOR = new Creator<GroupFont>() {
        @Override
        public GroupFont createFromParcel(Parcel in) {
            return new GroupFont(in);
        }

        @Override
        public GroupFont[] newArray(int size) {
            return new GroupFont[size];
        }
    };

    public int getEventId() {
        return eventId;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public ArrayList<Font> getFont() {
        return font;
    }

    @Override
    public String getUrlZip() {
        return urlZip;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFont(ArrayList<Font> font) {
        this.font = font;
    }

    @Override
    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }
}
