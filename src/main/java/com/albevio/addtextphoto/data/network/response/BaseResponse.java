/*
 * Abstract base that gives each subclass response the urlRoot string, which Gson binds from the
 * JSON key urlRoot.
 */
package com.albevio.addtextphoto.data.network.response;

import com.google.gson.annotations.SerializedName;

public abstract class BaseResponse {
    @SerializedName("urlRoot")
    private String urlRoot;

    public String getUrlRoot() {
        return urlRoot;
    }

    public void setUrlRoot(String urlRoot) {
        this.urlRoot = urlRoot;
    }
}
