/*
 * Holds a colour gradient definition: a list of colour strings, catalog flags and a direction.
 * getColor turns the stored strings into packed ARGB ints through Color.parseColor. The gradient
 * angle is kept apart from the other fields and gets its LEFT_TO_RIGHT default from the no-arg
 * constructor.
 */
package com.albevio.addtextphoto.data.db.entity;

import android.graphics.Color;

import com.google.android.gms.common.util.ArrayUtils;
import com.albevio.photoeditor.model.GradientAngle;

import java.util.ArrayList;

public class GradientItem  {

    /**
     * Marked transient so it is left out of serialisation; an instance made through the
     * constructor always starts at LEFT_TO_RIGHT.
     */
    private transient GradientAngle mGradientAngle;

    /**
     * Colour strings in a form Color.parseColor accepts, such as "#FF0000".
     */
    ArrayList<String> colors;

    int id;
    String title;
    long dateCreate;
    boolean isCustom;
    boolean isFree;
    boolean isPro;
    boolean isWatchAdsReward;
    /**
     * Only stored and returned here; nothing in this class ties it to the number of colours.
     */
    int size;

    public GradientItem() {
        mGradientAngle = GradientAngle.LEFT_TO_RIGHT;
    }

    /**
     * Parses each string in list order into a colour int; ["#FF0000", "#0000FF"] gives
     * {0xFFFF0000, 0xFF0000FF}. colors must be non-null, and a string Color.parseColor cannot read
     * throws IllegalArgumentException.
     */
    public int[] getColor() {
        ArrayList<Integer> a = new ArrayList<>();
        for (String color : colors) {
            a.add(Color.parseColor(color));
        }
        // ArrayUtils from Play services unboxes the list into an int array of the same length.
        return ArrayUtils.toPrimitiveArray(a);
    }



    public int getId() {
        return id;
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


    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWatchAdsReward(boolean watchAdsReward) {
        isWatchAdsReward = watchAdsReward;
    }

    public int getSize() {
        return size;
    }

    /**
     * @return the mGradientAngle
     */
    public GradientAngle getGradientAngle() {
        return mGradientAngle;
    }

    /**
     * @param gradientAngle the mGradientAngle to set
     */
    public void setGradientAngle(GradientAngle gradientAngle) {
        this.mGradientAngle = gradientAngle;
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }
}
