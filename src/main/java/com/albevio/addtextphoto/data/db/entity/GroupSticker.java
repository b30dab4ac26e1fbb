/*
 * Describes one sticker group: its own download, preview and id-range metadata on top of fields
 * declared in GroupItem, plus an in-memory sticker list and ad view ids. Objects pass between
 * Android components through Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order. Only the scalar fields listed there are carried, so stickerArrayList and idViewAds
 * come back null after a round trip. The two list constructors pass the shared data to GroupItem
 * and copy the id into eventId.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class GroupSticker extends GroupItem implements Parcelable {
    private String urlIconTop;
    private int eventId;
    private String urlPreview;
    private int number;
    private String pathDownloadPerSticker;
    private int idBegin;
    private int idEnd;
    private String imgType;
    public ArrayList<Integer> idViewAds;
    public ArrayList<Sticker> stickerArrayList;

    /**
     * Rebuilds instances for the Android Parcel system by delegating to the Parcel constructor,
     * and sizes typed arrays for it.
     */
    public static final Creator<GroupSticker> CREATOR = new Creator<GroupSticker>() {
        @Override
        public GroupSticker createFromParcel(Parcel in) {
            return new GroupSticker(in);
        }

        @Override
        public GroupSticker[] newArray(int size) {
            return new GroupSticker[size];
        }
    };

    public GroupSticker() {

    }

    public String getDefaultGroupIcon() {
        return "file:///android_asset/sticker/".concat(eventName).concat("/default_group_icon.webp");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeString(urlPreview);
        dest.writeInt(number);
        dest.writeString(urlZip);
        dest.writeString(urlThumb);
        dest.writeString(eventName);
        dest.writeString(urlIconTop);
        dest.writeString(pathDownloadPerSticker);
        dest.writeInt(idBegin);
        dest.writeInt(idEnd);
        dest.writeString(imgType);
        dest.writeByte((byte) (isPro ? 1 : 0));
    }

    /**
     * eventId starts equal to the id handed to GroupItem. Afterwards setEventId changes only this
     * copy.
     */
    public GroupSticker(int id, String name, String thumb, String nativePath, boolean isDownloaded, ArrayList<Sticker> stickers, boolean isPro) {
        super(id, name, nativePath, isDownloaded, thumb, isPro);
        this.eventId = id;
        stickerArrayList = stickers;
    }

    /**
     * Same as the other list constructor, but also passes addDate to GroupItem.
     */
    public GroupSticker(int id, String name, String thumb, String nativePath, boolean isDownloaded, ArrayList<Sticker> stickers, boolean isPro, Date addDate) {
        super(id, name, nativePath, isDownloaded, thumb, isPro,addDate);
        this.eventId = id;
        stickerArrayList = stickers;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. GroupItem's no-argument constructor runs
     * implicitly. Fields not in the parcel keep their defaults, so stickerArrayList and idViewAds
     * stay null. isPro reads back true for any nonzero byte.
     */
    public GroupSticker(Parcel in) {
        eventId = in.readInt();
        urlPreview = in.readString();
        number = in.readInt();
        urlZip = in.readString();
        urlThumb = in.readString();
        eventName = in.readString();
        urlIconTop = in.readString();
        pathDownloadPerSticker = in.readString();
        idBegin = in.readInt();
        idEnd = in.readInt();
        imgType = in.readString();
        isPro = in.readByte() != 0;
    }

    public int getEventId() {
        return eventId;
    }

    public int getIdBegin() {
        return idBegin;
    }

    public int getIdEnd() {
        return idEnd;
    }

    public String getImgType() {
        return imgType;
    }

    public int getNumber() {
        return number;
    }

    public String getPathDownloadPerSticker() {
        return pathDownloadPerSticker;
    }

    public ArrayList<Sticker> getStickerArrayList() {
        return stickerArrayList;
    }

    public String getUrlIconTop() {
        return urlIconTop;
    }

    public String getUrlPreview() {
        return urlPreview;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public boolean isPro() {
        return isPro;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setIdBegin(int idBegin) {
        this.idBegin = idBegin;
    }

    public void setIdEnd(int idEnd) {
        this.idEnd = idEnd;
    }


    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPathDownloadPerSticker(String pathDownloadPerSticker) {
        this.pathDownloadPerSticker = pathDownloadPerSticker;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setStickerArrayList(ArrayList<Sticker> stickerArrayList) {
        this.stickerArrayList = stickerArrayList;
    }

    public void setUrlIconTop(String urlIconTop) {
        this.urlIconTop = urlIconTop;
    }

    public void setUrlPreview(String urlPreview) {
        this.urlPreview = urlPreview;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    public void setIdViewAds(ArrayList<Integer> idViewAds) {
        this.idViewAds = idViewAds;
    }

    public ArrayList<Integer> getIdViewAds() {
        return idViewAds;
    }
}
