package com.fenrofen.photosdk.assets;

import com.fenrofen.photosdk.R;

import java.util.Arrays;
import java.util.List;

/** The built-in sticker categories. */
public final class AssetsUtils {
    private AssetsUtils() {
    }

    public static List<StickerAssetEntity> initStickerPager() {
        return Arrays.asList(
                new StickerAssetEntity(R.drawable.sdk_sticker_cate_shapes,
                        R.drawable.sdk_sticker_circle_red, R.drawable.sdk_sticker_circle_blue,
                        R.drawable.sdk_sticker_round_green),
                new StickerAssetEntity(R.drawable.sdk_sticker_cate_marks,
                        R.drawable.sdk_sticker_rect_yellow, R.drawable.sdk_sticker_round_purple));
    }
}
