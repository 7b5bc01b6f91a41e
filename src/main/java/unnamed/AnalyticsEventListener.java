package unnamed;

import android.os.Bundle;

/**
 * A listener for logged events.
 */
public interface AnalyticsEventListener {
  /**
   * Logs a new event.
   */
  void logEvent(String operation, String eventName, Bundle params, long timestamp);
}
