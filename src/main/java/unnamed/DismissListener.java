package unnamed;

/**
 * Told when a view is dismissed.
 */
public interface DismissListener {
    void onDismissed();
}
