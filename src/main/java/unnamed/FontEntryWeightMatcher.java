/*
 * Adapter that lets the generic font matcher read weight and italic from provider entries. Both
 * methods delegate to the entry's own getters, unchanged and with no defaulting.
 */
package unnamed;

/**
 * Gives the font matcher the weight and style of a provider's font file.
 */
public class FontEntryWeightMatcher implements FontMatcher.WeightedItem<FontContract.FontEntry> {
    public final FontMatcher matcher;

    public FontEntryWeightMatcher(FontMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public int getWeight(FontContract.FontEntry item) {
        return item.getWeight();
    }

    @Override
    public boolean isItalic(FontContract.FontEntry item) {
        return item.isItalic();
    }
}
