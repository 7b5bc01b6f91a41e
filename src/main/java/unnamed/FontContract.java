/*
 * Holds FontEntry, an immutable record of one provider font file. FontEntryWeightMatcher reads its
 * weight and italic flag for the font matcher.
 */
package unnamed;

import android.net.Uri;

/**
 * Fonts that a font provider offers.
 */
public class FontContract {

    /**
     * One font file of a provider: where to read it, its weight (400 normal, 700 bold) and
     * whether it is italic.
     */
    public static class FontEntry {
        public final Uri uri;
        public final int weight;
        public final boolean italic;

        public FontEntry(Uri uri, int weight, boolean italic) {
            this.uri = uri;
            this.weight = weight;
            this.italic = italic;
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
