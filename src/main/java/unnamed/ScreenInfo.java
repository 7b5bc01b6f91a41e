/*
 * A mutable pair with setters: both fields are null until set, and each setter replaces the value
 * without any check.
 */
package unnamed;

/**
 * The app's name and version as hits report them.
 */
public final class ScreenInfo {
    public String name;
    public String version;

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
