/*
 * The name becomes the Pair's first and the value its second.
 */
package unnamed;

import android.util.Pair;

/**
 * A named parameter added to a url.
 */
public class Param extends Pair<String, String> {
    public Param(String name, String value) {
        super(name, value);
    }
}
