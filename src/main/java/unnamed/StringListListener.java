package unnamed;

/**
 * Registered with a StringListProvider.
 */
public interface StringListListener {
}
