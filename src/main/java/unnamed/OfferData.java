package unnamed;

/**
 * Offers as a request data holder (ProfileFields) lists them.
 */
public class OfferData {

    /**
     * One offer of the list.
     */
    public static class OfferItem {
    }
}
