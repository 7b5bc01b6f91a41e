package unnamed;

/**
 * Told of custom clicks on a native ad.
 */
public interface OnCustomClickListener {
}
