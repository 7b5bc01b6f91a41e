package unnamed;

/**
 * What a view-binder activity hands to its navigation base in configure() before the base setup
 * runs.
 */
public interface ActivityConfig {
}
