/*
 * Gson-mapped model of one color entry. The SerializedName keys bind the JSON fields id, size,
 * title, color, isFree and isWatchAdsReward onto boxed fields, so any key missing from the payload
 * leaves its field null rather than 0 or false. The getters and setters pass the stored references
 * straight through.
 */
package com.albevio.addtextphoto.data.network.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ColorObject {
    @SerializedName("id")
    private Integer id;
    @SerializedName("size")
    private Integer size;
    @SerializedName("title")
    private String title;
    @SerializedName("color")
    private ArrayList<String> color = null;
    @SerializedName("isFree")
    private Boolean isFree;
    @SerializedName("isWatchAdsReward")
    private Boolean isWatchAdsReward;

    public ArrayList<String> getColor() {
        return color;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public Boolean getIsWatchAdsReward() {
        return isWatchAdsReward;
    }

    public Integer getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(ArrayList<String> color) {
        this.color = color;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public void setIsWatchAdsReward(Boolean isWatchAdsReward) {
        this.isWatchAdsReward = isWatchAdsReward;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
