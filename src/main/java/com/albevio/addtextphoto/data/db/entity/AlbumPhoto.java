package com.albevio.addtextphoto.data.db.entity;

import android.net.Uri;

import java.util.List;

/**
 * One device album for the picture chooser: its name, the cover shown in the list and its photos.
 */
public class AlbumPhoto {
    private final String name;
    private final Uri coverPath;
    private final List<Photo> photos;

    public AlbumPhoto(String name, Uri coverPath, List<Photo> photos) {
        this.name = name;
        this.coverPath = coverPath;
        this.photos = photos;
    }

    public String getName() {
        return name;
    }

    public Uri getCoverPath() {
        return coverPath;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
