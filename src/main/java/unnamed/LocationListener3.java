/*
 * Two overloads named a receive the Play services location results and the availability changes.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Told the locations that arrive and whether locations are available.
 */
public interface LocationListener3 {
    void a(LocationResult result);

    void a(LocationAvailability availability);
}
