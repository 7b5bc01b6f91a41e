/*
 * Read-only view of a location reading: its accuracy, fix, time, mock flag, status and providers.
 */
package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface LocationState {

  int getAccuracy();

  boolean hasFix();

  Date getTimestamp();

  boolean isMock();

  Location getLocation();

  int getStatus();

  Set<String> getProviders();

}
