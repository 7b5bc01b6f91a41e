package unnamed;

/**
 * Version information that a remote ad host sends.
 */
public interface VersionInfo {
}
