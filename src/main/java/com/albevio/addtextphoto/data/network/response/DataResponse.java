package com.albevio.addtextphoto.data.network.response;

import java.util.List;

import q9.b_2;

/**
 * setGroupFont is the setter for groupDataResponseList despite its name. The list is null when
 * unset.
 */
public class DataResponse extends BaseResponse {

    @b_2("data")
    private List<GroupDataResponse> groupDataResponseList;

    public List<GroupDataResponse> getGroupDataResponseList() {
        return groupDataResponseList;
    }

    public void setGroupFont(List<GroupDataResponse> groupDataResponseList) {
        this.groupDataResponseList = groupDataResponseList;
    }
}
