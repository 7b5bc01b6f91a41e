package unnamed;

/**
 * Told when a native app install ad has loaded.
 */
public interface AppInstallAdListener {
}
