/*
 * Reads the JVM system property again on each call.
 */
package unnamed;

/**
 * Whether the app runs under test automation (system property "testAutomation"): the lists then
 * describe their rows in content descriptions that tests can read.
 */
public final class TestAutomation {

    private TestAutomation() {
    }

    public static boolean isEnabled() {
        // A missing property means "false"; only "true", in any letter case, turns it on.
        return Boolean.parseBoolean(System.getProperty("testAutomation", "false"));
    }
}
