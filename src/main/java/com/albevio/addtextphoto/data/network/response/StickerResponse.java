/*
 * Holds one sticker group entry as Gson decodes it, with each field bound to a JSON key by its
 * SerializedName, so the Java field names can change while the keys must stay as they are. The
 * class only stores values, and its accessor pairs read and write them without checks or
 * conversion.
 */
package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StickerResponse {
    /**
     * Primitive int, so a missing eventId key leaves it at 0 rather than null.
     */
    @SerializedName("eventId")
    private int eventId;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("urlZip")
    private String urlZip;

    @SerializedName("urlHomeThumb")
    private String urlHomeThumb;

    @SerializedName("urlHomePreview")
    private String urlHomePreview;

    @SerializedName("iconTypeOnTop")
    private String iconTypeOnTop;

    /**
     * Stays null when the idViewAds key is absent, so callers should not assume an empty list.
     */
    @SerializedName("idViewAds")
    private List<Integer> idViewAds;

    /**
     * Boxed Integer, unlike eventId, so a missing idBegin key stays visible as null; idEnd behaves
     * the same way.
     */
    @SerializedName("idBegin")
    private Integer idBegin;

    @SerializedName("imgType")
    private String imgType;

    @SerializedName("path")
    private String path;

    @SerializedName("idEnd")
    private Integer idEnd;

    @SerializedName("pathDownloadPerSticker")
    private String pathDownloadPerSticker;

    /**
     * Boxed Boolean that stays null when the key is missing, so unboxing getPro() into a boolean
     * needs a null check first.
     */
    @SerializedName("isPro")
    private Boolean isPro;

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIconTypeOnTop() {
        return iconTypeOnTop;
    }

    public Integer getIdBegin() {
        return idBegin;
    }

    public Integer getIdEnd() {
        return idEnd;
    }

    public List<Integer> getIdViewAds() {
        return idViewAds;
    }

    public String getImgType() {
        return imgType;
    }

    public String getPath() {
        return path;
    }

    public String getPathDownloadPerSticker() {
        return pathDownloadPerSticker;
    }

    /**
     * Named getPro and setPro rather than after the field isPro; the JSON key remains isPro
     * through the annotation on the field.
     */
    public Boolean getPro() {
        return isPro;
    }

    public String getUrlHomePreview() {
        return urlHomePreview;
    }

    public String getUrlHomeThumb() {
        return urlHomeThumb;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIconTypeOnTop(String iconTypeOnTop) {
        this.iconTypeOnTop = iconTypeOnTop;
    }

    public void setIdBegin(Integer idBegin) {
        this.idBegin = idBegin;
    }

    public void setIdEnd(Integer idEnd) {
        this.idEnd = idEnd;
    }

    public void setIdViewAds(List<Integer> idViewAds) {
        this.idViewAds = idViewAds;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathDownloadPerSticker(String pathDownloadPerSticker) {
        this.pathDownloadPerSticker = pathDownloadPerSticker;
    }

    public void setPro(Boolean pro) {
        isPro = pro;
    }

    public void setUrlHomePreview(String urlHomePreview) {
        this.urlHomePreview = urlHomePreview;
    }

    public void setUrlHomeThumb(String urlHomeThumb) {
        this.urlHomeThumb = urlHomeThumb;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

}
