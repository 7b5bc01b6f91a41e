package unnamed;

/**
 * Holds the views an ad renders into.
 */
public interface AdViewHolder {
}
