/*
 * Maps the integer alignment codes 0, 1, 2 and -1 to the enum constants and back. A static block
 * fills the lookup map from each constant's code once all constants exist.
 */
package com.albevio.photoeditor.model;

import java.util.HashMap;
import java.util.Map;

public enum AlignText {
    LEFT(0),
    RIGHT(1),
    CENTER(2),
    NONE(-1);

    private static final Map<Integer, AlignText> intToTypeMap = new HashMap<>();
    private int align;

    static {
        for (AlignText type : AlignText.values()) {
            intToTypeMap.put(type.align, type);
        }
    }

    AlignText(int align) {
        this.align = align;
    }

    /**
     * Any code that is not in the map, such as 5, yields NONE, so callers never get null.
     */
    public static AlignText fromInt(int alignText) {
        AlignText align = intToTypeMap.get(alignText);
        if (align == null)
            return NONE;
        return align;
    }

    public int getState() {
        return align;
    }
}
