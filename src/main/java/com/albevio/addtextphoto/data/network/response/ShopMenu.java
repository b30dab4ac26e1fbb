/*
 * Carries one shop menu entry that Gson decodes from the JSON keys urlRequest, effectId, urlThumb
 * and effectName, and maps its effectName to a MenuStyle. Because it is Serializable, an instance
 * can be written out through Java serialization, while the getters and setters simply read and
 * write the four string fields.
 */
package com.albevio.addtextphoto.data.network.response;

import com.albevio.addtextphoto.data.db.entity.MenuStyle;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShopMenu implements Serializable {

    @SerializedName("urlRequest")
    String urlRequest;
    @SerializedName("effectId")
    String effectId;
    @SerializedName("urlThumb")
    String urlThumb;
    @SerializedName("effectName")
    String effectName;

    /**
     * Compares effectName with the menu string of STICKER first, then FONT, ignoring case; the
     * first match is returned and any other name yields null, so callers must handle a missing
     * style.
     */
    public MenuStyle getMenuStyle() {
        if (effectName.equalsIgnoreCase(MenuStyle.STICKER.getMenu())) {
            return MenuStyle.STICKER;
        } else if (effectName.equalsIgnoreCase(MenuStyle.FONT.getMenu())) {
            return MenuStyle.FONT;
        } else {
            return null;
        }

    }

    public String getEffectId() {
        return effectId;
    }

    public String getEffectName() {
        return effectName;
    }

    public String getUrlRequest() {
        return urlRequest;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public void setUrlRequest(String urlRequest) {
        this.urlRequest = urlRequest;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }
}
