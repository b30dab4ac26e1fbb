package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import q9.b_2;

public class StickerResponse {
    /**
     * eventId is a primitive int, so it reads 0 when never set, unlike the boxed fields below.
     */
    @b_2("eventId")
    private int eventId;

    @b_2("eventName")
    private String eventName;

    @b_2("urlZip")
    private String urlZip;

    @b_2("urlHomeThumb")
    private String urlHomeThumb;

    @b_2("urlHomePreview")
    private String urlHomePreview;

    @b_2("iconTypeOnTop")
    private String iconTypeOnTop;

    @b_2("idViewAds")
    private List<Integer> idViewAds;

    /**
     * idBegin and idEnd are boxed and may be null. Unboxing either into an int without checking
     * throws NullPointerException.
     */
    @b_2("idBegin")
    private Integer idBegin;

    @b_2("imgType")
    private String imgType;

    @b_2("path")
    private String path;

    @b_2("idEnd")
    private Integer idEnd;

    @b_2("pathDownloadPerSticker")
    private String pathDownloadPerSticker;

    /**
     * isPro is a Boolean that may be null. Test it with Boolean.TRUE.equals rather than unboxing
     * it.
     */
    @b_2("isPro")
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

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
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
