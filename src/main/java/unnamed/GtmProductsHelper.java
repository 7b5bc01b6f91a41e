/*
 * Filters products against those already sent, keeping their order and matching by equals through
 * contains; each call returns a new list and leaves both inputs unchanged.
 */
package unnamed;

import com.garnolor.android.common.tracking.gtm.GTMProduct;

import java.util.ArrayList;

/**
 * Works out which products of a tracking event were not sent before.
 */
public class GtmProductsHelper {

    /**
     * The products not among those already sent, in their order; all of them when none were sent.
     */
    public ArrayList<GTMProduct> remainingProducts(ArrayList<GTMProduct> products, ArrayList<GTMProduct> alreadySent) {
        final ArrayList<GTMProduct> remaining = new ArrayList<>();
        // Null products give an empty list; duplicates survive, e.g. [A, B, A] minus [B] gives [A,
        // A].
        if (products == null) {
            return remaining;
        }
        for (GTMProduct product : products) {
            if (alreadySent == null || !alreadySent.contains(product)) {
                remaining.add(product);
            }
        }
        return remaining;
    }
}
