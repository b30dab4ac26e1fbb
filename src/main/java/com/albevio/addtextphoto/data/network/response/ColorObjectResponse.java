/*
 * Gson wrapper that parses the data array into a list of ColorObject entries in mList, alongside
 * the urlRoot inherited from BaseResponse. mList is null when data is absent.
 */
package com.albevio.addtextphoto.data.network.response;

import com.albevio.addtextphoto.data.network.model.ColorObject;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ColorObjectResponse extends BaseResponse {

    @SerializedName("data")
    List<ColorObject> mList;

    public List<ColorObject> getList() {
        return mList;
    }

    public void setList(List<ColorObject> list) {
        mList = list;
    }

}
