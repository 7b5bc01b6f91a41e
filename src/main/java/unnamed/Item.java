/*
 * Keeps its own copies of id and label beside the SDK parent's. The nested ItemKey equals a plain
 * ItemKey with the same name, because equality tests only the base class and the name.
 */
package unnamed;

/**
 * An item of the SDK's analytics (see com.ad4screen.sdk.analytics.Item), with the key its list is
 * kept under.
 */
public class Item extends com.ad4screen.sdk.analytics.Item {

    public static class ItemKey extends unnamed.ItemKey {
        public ItemKey(String name) {
            super(name);
        }
    }

    public final String id;
    public final String label;

    public Item(String id, String label) {
        super(id, label);
        this.id = id;
        this.label = label;
    }
}
