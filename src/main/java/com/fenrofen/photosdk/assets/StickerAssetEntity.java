package com.fenrofen.photosdk.assets;

/** A sticker category: its tab icon and its stickers (drawable resources). */
public class StickerAssetEntity {
    public final int stickerCateDrawable;
    public final int[] stickers;

    public StickerAssetEntity(int stickerCateDrawable, int... stickers) {
        this.stickerCateDrawable = stickerCateDrawable;
        this.stickers = stickers;
    }
}
