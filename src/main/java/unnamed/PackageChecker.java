/*
 * Takes a package name and answers true when that app is installed.
 */
package unnamed;

/**
 * Tells whether an app is installed on the device.
 */
public interface PackageChecker {
    boolean isInstalled(String packageName);
}
