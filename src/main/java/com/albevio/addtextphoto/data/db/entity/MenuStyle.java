/*
 * Menu categories, each with a label string. ItemDownload.getStyle matches stored style strings
 * against these labels, ignoring case.
 */
package com.albevio.addtextphoto.data.db.entity;

import java.io.Serializable;

public enum MenuStyle implements Serializable {
    PREMIUM("Premium"),
    STICKER("Sticker"),
    FONT("Font"),
    ITEM_FONT("item_font");


    private String menu;

    MenuStyle(String menu) {
        this.menu = menu;
    }

    public String getMenu() {
        return menu;
    }
}
