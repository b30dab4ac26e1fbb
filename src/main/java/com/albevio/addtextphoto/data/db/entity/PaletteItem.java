/*
 * Color palette record: id, title, color strings, size, creation time, and flags for free, pro,
 * custom and ad-reward access. Fields are package-private and have setters. getColor converts the
 * stored strings into packed ARGB ints.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.graphics.Color;

import com.google.android.gms.common.util.ArrayUtils;

import java.util.ArrayList;

public class PaletteItem {
    int id;
    String title;
    ArrayList<String> colors;
    boolean isFree;
    boolean isPro;
    int size;
    boolean isCustom;
    long dateCreate;
    boolean isWatchAdsReward;

    /**
     * Parses each string with Color.parseColor, keeping list order. For example, ["#FF0000",
     * "#00FF00"] gives {0xFFFF0000, 0xFF00FF00}, and an empty list gives an empty array. A null
     * colors list throws NullPointerException, and an unparseable string throws
     * IllegalArgumentException.
     */
    public int[] getColor() {
        ArrayList<Integer> integers = new ArrayList<>();
        for (String color : colors) {
            integers.add(Color.parseColor(color));
        }
        return ArrayUtils.toPrimitiveArray(integers);
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isPro() {
        return isPro;
    }

    public boolean isWatchAdsReward() {
        return isWatchAdsReward;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWatchAdsReward(boolean watchAdsReward) {
        isWatchAdsReward = watchAdsReward;
    }

}
