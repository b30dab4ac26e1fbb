/*
 * Gson envelope whose JSON array under key data is decoded into StickerResponse items, alongside
 * the fields inherited from BaseResponse.
 */
package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StickerGroupResponse extends BaseResponse {

    @SerializedName("data")
    private List<StickerResponse> stickerList;

    public List<StickerResponse> getStickerList() {
        return stickerList;
    }

    public void setStickerList(List<StickerResponse> stickerList) {
        this.stickerList = stickerList;
    }
}
