/*
 * Loads typefaces from the assets "fonts" folder once per name and shares them through a static
 * map. Every read and write of the map happens under the map's own lock.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public final class FontCache {
    public static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    public static Typeface loadTypeface(Context context, String fontName) {
        synchronized (cache) {
            if (!cache.containsKey(fontName)) {
                try {
                    // A name such as a.ttf is read from fonts/a.ttf. If loading throws, null is
                    // returned and nothing is cached, so the next call tries again.
                    Typeface typeface = Typeface.createFromAsset(
                            context.getAssets(),
                            String.format("fonts/%s", fontName));
                    cache.put(fontName, typeface);
                    return typeface;
                } catch (RuntimeException e) {
                    return null;
                }
            }
            // A cached name always has a non-null entry here, because only successful loads are
            // put into the map.
            return cache.getOrDefault(fontName, null);
        }
    }
}
