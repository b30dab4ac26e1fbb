package com.fenrofen.photosdk.features.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** A collage layout: its areas as fractions of the collage (0..1), with the padding and corner radius used. */
public class PuzzleLayout {
    /** A layout's description, from which PuzzleLayoutParser builds a fresh layout. */
    public static class Info {
        public final List<RectF> areas = new ArrayList<>();
        public float padding, radian;
    }

    private final List<RectF> areas = new ArrayList<>();
    private float padding, radian;

    public PuzzleLayout(List<RectF> areas) {
        for (RectF area : areas) this.areas.add(new RectF(area));
    }

    public int getAreaCount() {
        return areas.size();
    }

    public RectF getArea(int index) {
        return areas.get(index);
    }

    public Info generateInfo() {
        Info info = new Info();
        for (RectF area : areas) info.areas.add(new RectF(area));
        info.padding = padding;
        info.radian = radian;
        return info;
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public float getRadian() {
        return radian;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }
}
