/*
 * forPackage and of both make a new instance holding the name unchecked; with no equals of its
 * own, two scopes of the same package are not equal.
 */
package unnamed;

/**
 * The package whose flags a flag factory makes.
 */
public final class PackageScope {
    public final String packageName;

    public PackageScope(String packageName) {
        this.packageName = packageName;
    }

    public static PackageScope forPackage(String packageName) {
        return new PackageScope(packageName);
    }

    public static PackageScope of(String packageName) {
        return forPackage(packageName);
    }
}
