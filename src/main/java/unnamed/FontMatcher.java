/*
 * Picks the font entry closest to a requested style and builds a Typeface from it. Provider
 * entries are opened as content streams and resource fonts are read from Resources. Both are
 * copied into a temporary cache file that Typeface.createFromFile loads, and the file is deleted
 * whether or not loading succeeds. Every failure path, from no temp file to a failed copy, an
 * IOException or a RuntimeException, returns null instead of throwing. Resource-based requests are
 * handed to ResourceFontLoader after selection.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FontMatcher
{
    // Bit 0 of the style asks for bold (700) instead of normal (400), bit 1 asks for italic;
    // the item with the smallest weight distance wins, a style mismatch only breaks ties.
    public static <T> T selectBestMatch(final T[] items, final int style, final WeightedItem<T> matcher) {
        final int targetWeight = ((style & 0x1) == 0x0) ? 400 : 700;
        final boolean italic = (style & 0x2) != 0x0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (final T item : items) {
            // Doubling the weight gap keeps an italic mismatch, worth 1, from ever outweighing a
            // real weight difference. For style 1 (bold, upright), an italic 600 scores 100*2+1 =
            // 201, while an upright 700 scores 0 and wins.
            final int score = Math.abs(matcher.getWeight(item) - targetWeight) * 2 + ((matcher.isItalic(item) == italic) ? 0 : 1);
            // The strict comparison keeps the earlier item among equal scores; an empty array
            // leaves best null.
            if (best == null || bestScore > score) {
                best = item;
                bestScore = score;
            }
        }
        return best;
    }
    
    public FontContract.FontEntry selectBestEntry(final FontContract.FontEntry[] entries, final int style) {
        return selectBestMatch(entries, style, new FontEntryWeightMatcher(this));
    }
    
    public Typeface createTypefaceFromStream(final Context context, final InputStream inputStream) {
        final File file = FontCacheFiles.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontCacheFiles.copyToFile(file, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        }
        catch (RuntimeException ex) {
            return null;
        }
        finally {
            // The temp file is deleted on every path, including after a successful load.
            file.delete();
        }
    }
    
    public Typeface createTypefaceFromEntries(final Context context, final CancellationSignal cancellationSignal, final FontContract.FontEntry[] entries, final int style) {
        // Guards the empty case, where selectBestEntry would return null and getUri would then
        // fail.
        if (entries.length < 1) {
            return null;
        }
        final FontContract.FontEntry bestEntry = this.selectBestEntry(entries, style);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(bestEntry.getUri());
            return this.createTypefaceFromStream(context, inputStream);
        }
        catch (IOException ex) {
            return null;
        }
        finally {
            // The stream is closed on every path, whether the typeface was built, creation
            // returned null or opening threw.
            FontCacheFiles.closeQuietly(inputStream);
        }
    }
    
    public final FontResources.FontInfo selectBestFontInfo(final FontResources.FontRequest fontRequest, final int style) {
        return selectBestMatch(fontRequest.getEntries(), style, new FontInfoWeightMatcher(this));
    }
    
    public Typeface createTypefaceFromRequest(final Context context, final FontResources.FontRequest fontRequest, final Resources resources, final int style) {
        final FontResources.FontInfo bestFontInfo = this.selectBestFontInfo(fontRequest, style);
        // Null here means the request had no entries to choose from.
        if (bestFontInfo == null) {
            return null;
        }
        return ResourceFontLoader.loadFromResourceFile(context, resources, bestFontInfo.getResourceId(), bestFontInfo.getFileName(), style);
    }
    
    public Typeface createTypefaceFromResource(final Context context, final Resources resources, final int resourceId, final String path, final int style) {
        final File file = FontCacheFiles.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontCacheFiles.copyToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        }
        catch (RuntimeException ex) {
            return null;
        }
        finally {
            file.delete();
        }
    }
    
    /**
     * Lets selectBestMatch score any item type by asking the matcher for its weight and italic
     * flag.
     */
    interface WeightedItem<T>
    {
        int getWeight(T item);
        
        boolean isItalic(final T item);
    }
}
