/*
 * Tells test hooks whether to answer, using the debug build flag.
 */
package unnamed;

/**
 * Test hooks (such as the loyalty programs' locale switch) answer only in debug builds.
 */
public final class MockSettings {

    private MockSettings() {
    }

    public static boolean isMockEnabled() {
        return AppFlags.debugBuild;
    }
}
