/*
 * Looks for three test runner classes once and caches the answer in testMode, under the class
 * lock.
 */
package unnamed;

/**
 * Tells whether the app runs under a test runner, found by the runner's classes on the class path.
 */
public final class TestModeChecker {
    /**
     * Public and null until the first check; setting it beforehand makes isTestMode return that
     * value without looking for any class.
     */
    public static Boolean testMode;

    public static synchronized boolean isTestMode() {
        if (testMode == null) {
            testMode = isClassPresent("org.robolectric.RobolectricTestRunner")
                    || isClassPresent("androidx.test.espresso.Espresso")
                    || isClassPresent("org.junit.runner.JUnitCore");
        }
        return testMode;
    }

    public static boolean isClassPresent(String className) {
        try {
            // With initialize false the class is loaded without running its static initializers; a
            // LinkageError counts as absent, like a missing class.
            Class.forName(className, false, TestModeChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
