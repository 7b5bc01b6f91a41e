/*
 * getValue reads the shared KUa.projects map while holding the lock on KUa.class. It returns null
 * when no project is registered under the name or the project has no options. The two instance
 * methods only read the static AppFlags values, so every instance gives the same answers.
 */
package unnamed;

/**
 * The analytics and push settings of the app's Firebase projects: the sender of a project
 * registered with KUa, and whether analytics runs and collects data from the start, as the build
 * settings in AppFlags say.
 */
public class AnalyticsConfig {

    /**
     * The sender id of the project registered under that name, or null when none is.
     */
    public static String getValue(String projectName) {
        synchronized (KUa.class) {
            KUa project = KUa.projects.get(projectName);
            return project != null && project.options != null ? project.options.senderId : null;
        }
    }

    public boolean isAnalyticsEnabled() {
        return !AppFlags.disableTracking;
    }

    public boolean isDefaultDataCollectionEnabled() {
        return AppFlags.enabledByDefault;
    }
}
