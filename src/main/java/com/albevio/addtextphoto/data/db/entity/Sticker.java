/*
 * Single sticker item. Besides Item's path, name and downloaded flag, it holds a nullable pro
 * flag, a zip URL, its own preview URL and an isAssets flag.
 */
package com.albevio.addtextphoto.data.db.entity;

public class Sticker extends Item {
    private Boolean isPro;
    private String urlZip;
    private String urlPreview;
    private boolean isAssets;

    /**
     * Name comes before path here, but Item's constructor takes path first. The primitive
     * isDownloaded is boxed into Item's Boolean field.
     */
    public Sticker(String name, String path, String urlZip, Boolean isPro, boolean isAssets, String urlPreview, boolean isDownloaded) {
        super(path, name, isDownloaded);
        this.urlZip = urlZip;
        this.isPro = isPro;
        this.isAssets = isAssets;
        this.urlPreview = urlPreview;
    }


    public Boolean getPro() {
        return isPro;
    }

    /**
     * Returns the preview URL stored here, not Item's path.
     */
    @Override
    public String getUrlPreview() {
        return urlPreview;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public boolean isAssets() {
        return isAssets;
    }

    public void setAssets(boolean assets) {
        isAssets = assets;
    }

    public void setPro(Boolean pro) {
        isPro = pro;
    }

    public void setUrlPreview(String urlPreview) {
        this.urlPreview = urlPreview;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }
}
