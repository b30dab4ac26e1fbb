package com.albevio.addtextphoto.ui.main;

/** Intent extra keys of the home screen's sticker rows. */
public final class IntentExtra {
    /** The sticker group (Parcelable GroupSticker) DetailPackageToBuyActivity shows. */
    public static final String EXTRA_ITEM_STICKER_GROUP = "com.albevio.addtextphotoEXTRA_GROUP_STICKER";

    private IntentExtra() {
    }
}
