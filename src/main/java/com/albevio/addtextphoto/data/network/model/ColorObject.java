package com.albevio.addtextphoto.data.network.model;

import java.util.ArrayList;

import q9.b_2;

/**
 * Colour entry. Every field is a wrapper type, so any of them can be null, and callers must check
 * before unboxing isFree or isWatchAdsReward.
 */
public class ColorObject {
    @b_2("id")
    private Integer id;
    @b_2("size")
    private Integer size;
    @b_2("title")
    private String title;
    @b_2("color")
    private ArrayList<String> color = null;
    @b_2("isFree")
    private Boolean isFree;
    @b_2("isWatchAdsReward")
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
