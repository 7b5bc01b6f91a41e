package unnamed;

/**
 * A fragment that takes part when the hotel details hand on a result, e.g. an open availability
 * dialog that closes itself.
 */
public interface ActivityResultHandler {

    /**
     * True when the fragment handled the result, so the others need not.
     */
    boolean handleActivityResult();
}
