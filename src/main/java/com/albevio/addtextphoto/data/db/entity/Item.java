/*
 * Base for items with a path, a name and a nullable downloaded flag. Subtypes are reached through
 * unchecked casts: getFont and getSticker cast this, so calling the one that does not match the
 * runtime type throws ClassCastException.
 */
package com.albevio.addtextphoto.data.db.entity;

public abstract class Item {
    String path;
    String name;
    Boolean isDownloaded;

    public Item() {
    }

    public Item(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public Item(String path, String name, Boolean isDownloaded) {
        this.path = path;
        this.name = name;
        this.isDownloaded = isDownloaded;
    }

    public Font getFont() {
        return (Font) this;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Sticker getSticker() {
        return (Sticker) this;
    }

    /**
     * Defaults to the item path. Sticker overrides this to return its own preview URL.
     */
    public String getUrlPreview() {
        return path;
    }

    public Boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
