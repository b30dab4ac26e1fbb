/*
 * Image-use modes, each carrying a number that getValue returns. For these four constants the
 * number equals ordinal().
 */
package com.albevio.addtextphoto.utils;

import java.io.Serializable;

public enum OptionImage implements Serializable {
    FOR_ADD_TEXT(0), FOR_EDIT(1), FOR_UPDATE_BACKGROUND(2), FOR_SPIRAL(3);
    int value;

    OptionImage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
