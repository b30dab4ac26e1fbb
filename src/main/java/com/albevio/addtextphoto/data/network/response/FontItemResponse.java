/*
 * Font entry that Gson parses from JSON and Android components pass around as a Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, round-trip all ten fields,
 * with the nullable isPro packed into one byte. The id is bound from id_content into a primitive
 * int, so a missing key yields 0.
 */
package com.albevio.addtextphoto.data.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FontItemResponse implements Parcelable {

    @SerializedName("id_content")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("fontName")
    private String fontName;

    @SerializedName("urlThumb")
    private String urlThumb;

    @SerializedName("urlPreview")
    private String urlPreview;

    @SerializedName("isPro")
    private Boolean isPro;

    @SerializedName("urlZip")
    private String urlZip;

    @SerializedName("urlEmpty")
    private String urlEmpty;

    @SerializedName("sentence")
    private String sentence;

    @SerializedName("urlTransparent")
    private String urlTransparent;


    /**
     * The read order must match writeToParcel exactly: id, title, fontName, urlThumb, urlPreview,
     * isPro byte, urlZip, urlEmpty, urlTransparent, sentence.
     */
    public FontItemResponse(Parcel in) {
        id = in.readInt();
        title = in.readString();
        fontName = in.readString();
        urlThumb = in.readString();
        urlPreview = in.readString();
        // Decodes the three-state byte: 0 becomes null, 1 becomes true, and any other value,
        // including the 2 written for false, becomes false.
        byte tmpIsPro = in.readByte();
        isPro = tmpIsPro == 0 ? null : tmpIsPro == 1;
        urlZip = in.readString();
        urlEmpty = in.readString();
        urlTransparent = in.readString();
        sentence = in.readString();
    }

    /**
     * Static CREATOR that the Parcelable mechanism uses to rebuild single instances and arrays. It
     * delegates to the Parcel constructor.
     */
    public static final Creator<FontItemResponse> CREATOR = new Creator<FontItemResponse>() {
        @Override
        public FontItemResponse createFromParcel(Parcel in) {
            return new FontItemResponse(in);
        }

        @Override
        public FontItemResponse[] newArray(int size) {
            return new FontItemResponse[size];
        }
    };

    public String getFontName() {
        return fontName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw Boolean. It is null when the JSON had no isPro key or when it was restored
     * from a 0 byte, so unboxing it without a check throws.
     */
    public Boolean getPro() {
        return isPro;
    }

    public String getSentence() {
        return sentence;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlEmpty() {
        return urlEmpty;
    }

    public String getUrlPreview() {
        return urlPreview;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public String getUrlTransparent() {
        return urlTransparent;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPro(Boolean pro) {
        isPro = pro;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlEmpty(String urlEmpty) {
        this.urlEmpty = urlEmpty;
    }

    public void setUrlPreview(String urlPreview) {
        this.urlPreview = urlPreview;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public void setUrlTransparent(String urlTransparentEmpty) {
        this.urlTransparent = urlTransparentEmpty;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    /**
     * Returns 0 because no file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(fontName);
        dest.writeString(urlThumb);
        dest.writeString(urlPreview);
        // Encodes null as 0, true as 1 and false as 2, so the reader can restore null as well as
        // both values. For example, isPro = false writes 2, which reads back as false.
        dest.writeByte((byte) (isPro == null ? 0 : isPro ? 1 : 2));
        dest.writeString(urlZip);
        dest.writeString(urlEmpty);
        dest.writeString(urlTransparent);
        dest.writeString(sentence);
    }
}
