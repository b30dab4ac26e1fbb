package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import q9.b_2;

/**
 * Event group whose items are FontItemResponse entries. The getter and setter names differ from
 * the field: getFont and setContent both work on fontItemResponses.
 */
public class GroupDataResponse {

    @b_2("eventId")
    private Integer eventId;

    @b_2("urlPreview")
    private String urlPreview;

    @b_2("eventName")
    private String eventName;

    @b_2("urlThumb")
    private String urlThumb;

    @b_2("urlZip")
    private String urlZip;

    /**
     * isPro is a nullable Boolean, so callers must check for null before unboxing it.
     */
    @b_2("isPro")
    private Boolean isPro;

    @b_2("content")
    private List<FontItemResponse> fontItemResponses;

    @b_2("path")
    private String path;


    public Integer getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns the list stored under "content". It is null when unset, never an empty default.
     */
    public List<FontItemResponse> getFont() {
        return fontItemResponses;
    }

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
