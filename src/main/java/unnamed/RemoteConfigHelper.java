package unnamed;

import android.annotation.SuppressLint;

import com.garnolor.android.common.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@SuppressLint("StaticFieldLeak")
public final class RemoteConfigHelper {

    /**
     * Cache expiration time in seconds to avoid unnecessary calls to the remote
     * config server.
     */
    public static final long cacheExpirationSeconds = TimeUnit.HOURS.toSeconds(6);

    /**
     * The instance to Firebase Remote Config.
     */
    public static FirebaseRemoteConfig remoteConfig;

    /**
     * Fetch / activate the remote config values from the server, but wait at most the given timeout.
     * <p>
     * Same as {@link RemoteConfigHelper#fetchAndActivate(long, java.util.concurrent.TimeUnit, boolean)} but with fixed forced value.
     *
     * @param timeout  The timeout for fetching the remote config values
     * @param timeUnit {@link java.util.concurrent.TimeUnit}
     */
    public static void fetchWithTimeout(long timeout, TimeUnit timeUnit) {
        fetch(timeout, timeUnit);
    }

    /**
     * Fetch the remote config values based on the default cache expiration time
     * <p>
     * Same as {@link RemoteConfigHelper#fetchAndActivate(long, java.util.concurrent.TimeUnit, boolean)} but with fixed forced value.
     *
     * @param timeout  The timeout for fetching the remote config values
     * @param timeUnit TimeUnit for the timeout
     */
    public static void fetch(long timeout, TimeUnit timeUnit) {
        fetchAndActivate(timeout, timeUnit, false);
    }

    /**
     * Fetch / activate the remote config values from the server, but wait at most the given timeout.
     *
     * @param timeout  The timeout for fetching the remote config values
     * @param timeUnit {@link java.util.concurrent.TimeUnit}
     * @param forced   whether fetching shall be forced or use the normal configured expiration time
     */
    public static void fetchAndActivate(long timeout, TimeUnit timeUnit, boolean forced) {
        // The first call sets up the instance. Settings and defaults are applied only here.
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();

            // Enable developer mode depending on the app flag.
            FirebaseRemoteConfigSettings remoteConfigSettings =
                    new FirebaseRemoteConfigSettings.Builder()
                            .setDeveloperModeEnabled(AppFlags.DEBUG)
                            .build();

            remoteConfig.setConfigSettings(remoteConfigSettings);

            // Set default Remote Config parameter values.
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
        }

        final long cacheExpiration;
        if (forced) {
            // Zero bypasses the cache. Otherwise developer mode uses 30 s and normal mode 6 h
            // (21600 s).
            cacheExpiration = 0L;
        } else {
            cacheExpiration = remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 30L : cacheExpirationSeconds;
        }

        // Stored negated, so adding the current time later gives elapsed ms. For example, -1000
        // plus 1250 is 250.
        final long startTime = -System.currentTimeMillis();
        final Task<Void> task = remoteConfig.fetch(cacheExpiration);
        try {
            // Wait failures, including a timeout, are only logged. Execution goes on to inspect
            // the task.
            Tasks.await(task, timeout, timeUnit);
        } catch (final ExecutionException | InterruptedException | TimeoutException exception) {
            DebugLog.logErrorWithThrowable("RemoteConfig", "Exception during fetching of remote config", exception);
        }
        final long elapsedTime = startTime + System.currentTimeMillis();
        // The task's own failure is logged separately from any wait failure.
        final Exception exception = task.getException();
        if (exception != null) {
            DebugLog.logErrorWithThrowable("RemoteConfig", "Exception in fetched remote config", exception);
        }

        // After a timeout the task has not succeeded, so activation is skipped.
        if (task.isSuccessful()) {
            DebugLog.logVerbose("RemoteConfig", String.format(Locale.getDefault(),
                            "Remote config successfully fetched in %d ms", elapsedTime));
            // A false result from activation is only logged.
            if (!remoteConfig.activateFetched()) {
                DebugLog.logWarning("RemoteConfig",
                        "Activation of remote config failed");
            }
        } else {
            DebugLog.logError("RemoteConfig",
                    "Unsuccessful fetching of remote config");
        }
    }

    /**
     * Force calling the remote config server to fetch all values an blocks
     * until either the fetching is finished or a timeout occurs.
     */
    public static void forceFetch() {
        // Blocks the caller for up to 10 minutes.
        fetchAndActivate(10, TimeUnit.MINUTES, true);
    }

    /**
     * Return a specific remote config boolean value
     *
     * @param key The key for the remote config boolean value to retrieve
     * @return boolean config value
     */
    public static boolean getBoolean(String key) {
        // Fetch blocks for up to 10 s, so getters must not run on the main thread. Each call
        // relies on the cache expiration to avoid hitting the server.
        MainThreadGuard.assertNotOnMainThread();
        fetch(10, TimeUnit.SECONDS);

        return remoteConfig.getBoolean(key);
    }

    /**
     * Return a specific remote config string value
     *
     * @param key The key for the remote config string value to retrieve
     * @return string config value
     */
    public static String getString(String key) {
        MainThreadGuard.assertNotOnMainThread();
        fetch(10, TimeUnit.SECONDS);

        return remoteConfig.getString(key);
    }

    /**
     * Return a specific remote config list of strings value
     *
     * @param key The key for the remote config string value to retrieve
     * @return the comma separated config value split into a list
     */
    public static List<String> getStringList(String key) {
        MainThreadGuard.assertNotOnMainThread();
        fetch(10, TimeUnit.SECONDS);

        // Splits on commas and drops surrounding spaces, so "a , b,c" gives [a, b, c]. The
        // returned list has a fixed size.
        return Arrays.asList(remoteConfig.getString(key).split("\\s*,\\s*"));
    }

    public static List<String> getCsvList(String key) {
        return getStringList(key);
    }

    /**
     * Return all remote config values as a map, where the key equals the
     * remote config key and the value represents the actual remote config
     * value
     *
     * @return Map of string to string containing all remote config values. Remote config
     * keys are keys of the map. If no remote config values exists, an empty map is
     * returned.
     */
    public static Map<String, String> getAllValues() {
        // Fetches only when not yet set up. Unlike the other getters, there is no main-thread
        // check.
        if (remoteConfig == null) {
            fetch(10, TimeUnit.SECONDS);
        }

        Map<String, String> remoteConfigValues = new HashMap<>();
        // An empty prefix matches every key.
        for (String key : remoteConfig.getKeysByPrefix("")) {
            remoteConfigValues.put(key, remoteConfig.getString(key));
        }
        return remoteConfigValues;
    }
}
