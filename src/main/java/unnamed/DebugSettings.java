/*
 * Exposes AppFlags.debugToolsEnabled as a static query; it is read on every call.
 */
package unnamed;

/**
 * Whether the app's debug tools (such as switching the SOAP endpoint by broadcast) are on.
 */
public final class DebugSettings {

    private DebugSettings() {
    }

    public static boolean isEnabled() {
        return AppFlags.debugToolsEnabled;
    }
}
