package com.albevio.addtextphoto.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One hit of the Pixabay search answer.
 */
public class PixabayImage {
    @SerializedName("id")
    long id;
    @SerializedName("previewURL")
    String previewURL;
    @SerializedName("webformatURL")
    String webformatURL;
    @SerializedName("imageWidth")
    int imageWidth;
    @SerializedName("imageHeight")
    int imageHeight;
    @SerializedName("user")
    String user;

    public long getId() {
        return id;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public String getWebformatURL() {
        return webformatURL;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getUser() {
        return user;
    }
}
