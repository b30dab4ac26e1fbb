package com.albevio.addtextphoto.data.db.entity;

import java.util.ArrayList;

/**
 * A plain holder for a font package. It has only the implicit default constructor, so fields stay
 * null, false or 0 until set, including fonts.
 */
public class GroupFontItem {
    private int eventId;
    private String cateFont;
    private String cateFontThumb;
    private String desFont;
    /**
     * These package flags are independent booleans. Nothing here stops more than one being true.
     */
    private boolean isFreePackageFont;
    private boolean isProPackageFont;
    private boolean viewAdsToDownloadPackageFont;
    private String urlZip;
    private ArrayList<FontItem> fonts;


    public int getEventId() {
        return eventId;
    }

    public String getCateFont() {
        return cateFont;
    }

    public String getCateFontThumb() {
        return cateFontThumb;
    }

    public String getDesFont() {
        return desFont;
    }

    public boolean isFreePackageFont() {
        return isFreePackageFont;
    }


    public boolean isProPackageFont() {
        return isProPackageFont;
    }

    public boolean isViewAdsToDownloadPackageFont() {
        return viewAdsToDownloadPackageFont;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public ArrayList<FontItem> getFonts() {
        return fonts;
    }


    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setCateFont(String cateFont) {
        this.cateFont = cateFont;
    }

    public void setCateFontThumb(String cateFontThumb) {
        this.cateFontThumb = cateFontThumb;
    }

    public void setDesFont(String desFont) {
        this.desFont = desFont;
    }

    public void setFreePackageFont(boolean freePackageFont) {
        isFreePackageFont = freePackageFont;
    }

    public void setProPackageFont(boolean proPackageFont) {
        isProPackageFont = proPackageFont;
    }


    public void setViewAdsToDownloadPackageFont(boolean viewAdsToDownloadPackageFont) {
        this.viewAdsToDownloadPackageFont = viewAdsToDownloadPackageFont;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    public void setFonts(ArrayList<FontItem> fonts) {
        this.fonts = fonts;
    }
}
