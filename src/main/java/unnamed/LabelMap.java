/*
 * Maps label names to labels and keeps insertion order, optionally with a scanner stored beside
 * them.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * The labels of one class section by name, in the order they were found.
 */
public class LabelMap extends LinkedHashMap<String, Label> {
    public final TypeScanner policy;

    public LabelMap() {
        // Without an argument the policy is null.
        this(null);
    }

    public LabelMap(TypeScanner policy) {
        this.policy = policy;
    }
}
