/*
 * Serializable record of one picture folder: its path, display name, first picture, modification
 * time and a picture count. The count starts at 0 in both constructors. It grows by one per
 * addpics call, or can be set directly with setNumberOfPics.
 */
package com.albevio.addtextphoto.data.db.entity;

import java.io.Serializable;

public class ImageFolder implements Serializable {

    private int numberOfPics = 0;
    private String path;
    private String firstPic;
    private String folderName;
    private long dateModified;


    public ImageFolder() {
        super();
    }

    public ImageFolder(String path, String folderName) {
        super();
        this.path = path;
        this.folderName = folderName;
    }

    /**
     * Adds one to the picture count, with no upper bound check.
     */
    public void addpics() {
        this.numberOfPics++;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public String getPath() {
        return path;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setNumberOfPics(int numberOfPics) {
        this.numberOfPics = numberOfPics;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
