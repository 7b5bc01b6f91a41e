/*
 * One static SparseArray, filled once when the class loads; the class is never instantiated, and
 * SparseArray.get gives null for keys other than 0, 1 and 2.
 */
package unnamed;

import android.util.SparseArray;

/**
 * The user affiliation that page-view tracking reports for an account type: 0 a private and 1 a
 * business account, 2 a user signed in for a corporate client. Other types have no code.
 */
public final class OmnitureCodes {
    public static final SparseArray<String> codes = new SparseArray<>();

    static {
        codes.put(0, "private");
        codes.put(1, "business");
        codes.put(2, "corporate");
    }

    private OmnitureCodes() {
    }
}
