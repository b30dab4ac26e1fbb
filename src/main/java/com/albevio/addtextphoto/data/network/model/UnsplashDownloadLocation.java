package com.albevio.addtextphoto.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an Unsplash photo's download_location: the URL of the file to fetch.
 */
public class UnsplashDownloadLocation {
    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
