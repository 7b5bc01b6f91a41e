package unnamed;

/**
 * A view that shows an expanded or a collapsed form.
 */
public interface ExpandableView {
}
