package com.androidnetworking.common;

/**
 * Stands in for Fast Android Networking's response type (library served by no registry): how
 * networking.NetworkRequest.parseResponse reads a body.
 */
public enum ResponseType {
    /** the body as a String (NetworkRequest.fetch) */
    STRING,
    /** the body as JSON read by Gson into the request's responseClass (ParsedRequestBuilder.parseAs) */
    PARSED
}
