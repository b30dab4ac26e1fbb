/*
 * Describes one download job: its id, source link, download and unzip paths, a tag, a style string
 * and an ads flag. The no-argument constructor is private, so instances come from
 * ItemDownloadBuilder or a Parcel. getStyle turns the stored style string into a MenuStyle.
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemDownload implements Parcelable {
    private int id;
    private String linkDownload;
    private String style;
    private String pathFileUnziped;
    private String tag;
    private String pathDownloaded;
    private boolean isShowAds;

    /**
     * Private: outside this class, objects are made only by ItemDownloadBuilder.build or the
     * Parcel constructor.
     */
    private ItemDownload() {

    }

    /**
     * Matches style case-insensitively against MenuStyle labels. "font" gives FONT and "ITEM_FONT"
     * gives ITEM_FONT. Any other value, including "Premium", falls back to STICKER. A null style
     * throws NullPointerException, because equalsIgnoreCase is called on it.
     */
    public MenuStyle getStyle() {
        if (style.equalsIgnoreCase(MenuStyle.FONT.getMenu())) return MenuStyle.FONT;
        return style.equalsIgnoreCase(MenuStyle.ITEM_FONT.getMenu()) ? MenuStyle.ITEM_FONT : MenuStyle.STICKER;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(linkDownload);
        dest.writeString(pathDownloaded);
        dest.writeString(tag);
        dest.writeString(pathFileUnziped);
        dest.writeString(style);
        // Written as 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (isShowAds ? 1 : 0));
    }

    public static final Creator<ItemDownload> CREATOR = new Creator<ItemDownload>() {
        @Override
        public ItemDownload createFromParcel(Parcel in) {
            return new ItemDownload(in);
        }

        @Override
        public ItemDownload[] newArray(int size) {
            return new ItemDownload[size];
        }
    };

    public ItemDownload(Parcel in) {
        id = in.readInt();
        linkDownload = in.readString();
        pathDownloaded = in.readString();
        tag = in.readString();
        pathFileUnziped = in.readString();
        style = in.readString();
        isShowAds = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getLinkDownload() {
        return linkDownload;
    }

    public String getPathDownloaded() {
        return pathDownloaded;
    }

    public String getPathFileUnziped() {
        return pathFileUnziped;
    }

    public String getTag() {
        return tag;
    }

    public boolean isShowAds() {
        return isShowAds;
    }

    public void setShowAds(boolean showAds) {
        isShowAds = showAds;
    }

    /**
     * Fluent builder: each with method stores one value and returns the same builder so calls
     * chain, e.g. anItemDownload().withId(3).withStyle("Font").build(). Fields never set stay
     * null, 0 or false.
     */
    public static final class ItemDownloadBuilder {
        private int id;
        private String linkDownload;
        private String style;
        private String pathFileUnziped;
        private String tag;
        private String pathDownloaded;
        private boolean isShowAds;

        private ItemDownloadBuilder() {
        }

        public static ItemDownloadBuilder anItemDownload() {
            return new ItemDownloadBuilder();
        }

        public ItemDownloadBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public ItemDownloadBuilder withLinkDownload(String linkDownload) {
            this.linkDownload = linkDownload;
            return this;
        }

        public ItemDownloadBuilder withPathDownloaded(String downloadPath) {
            this.pathDownloaded = downloadPath;
            return this;
        }

        public ItemDownloadBuilder withPathFileUnziped(String pathFileUnziped) {
            this.pathFileUnziped = pathFileUnziped;
            return this;
        }

        public ItemDownloadBuilder withShowAds(boolean isShowAds) {
            this.isShowAds = isShowAds;
            return this;
        }

        public ItemDownloadBuilder withStyle(String style) {
            this.style = style;
            return this;
        }

        public ItemDownloadBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Copies the builder's current values into a new ItemDownload. The builder keeps its
         * values, so repeated build calls give separate objects with equal fields.
         */
        public ItemDownload build() {
            ItemDownload itemDownload = new ItemDownload();
            itemDownload.id = this.id;
            itemDownload.linkDownload = this.linkDownload;
            itemDownload.style = this.style;
            itemDownload.pathFileUnziped = this.pathFileUnziped;
            itemDownload.tag = this.tag;
            itemDownload.pathDownloaded = this.pathDownloaded;
            itemDownload.isShowAds = this.isShowAds;
            return itemDownload;
        }
    }
}
