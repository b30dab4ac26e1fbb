/*
 * Models a single font from a font pack, with its download flags, its weight files and a cached
 * download State. The Files object and idGroup together locate the regular-weight file under the
 * external folder named by the group id, and getTempState turns that file check and the flags into
 * a State. getState caches the first result, which setState can replace. The object crosses a
 * Parcel through writeToParcel and the Parcel constructor, which share one field order and write a
 * State that is not yet set as 0. getDefaultFontItem builds the built-in Quicksand entry.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.albevio.addtextphoto.utils.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontItem implements Parcelable {
    private String title;
    private int idGroup;
    private int id_content; //id cua file font
    private List<String> variants;
    /**
     * Stays null through the long constructor; it must be set with setFiles before getPathFileFont
     * or getState can run.
     */
    private Files files;
    private String urlThumb;
    private String thumbRect;
    private String zipFile;

    private boolean upgradeToPro;
    private boolean watchVideoRewardToDownload;
    private boolean freeDownload;
    /**
     * Marks the font as downloaded, but getTempState also requires the regular file to be on disk
     * before reporting DOWNLOADED.
     */
    private boolean isDownloaded;
    private int stateFont;
    /**
     * Null until getState computes it or setState assigns it; once set, it is returned as is, even
     * if the file later appears or disappears.
     */
    private State state;

    /**
     * Leaves files and state unset, so the download state is worked out lazily on the first
     * getState call.
     */
    public FontItem(int id_content, int idGroup, String title, List<String> variants, String urlThumb, String thumbRect, String zipFile, boolean upgradeToPro, boolean watchVideoRewardToDownload, boolean freeDownload, boolean isDownloaded) {
        this.id_content = id_content;
        this.idGroup = idGroup;
        this.title = title;
        this.variants = variants;
        this.urlThumb = urlThumb;
        this.thumbRect = thumbRect;
        this.zipFile = zipFile;
        this.upgradeToPro = upgradeToPro;
        this.watchVideoRewardToDownload = watchVideoRewardToDownload;
        this.freeDownload = freeDownload;
        this.isDownloaded = isDownloaded;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    /**
     * Leaves every field at its default and is filled through the setters, as getDefaultFontItem
     * does.
     */
    public FontItem() {

    }

    /**
     * Reads the fields in the order writeToParcel wrote them; any change to one side must be made
     * to the other.
     */
    public FontItem(Parcel in) {
        id_content = in.readInt();
        idGroup = in.readInt();
        title = in.readString();
        variants = in.createStringArrayList();
        // Rebuilds the nested Files through its CREATOR, found by the Files class loader.
        files = in.readParcelable(Files.class.getClassLoader());
        urlThumb = in.readString();
        thumbRect = in.readString();
        zipFile = in.readString();
        // Each flag byte is 1 for true and 0 for false, so any nonzero byte reads as true.
        upgradeToPro = in.readByte() != 0;
        watchVideoRewardToDownload = in.readByte() != 0;
        freeDownload = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        // Code 0 means no state was cached; other codes that State does not know become NEED_DOWNLOAD.
        int stateCode = in.readInt();
        state = stateCode == 0 ? null : State.fromInt(stateCode);
    }


    public static final Parcelable.Creator<FontItem> CREATOR = new Parcelable.Creator<FontItem>() {
        @Override
        public FontItem createFromParcel(Parcel source) {
            return new FontItem(source);
        }

        @Override
        public FontItem[] newArray(int size) {
            return new FontItem[size];
        }
    };

    public int getId() {
        return id_content;
    }

    public String getTitle() {
        return title;
    }


    public List<String> getVariants() {
        return variants;
    }


    public Files getFiles() {
        return files;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public String getThumbRect() {
        return thumbRect;
    }

    public String getZipFile() {
        return zipFile;
    }

    public boolean isUpgradeToPro() {
        return upgradeToPro;
    }

    public boolean isWatchVideoReward() {
        return watchVideoRewardToDownload;
    }

    public boolean isFreeDownload() {
        return freeDownload;
    }


    public int getIdGroup() {
        return idGroup;
    }


    public void setId(int id_content) {
        this.id_content = id_content;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setVariants(List<String> variants) {
        this.variants = variants;
    }


    public void setFiles(Files files) {
        this.files = files;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public void setThumbRect(String thumbRect) {
        this.thumbRect = thumbRect;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public void setUpgradeToPro(boolean upgradeToPro) {
        this.upgradeToPro = upgradeToPro;
    }

    public void setWatchVideoReward(boolean watchVideoRewardToDownload) {
        this.watchVideoRewardToDownload = watchVideoRewardToDownload;
    }

    public void setFreeDownload(boolean freeDownload) {
        this.freeDownload = freeDownload;
    }


    public void setIdGroup(int idGroup) {
        this.idGroup = idGroup;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    /**
     * Points into internal storage: the app files directory plus the last part of zipFile as given
     * by FileUtils.getFileName.
     */
    public String getPathDownloaded(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/" + getZipFileName();
    }

    /**
     * Uses idGroup as a decimal folder name, so idGroup 7 maps to a folder "7" under the app's
     * external files directory; the folder is created if it is missing.
     */
    public String getDestinationFolderFileFont(Context context) {
        File mFontDir = context.getExternalFilesDir(String.valueOf(idGroup));
        if (!mFontDir.exists()) {
            mFontDir.mkdirs();
        }
        return mFontDir.getAbsolutePath();

    }

    /**
     * Returns the regular-weight file only if it exists on disk, otherwise null; callers use the
     * null to mean that the font is not installed.
     */
    public File getPathFileFont(Context context) {
        String path = getDestinationFolderFileFont(context)+"/"+files.getRegular();
        File f = new File(path);
        if (f.exists()){
            return f;
        } else {
            return null;
        }
    }

    /**
     * Computes the state once and keeps it, so later calls skip the disk check in getTempState.
     */
    public State getState(Context context) {
        if (state == null) {
            state = getTempState(context);
        }
        return state;
    }

    /**
     * Checks in a fixed order: the downloaded flag together with the regular file on disk, then
     * the video-reward flag, then the fallback. For example, isDownloaded true with the file
     * missing and no video reward gives NEED_DOWNLOAD.
     */
    public State getTempState(Context context) {
        if (isDownloaded() && getPathFileFont(context) != null) {
            return State.DOWNLOADED;
        }
        else if (isWatchVideoReward()) {
            return State.WATCH_VIDEO_TO_DOWNLOAD;
        }
        else {
            return State.NEED_DOWNLOAD;
        }
    }

    /**
     * Replaces the cached state; passing null makes the next getState compute it again from the
     * flags and the disk.
     */
    public void setState(State state) {
        this.state = state;
    }

    public String getZipFileName() {
        return FileUtils.getFileName(getZipFile());
    }

    /**
     * Built-in font: marked downloaded, group 0 and a single "regular" variant. Its state is
     * DOWNLOADED only if Quicksand-Regular.ttf is present in the external folder "0"; both
     * thumbnails point into the app's assets.
     */
    public static FontItem getDefaultFontItem() {
        FontItem item = new FontItem();
        item.setTitle("Quicksand");
        item.setId(0);
        item.setFreeDownload(false);
        item.setDownloaded(true);
        item.setFiles(new Files("Quicksand-Regular.ttf", "", "", "", ""));
        item.setIdGroup(0);
        item.setThumbRect("file:///android_asset/thumb/thumbQuicksandLong.png");
        item.setUrlThumb("file:///android_asset/thumb/thumbQuicksandLong.png");
        item.setVariants(Collections.singletonList("regular"));

        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id_content);
        dest.writeInt(this.idGroup);
        dest.writeString(this.title);
        dest.writeStringList(this.variants);
        dest.writeParcelable(this.files, flags);
        dest.writeString(this.urlThumb);
        dest.writeString(this.thumbRect);
        dest.writeString(this.zipFile);
        // Booleans are written as 1 or 0, matching the nonzero test in the Parcel constructor.
        dest.writeByte(this.upgradeToPro ? (byte) 1 : (byte) 0);
        dest.writeByte(this.watchVideoRewardToDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.freeDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownloaded ? (byte) 1 : (byte) 0);
        // A state that is not yet set is written as 0, so it is computed again after reading.
        dest.writeInt(this.state == null ? 0 : this.state.getState());
    }

    /**
     * Each constant carries a fixed int code from 1 to 4; code 0 is kept free because the Parcel
     * code uses it to mean that no state is set.
     */
    public enum State {
        NEED_DOWNLOAD(1),
        WATCH_VIDEO_TO_DOWNLOAD(2),
        DOWNLOADED(3),
        USED_FONT(4);


        private int state;
        /**
         * Filled once, when the enum class is first loaded, from every constant's code, so fromInt
         * can look up a code without scanning values().
         */
        private static final Map<Integer, State> intToTypeMap = new HashMap<>();

        static {
            for (State state : State.values()) {
                intToTypeMap.put(state.state, state);
            }
        }

        State(int i) {
            state = i;
        }


        public int getState() {
            return state;
        }

        /**
         * Looks up the code in the map; for example 3 gives DOWNLOADED.
         */
        public static State fromInt(int i) {
            State state = intToTypeMap.get(i);
            if (state == null)
                return State.NEED_DOWNLOAD;
            return state;
        }
    }
}
