/*
 * An immutable pair of name and version, set once in the constructor. The getters return the
 * fields unchanged, with no checks.
 */
package unnamed;

/**
 * The app name and version a tracker is configured with; null when not configured.
 */
public final class ScreenData {
    public final String name;
    public final String version;

    public ScreenData(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
