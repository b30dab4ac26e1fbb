/*
 * Describes one font and resolves where its files live on the device. The name and link go to the
 * Item superclass, and group names the app-specific external folder on which getPathFileFont,
 * isExists and getTypeface all build. getPathDownloaded instead points into internal storage, at a
 * file named from urlZip. Instances cross a Parcel through writeToParcel and the Parcel
 * constructor, which share one field order and pack each nullable flag into a single byte.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import com.albevio.addtextphoto.utils.FileUtils;

import java.io.File;

public class Font  extends Item implements Parcelable {
    private String group;
    private String title;
    private String linkPreview;
    /**
     * Boxed flags, so they can be null; the Parcel code keeps that third state apart from true and
     * false.
     */
    private Boolean isPro;
    private Boolean isAssets;
    private int id;
    private String urlZip;

    public Font(int id,
                String group,
                String title,
                String link,
                String name,
                String linkPreview,
                Boolean isPro,
                String urlZip,
                Boolean isAssets) {
        // Name and link are handed to Item; writeToParcel later writes the inherited name and path
        // fields.
        super(name, link);
        this.id = id;
        this.group = group;
        this.title = title;
        this.linkPreview = linkPreview;
        this.isPro = isPro;
        this.urlZip = urlZip;
        this.isAssets = isAssets;
    }

    /**
     * Returns the folder named by group under the app's external files directory, creating it (and
     * any parents) on first use, so every path helper below also creates this folder as a side
     * effect.
     */
    public String getDestinationFolderFileFont(Context context) {
        File mFontDir = context.getExternalFilesDir(group);
        if (!mFontDir.exists()) {
            mFontDir.mkdirs();
        }
        return mFontDir.getAbsolutePath();

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.group);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.linkPreview);
        // Tri-state byte: null becomes 0, true becomes 1, false becomes 2; for example isPro =
        // false is written as 2.
        dest.writeByte((byte) (this.isPro == null ? 0 : this.isPro ? 1 : 2));
        dest.writeString(this.urlZip);
        dest.writeByte((byte) (this.isAssets == null ? 0 : this.isAssets ? 1 : 2));
        // isDownloaded is inherited from Item and uses the same three-way byte encoding.
        dest.writeByte((byte) (this.isDownloaded == null ? 0 : this.isDownloaded ? 1 : 2));
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a field added there must be read
     * here at the same position.
     */
    public Font(Parcel in) {
        this.id = in.readInt();
        this.group = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.linkPreview = in.readString();
        byte tmpIsPro = in.readByte();
        // Decodes the byte written above: 0 gives null, 1 gives true, and any other value,
        // including 2, gives false.
        this.isPro = tmpIsPro == 0 ? null : tmpIsPro == 1;
        this.urlZip = in.readString();
        byte tmpIsAssets = in.readByte();
        this.isAssets = tmpIsAssets == 0 ? null : tmpIsAssets == 1;
        byte tmpIsDownloaded = in.readByte();
        this.isDownloaded = tmpIsDownloaded == 0 ? null : tmpIsDownloaded == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Font> CREATOR = new Creator<Font>() {
        @Override
        public Font createFromParcel(Parcel in) {
            return new Font(in);
        }

        @Override
        public Font[] newArray(int size) {
            return new Font[size];
        }
    };

    /**
     * Unboxes isAssets, so the flag must have been set to a non-null value before this is called.
     */
    public boolean isAssets() {
        return isAssets;
    }

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Returns the inherited path field, which the constructor fills from its link argument through
     * Item.
     */
    public String getAssetLink() {
        return path;
    }


    public String getTitle() {
        return title;
    }

    public String getLinkPreview() {
        return linkPreview;
    }


    public Boolean getPro() {
        return isPro;
    }

    public String getUrlZip() {
        return urlZip;
    }

    /**
     * True when a file exists at getPathFileFont; the check runs after that call has created the
     * group folder.
     */
    public boolean isExists(Context context) {
        File pathFont = new File(getPathFileFont(context));
        return pathFont.exists();
    }

    public String getFileName() {
        return FileUtils.getFileName(getUrlZip());
    }

    /**
     * Joins the group folder and the inherited name; with group "Sans" and name "a.ttf" the result
     * ends in "/Sans/a.ttf".
     */
    public String getPathFileFont(Context context) {
        return  getDestinationFolderFileFont(context)+"/"+name;
    }

    /**
     * Internal storage, not the external group folder: the app files directory plus the file name
     * derived from urlZip.
     */
    public String getPathDownloaded(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/" + getFileName();
    }


    /**
     * Loads the font from getPathFileFont, so the file named by name must already be present in
     * the group folder.
     */
    public Typeface getTypeface(Context context) {
        return Typeface.createFromFile(getPathFileFont(context));
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlPreview(String urlPreview) {
        this.linkPreview = urlPreview;
    }

    public void setPro(Boolean pro) {
        isPro = pro;
    }

    public void setUrlZip(String urlZip) {
        this.urlZip = urlZip;
    }

    public void setAssets(boolean assets) {
        isAssets = assets;
    }
}
