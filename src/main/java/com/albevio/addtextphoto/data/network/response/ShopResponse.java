/*
 * Gson envelope for the shop request: the JSON array under key data becomes the list of ShopMenu
 * entries, beside whatever BaseResponse decodes.
 */
package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShopResponse extends BaseResponse {
    @SerializedName("data")
    List<ShopMenu> list;

    public List<ShopMenu> getList() {
        return list;
    }

    public void setList(List<ShopMenu> list) {
        this.list = list;
    }
}
