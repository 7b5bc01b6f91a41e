/*
 * Builds a CloseToHotelNotifier from the given dependencies, casting the untyped builder to
 * NotificationBuilder2, so any other builder type throws ClassCastException.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationFactory {
	
	public static CloseToHotelNotifier create(Context context, Config config, NotificationManager notificationManager, Object builder, Scheduler scheduler, BookingTrackingHelper bookingTrackingHelper) {
		return new CloseToHotelNotifier(context, config, notificationManager, (NotificationBuilder2) builder, scheduler, bookingTrackingHelper);
	}

}
