package com.androidnetworking.error;

import okhttp3.Response;

/**
 * Stands in for Fast Android Networking's ANError (com.androidnetworking, served by no registry):
 * the error a request delivers, with the HTTP code (0 when no answer came), a detail word and the
 * server's body.
 */
public class ANError extends Exception {
    private int errorCode;
    private String errorDetail;
    private String errorBody;
    private Response response;

    public ANError(Throwable cause) {
        super(cause);
    }

    /** An answer with an error status; logging.ResponseLogger.logError fills in code, detail and body. */
    public ANError(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }
}
