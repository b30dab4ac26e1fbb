/*
 * Provides the shared base for downloadable item groups: id, name, thumbnail and zip links, a Pro
 * flag, a downloaded flag and an optional creation date. It builds on-device paths, with the
 * extracted folder in app external storage named by eventName and the downloaded zip in internal
 * storage named from urlZip. getFolderSize measures the extracted folder and formats its size in
 * 1024-based units. getGroupSticker and getGroupFont narrow an instance by a plain cast.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.content.Context;

import com.albevio.addtextphoto.utils.FileUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;

public abstract class GroupItem {
    /**
     * Package-private, so GroupFont and its Parcel code read and write these fields directly.
     */
    int id;
    String eventName;
    String urlThumb;
    boolean isPro;
    String urlZip;
    boolean isDownloaded;

    /**
     * Private unlike the other fields, so subclasses reach it only through getTimeCreate and
     * setTimeCreate.
     */
    private Date timeCreate;

    public GroupItem(int id, String eventName, String urlThumb, boolean isPro, String urlZip, boolean isDownloaded) {
        this.id = id;
        this.eventName = eventName;
        this.urlThumb = urlThumb;
        this.isPro = isPro;
        this.urlZip = urlZip;
        this.isDownloaded = isDownloaded;
    }

    public GroupItem(int id, String eventName, String urlThumb, boolean isPro, String urlZip, boolean isDownloaded, Date timeCreate) {
        this.id = id;
        this.eventName = eventName;
        this.urlThumb = urlThumb;
        this.isPro = isPro;
        this.urlZip = urlZip;
        this.isDownloaded = isDownloaded;
        this.timeCreate = timeCreate;
    }

    /**
     * Returns the folder named by eventName under the app's external files directory and creates
     * it if it is missing.
     */
    public String getDestinationFolderFile(Context context) {
        File mFontDir = context.getExternalFilesDir(eventName);
        if (!mFontDir.exists()) {
            mFontDir.mkdirs();
        }
        return mFontDir.getAbsolutePath();

    }

    /**
     * Returns the app files directory plus "/" plus the name that FileUtils.getFileName gives for
     * urlZip.
     */
    public String getPathFileZipDownloaded(Context context) {
        String fileName = FileUtils.getFileName(urlZip);
        return context.getFilesDir().getAbsolutePath().concat("/").concat(fileName);
    }

    public int getId() {
        return id;
    }

    public String getLinkPreView() {
        return urlThumb;
    }

    public String getLinkDownload() {
        return urlZip;
    }

    public boolean isPro() {
        return isPro;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public Date getTimeCreate() {
        return timeCreate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }


    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }


    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public String getUrlZip() {
        return urlZip;
    }

    public void setTimeCreate(Date timeCreate) {
        this.timeCreate = timeCreate;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Plain cast: it throws ClassCastException unless the instance really is a GroupSticker;
     * getGroupFont below works the same way.
     */
    public GroupSticker getGroupSticker() {
        return (GroupSticker) this;
    }

    public GroupFont getGroupFont() {
        return (GroupFont) this;
    }

    public String getEventName() {
        return eventName;
    }

    public String getFolderSize(Context context) {
        // A font pack's files are unpacked by font into the folder named by its group id (FontItem.getDestinationFolderFileFont)
        File file = context.getExternalFilesDir(this instanceof GroupFont ? String.valueOf(id) : eventName);
        // A missing directory gives "0KB", while an existing but empty one falls through to the "0
        // Bytes" case below.
        if (file == null || !file.exists()) {
            return "0KB";
        }
        long length = FileUtils.getFolderSize(file);

        if (length <= 0) return "0 Bytes";
        String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
        // Picks the unit by taking the whole part of log base 1024 of the length; 1536 bytes gives
        // 1.058, so index 1, which is KB.
        int digitGroups = (int) (Math.log10(length) / Math.log10(1024));
        // Scales the length to the chosen unit with one optional decimal place and thousands
        // grouping: 1536 becomes "1.5 KB", and 500 becomes "500 Bytes".
        return new DecimalFormat("#,##0.#").format(length / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    public GroupItem() {
    }


}
