/*
 * Enum of three lowercase constants; name() returns photo, vector or illustration exactly as
 * written.
 */
package com.albevio.addtextphoto.data.network.model;

public enum PixabayImageType {
    photo,
    vector,
    illustration
}
