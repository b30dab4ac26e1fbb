package ui;

import android.content.Context;
import android.graphics.Typeface;

import collection.SimpleMap;

public final class FontCache {
    public static final SimpleMap<String, Typeface> cache = new SimpleMap<>();

    public static Typeface loadTypeface(Context context, String fontName) {
        // The lock spans both the check and the load, so concurrent callers load each font only
        // once.
        synchronized (cache) {
            if (!cache.containsKey(fontName)) {
                try {
                    Typeface typeface = Typeface.createFromAsset(
                            context.getAssets(),
                            String.format("fonts/%s", fontName));
                    cache.put(fontName, typeface);
                    return typeface;
                } catch (RuntimeException e) {
                    // A font that fails to load returns null and is not cached, so the next call
                    // tries again.
                    return null;
                }
            }
            return cache.getOrDefault(fontName, null);
        }
    }
}
