/*
 * Top-level Gson model with the same JSON keys, fields and methods as GroupDataResponse: event id
 * and name, preview, thumbnail and zip URLs, a path, an isPro flag and a content list of
 * FontItemResponse entries. It is a different type from FontResponse.GroupFontResponse, which maps
 * package keys such as cateFont and isProPackageFont. Code inside FontResponse that writes
 * GroupFontResponse gets the nested class.
 */
package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GroupFontResponse {

    @SerializedName("eventId")
    private Integer eventId;

    @SerializedName("urlPreview")
    private String urlPreview;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("urlThumb")
    private String urlThumb;

    @SerializedName("urlZip")
    private String urlZip;

    @SerializedName("isPro")
    private Boolean isPro;

    @SerializedName("content")
    private List<FontItemResponse> fontItemResponses;

    @SerializedName("path")
    private String path;


    public Integer getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the list bound from content, whose Parcelable FontItemResponse entries can be passed
     * between components. It is null when the key is absent.
     */
    public List<FontItemResponse> getFont() {
        return fontItemResponses;
    }

    /**
     * Boxed Boolean that is null when isPro is missing, so unboxing it without a check can throw.
     */
    public Boolean getIsPro() {
        return isPro;
    }

    public String getPath() {
        return path;
    }

    public String getUrlPreview() {
        return urlPreview;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public String getUrlZip() {
        return urlZip;
    }

    /**
     * Named after the JSON key content rather than the field. It replaces the list that getFont
     * returns.
     */
    public void setContent(List<FontItemResponse> fontItemResponses) {
        this.fontItemResponses = fontItemResponses;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrlPreview(String urlPreview) {
        this.urlPreview = urlPreview;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

}
