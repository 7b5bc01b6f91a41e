/*
 * Caches the typefaces that one shared FontMatcher makes, in a process-wide LRU cache of 16
 * entries keyed by resource id, file name and style.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

/**
 * Typefaces made from font files in the resources, kept once made.
 */
public final class ResourceFontLoader {
    public static final FontMatcher matcher = new FontMatcher();
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * The typeface of the font resource in the given style, or null when it can't be made.
     */
    public static Typeface loadFromResourceFile(Context context, Resources resources, int resourceId, String fileName, int style) {
        // For example, id 5, file "a.ttf" and style 1 give the key "5-a.ttf-1", so the same font
        // in another style is cached separately.
        String key = resourceId + "-" + fileName + "-" + style;
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            typeface = matcher.createTypefaceFromResource(context, resources, resourceId, fileName, style);
            // A failed creation isn't cached, so the next call tries again.
            if (typeface != null) {
                cache.put(key, typeface);
            }
        }
        return typeface;
    }
}
