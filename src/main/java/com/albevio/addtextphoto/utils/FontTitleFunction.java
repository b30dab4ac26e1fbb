/*
 * Maps a FontItem to its title, for use wherever a java.util.function.Function is expected.
 */
package com.albevio.addtextphoto.utils;

import com.albevio.addtextphoto.data.db.entity.FontItem;

import java.util.function.Function;

public final class FontTitleFunction implements Function<FontItem, String> {
    @Override
    public final String apply(FontItem item) {
        return item.getTitle();
    }
}
