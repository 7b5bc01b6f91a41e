/*
 * toString returns the label, so an adapter that shows items by toString displays the label while
 * getKey supplies the key.
 */
package unnamed;

/**
 * An age group of a hotel review: the key sent with the rating and the label the list shows.
 */
public class AgeTypeItem {
    public final String key;
    public final String label;

    public AgeTypeItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return label;
    }
}
