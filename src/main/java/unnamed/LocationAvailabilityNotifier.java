/*
 * Delivers one stored LocationAvailability to a listener through ListenerHolder.Notifier by
 * casting the listener to LocationListener3 and calling its a method. A failed notification does
 * nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {

  public final LocationAvailability availability;

  /**
   * The adapter argument is not kept; only the availability is stored.
   */
  public LocationAvailabilityNotifier(LocationCallbackAdapter locationCallbackAdapter,
      LocationAvailability availability) {
    this.availability = availability;
  }

  @Override
  public final void notifyListener(Object listener) {
    ((LocationListener3) listener).a(availability);
  }

  @Override
  public final void onNotifyListenerFailed() {

  }
}
