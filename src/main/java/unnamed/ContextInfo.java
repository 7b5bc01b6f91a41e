/*
 * Immutable snapshot made by ContextInfoBuilder. Width and height are pixels from the display
 * metrics, and density is their scale factor. versionCode is 0 when the package info could not be
 * read.
 */
package unnamed;

/**
 * What the ads SDK knows of a context: its package, version and screen.
 */
public final class ContextInfo {
    public final String packageName;
    public final int versionCode;
    public final int screenWidth;
    public final int screenHeight;
    public final float density;

    public ContextInfo(String packageName, int versionCode, int screenWidth, int screenHeight, float density) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
    }
}
