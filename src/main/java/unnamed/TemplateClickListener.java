package unnamed;

/**
 * Told of clicks on a native custom template ad.
 */
public interface TemplateClickListener {
}
