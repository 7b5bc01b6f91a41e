package unnamed;

import java.util.Hashtable;

/**
 * Parses a tab separated text: the first element is the name, the following
 * elements are key/value pairs. Pairs with an empty key or value are skipped.
 */
public final class TabSeparatedParams {
    public String name;
    public Hashtable<String, String> params = new Hashtable<>();

    public TabSeparatedParams(String adText) {
        // "a\tk\tv" yields name "a" and {k=v}. An empty first element leaves name null, and split
        // drops trailing empty elements.
        String[] elements = adText.split("\t");
        if (elements.length > 0 && elements[0].length() > 0) {
            name = elements[0];
        }
        int i = 1; // skip the name
        // A final key without a value is ignored. Keys are stored untrimmed, and a repeated key
        // keeps its last value.
        while (i < elements.length && i + 1 < elements.length) {
            if (elements[i].trim().length() > 0 && elements[i + 1].trim().length() > 0)
                params.put(elements[i], elements[i + 1]);
            i = i + 2;
        }
    }

    public Hashtable<String, String> getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

}
