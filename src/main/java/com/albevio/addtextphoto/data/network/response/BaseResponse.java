package com.albevio.addtextphoto.data.network.response;

import q9.b_2;

/**
 * Base for the response types here. urlRoot is shared by every subclass.
 */
public abstract class BaseResponse {
    @b_2("urlRoot")
    private String urlRoot;

    public String getUrlRoot() {
        return urlRoot;
    }

    public void setUrlRoot(String urlRoot) {
        this.urlRoot = urlRoot;
    }
}
