package com.albevio.addtextphoto.data.db.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.albevio.addtextphoto.data.db.entity.Sticker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ConvertersTest {

    @Test
    public void nullStaysNullBothWays() {
        assertNull(Converters.toJson(null));
        assertNull(Converters.fromTimestamp(null));
        assertNull(Converters.toTimestamp(null));
        assertNull(FontConvert.fromJson(null));
        assertNull(FontItemConvert.fromJson(null));
        assertNull(ItemColorConvert.fromJson(null));
        assertNull(ItemIntegerConter.fromJson(null));
        assertNull(ItemStickerConvert.fromJson(null));
        assertNull(QuotesConvert.fromJson(null));
    }

    @Test
    public void valuesRoundTrip() {
        ArrayList<Sticker> stickers = new ArrayList<>(Arrays.asList(new Sticker("heart", "/s/heart.png", "z", true, false, "u", true)));
        ArrayList<Sticker> back = ItemStickerConvert.fromJson(Converters.toJson(stickers));
        assertEquals("heart", back.get(0).getName());
        assertEquals("u", back.get(0).getUrlPreview());
        assertEquals(Arrays.asList(1, 20), ItemIntegerConter.fromJson(Converters.toJson(Arrays.asList(1, 20))));
        assertEquals(Arrays.asList("#FFFFFF"), ItemColorConvert.fromJson("[\"#FFFFFF\"]"));
        assertEquals(new Date(1234L), Converters.fromTimestamp(Converters.toTimestamp(new Date(1234L))));
    }
}
