package unnamed;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Leitura e escrita de valores no Firebase Realtime Database.
 */

public final class RemoteDatabaseHelper {
  /**
   * Developer mode overrides the endpoint; otherwise the fixed live URL is used.
   */
  public static String getDatabaseUrl () {
    if (AppFlags.developerMode) {
      // Retornar o endereço configurado nas opções de desenvolvedor
      return DevOptionsPreferences.getInstance ().getFirebaseDbEndpoint ();
    }
      // ou então retornar o endereço padrão do real-time database
    return "https://realtime-db-live.example/";
  }
  /**
   * Writes to the database that the introduction overlay was displayed.
   *
   * @param version The key under "functions/shortcut_introduction_overlay"
   */
  public static void writeIntroductionDisplayed (final int version) {
    // The method returns before the write finishes. Success and failure are only logged. If the
    // database cannot be created, the error is logged and nothing is written.
    getDatabase ().handle (database -> {
          database.getReference ()
                  .child ("functions/shortcut_introduction_overlay")
                  .child (String.valueOf (version))
                  .child ("introduction_displayed")
                  .setValue (true, (databaseError, databaseReference) -> {
                    if (databaseError == null) {
                      DebugLog.logDebug ("RemoteDatabase",
                              "Value written with success to path: " + databaseReference.toString ());
                    } else {
                      DebugLog.logError ("RemoteDatabase",
                              "Failed to write value for path: " + databaseReference.toString () + ". Error is: " + databaseError.getMessage ()
                                      + databaseError.getDetails ());
                    }
                  });
        }, e -> DebugLog.logError ("RemoteDatabase",
                                   "Failed to retrieve a value from the RealTime Database, " + e.getMessage ()));
  }

  /**
   * Obter o whitelist para Smart-Hotel do real-time database.
   *
   * @return the map filled by the listener with the entries found for the key
   */
  public static Map<String, String> getSmartHotelWhitelist (String key) {
    // The wait below blocks the caller for up to 6 seconds.
    MainThreadGuard.assertNotOnMainThread ();
    final CountDownLatch latch = new CountDownLatch (1);
    // This map is returned even on timeout or when creating the database fails. In those cases it
    // may be empty.
    final Map<String, String> val = new HashMap<> ();
    getDatabase ().handle (database -> {
      Dispatcher db =
          database.getReference ().child ("smarthotel_whitelist").child (key);
      WhitelistValueListener listener = new WhitelistValueListener (val, key, latch);
      db.addListener (listener);

      // Waits up to 6 seconds for the listener to receive the data
      try {
        // The await result is ignored. A timeout or an interrupt carries on with whatever val
        // holds.
        latch.await (6, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        e.printStackTrace ();
      }

      // The listener is removed after the wait, whether or not data arrived.
      db.removeListener (listener);
    }, e -> DebugLog.logError ("RemoteDatabase",
                               "Failed to get smart hotel map from the RealTime Database, " + e.getMessage ()));
    return val;
  }

  /**
   * Creates the database instance for the configured URL, or a failure holding the error if creation throws.
   *
   * @return handler with the database instance or the error
   */
  public static ResultPairHandler<RealtimeDatabase, RuntimeException> getDatabase () {
    // getInstance runs on every call. Only a RuntimeException is turned into a Failure.
    try {
      return new Success<> (RealtimeDatabase.getInstance (getDatabaseUrl ()));
    } catch (RuntimeException e) {
      return new Failure<> (e);
    }
  }


  /**
   * Reads the introduction overlay entry for the given key, waiting up to 6 minutes for the result.
   * @param key Key of the entry under "functions/shortcut_introduction_overlay"
   *
   * @return The two values set by the listener
   */
  public static Pair<Boolean, Boolean> getIntroductionDisplayed (final int key) {
    // This can block for up to 6 minutes, not seconds, so it must run off the main thread.
    MainThreadGuard.assertNotOnMainThread ();
    final CountDownLatch latch = new CountDownLatch (1);
    final Boolean[] results = new Boolean[2];
    getDatabase ().handle (database -> {
      database.getReference ()
              .child ("functions/shortcut_introduction_overlay")
              .child (String.valueOf (key))
              .addListener (new FeatureFlagListener (results, latch));
      try {
        latch.await (6, TimeUnit.MINUTES);
      } catch (InterruptedException e) {
        e.printStackTrace ();
      }
    }, e -> DebugLog.logError ("RemoteDatabase",
                               "Failed to retrieve a value from the RealTime Database, " + e.getMessage ()));

    // An element is null when the listener did not set it before the wait ended, or when creating
    // the database failed.
    return new Pair<> (results[0], results[1]);
  }
}
