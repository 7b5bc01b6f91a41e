/*
 * Two holders for fonts in the resources. FontInfo describes one file with its name, weight,
 * italic flag and resource id. FontRequest groups a family's files as an array.
 * FontInfoWeightMatcher reads weight and italic from FontInfo for the font matcher.
 */
package unnamed;

/**
 * Font families declared in the app's resources.
 */
public class FontResources {

    /**
     * One font file of a family: its resource, file name, weight (400 normal, 700 bold) and
     * whether it is italic.
     */
    public static class FontInfo {
        public final String fileName;
        public final int weight;
        public final boolean italic;
        public final int resourceId;

        public FontInfo(String fileName, int weight, boolean italic, int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.resourceId = resourceId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getResourceId() {
            return resourceId;
        }
    }

    /**
     * The font files of one family.
     */
    public static class FontRequest {
        public final FontInfo[] entries;

        public FontRequest(FontInfo[] entries) {
            // The array is stored as passed, not copied, so later changes the caller makes to it
            // show through getEntries.
            this.entries = entries;
        }

        public FontInfo[] getEntries() {
            return entries;
        }
    }
}
