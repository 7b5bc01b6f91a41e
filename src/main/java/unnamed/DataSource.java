package unnamed;

/**
 * The attributes a ViewFactory creates its fragment from.
 */
public interface DataSource {
}
