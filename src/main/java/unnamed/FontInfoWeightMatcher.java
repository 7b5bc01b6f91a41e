/*
 * Adapter that lets the generic font matcher read weight and italic from font files in the
 * resources. Both methods delegate to the item's own getters, unchanged and with no defaulting.
 */
package unnamed;

/**
 * Gives the font matcher the weight and style of a font file from the resources.
 */
public class FontInfoWeightMatcher implements FontMatcher.WeightedItem<FontResources.FontInfo> {
    public final FontMatcher matcher;

    public FontInfoWeightMatcher(FontMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public int getWeight(FontResources.FontInfo item) {
        return item.getWeight();
    }

    @Override
    public boolean isItalic(FontResources.FontInfo item) {
        return item.isItalic();
    }
}
