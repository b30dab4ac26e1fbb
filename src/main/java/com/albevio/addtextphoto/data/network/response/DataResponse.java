/*
 * Gson wrapper that maps the data array to GroupDataResponse groups, alongside the inherited
 * urlRoot. setGroupFont replaces that same list, and getGroupDataResponseList returns it, or null
 * when data is absent.
 */
package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataResponse extends BaseResponse {

    @SerializedName("data")
    private List<GroupDataResponse> groupDataResponseList;

    public List<GroupDataResponse> getGroupDataResponseList() {
        return groupDataResponseList;
    }

    public void setGroupFont(List<GroupDataResponse> groupDataResponseList) {
        this.groupDataResponseList = groupDataResponseList;
    }
}
