/*
 * Adds nothing to StickerCallback, so implementers only need onStickerAction.
 */
package com.albevio.addtextphoto.ui.edit;

public interface ExtendedStickerCallback extends StickerCallback {
}
