package com.albevio.addtextphoto.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Pixabay search answer: one page of hits.
 */
public class PixabayImageList {
    @SerializedName("hits")
    ArrayList<PixabayImage> hits = new ArrayList<>();

    public ArrayList<PixabayImage> getHits() {
        return hits;
    }
}
