/*
 * Shows a notification for a hotel reservation. showNotification logs a tracking event and starts
 * a background task, which builds the notification with createNotification, posts it through the
 * NotificationManager and records it in the NotificationBuilder2 store. The notification opens the
 * reservation details on top of SideMenuActivity and offers details and hotline actions. It also
 * carries a wearable extension with a navigation action. The posted id and most pending-intent
 * request codes come from the reservation id's hashCode.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.garnolor.android.R;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;

import java.lang.ref.WeakReference;

public class CloseToHotelNotifier {

	public final Context context;
	public final Scheduler imageLoader;
	public final NotificationManager notificationManager;
	public final NotificationBuilder2 notificationStore;
	public final Config intentFactory;
	public final BookingTrackingHelper tracker;

	public CloseToHotelNotifier(final Context context,
			final Config intentFactory,
			final NotificationManager notificationManager,
			final NotificationBuilder2 notificationStore,
			final Scheduler imageLoader,
			final BookingTrackingHelper tracker) {
		super();
		this.context = context;
		this.imageLoader = imageLoader;
		this.notificationManager = notificationManager;
		this.notificationStore = notificationStore;
		this.intentFactory = intentFactory;
		this.tracker = tracker;
	}

	public void showNotification(final HotelReservation booking) {
		// The event is recorded before the task runs, so it is logged even when createNotification
		// later returns null and nothing is shown.
		tracker.trackEvent("Notification - Close to Hotel", 0, "View Notification");
		// Image loading and bitmap decoding run in doInBackground, off the calling thread.
		new NotificationTask( this, booking ).execute( new Void[0] );
	}

	public static NotificationEntry createNotificationFor(final CloseToHotelNotifier notifier, final HotelReservation booking) {
		return notifier.createNotification(booking);
	}

	public static NotificationBuilder2 getNotificationStore(final CloseToHotelNotifier notifier) {
		return notifier.notificationStore;
	}

	public static NotificationManager getNotificationManager(final CloseToHotelNotifier notifier) {
		return notifier.notificationManager;
	}

	public final NotificationEntry createNotification(final HotelReservation booking) {
		// A null result makes the task skip both posting and storing.
		if (context == null || booking == null) {
			return null;
		}

		Bitmap hotelImage = null;

		if (!TextUtils.isEmpty(booking.getHotelImageUrl())) {
			hotelImage = imageLoader.loadBitmap(booking.getHotelImageUrl());
		}

		// Covers both an empty image URL and a load that returned null by falling back to the
		// bundled logo.
		if (hotelImage == null) {
			hotelImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_hrs_logo);
		}

		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "geofence_notification_channel_id");
		builder.setSmallIcon(R.drawable.ic_reservation_notification);
		builder.setContentTitle(booking.getHotelName());
		builder.setContentText((CharSequence) context.getString(R.string.Notification_Geo_Booking_Message));
		builder.setLargeIcon(hotelImage);

		// The back stack is built bottom to top: SideMenuActivity's manifest parents and
		// SideMenuActivity itself, then the detail activity's parents and the detail intent, so
		// Back from the details leads toward the side menu.
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(SideMenuActivity.class);
		stackBuilder.addNextIntent(new Intent(context, SideMenuActivity.class));
		stackBuilder.addParentStack(JoloReservationInformationActivity.class);
		final Intent geofencingDetailsIntent = createDetailIntent(booking);
		geofencingDetailsIntent.putExtra("extra_close_to_hotel_notification", true);
		stackBuilder.addNextIntent(geofencingDetailsIntent);

		// The reservation id's hash as request code keeps each reservation's pending intent
		// separate, and FLAG_CANCEL_CURRENT drops an older matching one so the new extras apply.
		// The Details button and a tap on the body share this intent.
		final PendingIntent contentIntent = stackBuilder.getPendingIntent(booking.getReservationId().hashCode(), PendingIntent.FLAG_CANCEL_CURRENT);
		builder.addAction(R.drawable.ic_info, context.getString(R.string.Details_Button), contentIntent);
		builder.setContentIntent(contentIntent);
		builder.setAutoCancel(true);
		builder.addAction(R.drawable.ic_phone, context.getString(R.string.Notification_Geo_Hotline_Button), createHotlineIntent(booking.getReservationId()));

		final NotificationCompat.Action mapsAction = new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_directions,
				context.getString(R.string.Reservation_Information_ExtraServices_NavigationButton),
				createNavigationIntent(booking)).build();
		final NotificationCompat.Action detailsAction = new NotificationCompat.Action.Builder(R.drawable.ic_info, context.getString(R.string.Details_Button), contentIntent).build();
		// The wearable extension gets a background image, the details action, an optional
		// service-times page, then the navigation action, in that order.
		final NotificationCompat.WearableExtender bigPictureStyle = new NotificationCompat.WearableExtender();
		final Bitmap picture = BitmapFactory.decodeResource(context.getResources(), R.drawable.registration_mood);
		bigPictureStyle.setBackground(picture);
		bigPictureStyle.addAction(detailsAction);

		final Notification informationNotification = createInfoNotification(booking);
		if (informationNotification != null) {
			bigPictureStyle.addPage(createInfoNotification(booking));
		}

		bigPictureStyle.addAction(mapsAction);
		builder.extend(bigPictureStyle);

		final Notification notification = builder.build();
		// Keyed by reservation id; the task hashes this key into the notification id, so a later
		// notification for the same reservation replaces the one shown.
		return new NotificationEntry(notification, booking.getReservationId());
	}

	public final Notification createInfoNotification(final HotelReservation booking) {
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "geofence_notification_channel_id");
		final NotificationCompat.BigTextStyle notification = new NotificationCompat.BigTextStyle(builder);
		final String detailInfoText = ServiceTimesTextBuilder.build(context, booking);

		// Whitespace-only text counts as empty, so the caller adds no page.
		if (TextUtils.isEmpty(detailInfoText.trim())) {
			return null;
		}

		notification.bigText(detailInfoText);
		builder.setStyle(notification);
		builder.setContentTitle(context.getResources().getString(R.string.Hotel_Detail_Information_Service_Times));
		return builder.build();
	}

	public final Intent createDetailIntent(final HotelReservation booking) {
		final ReservationDetailIntentBuilder intentBuilder = new ReservationDetailIntentBuilder(context, booking.getReservationId(), booking.getReservationKey(), "extra_view_mode_notification");
		intentBuilder.setMode(0);
		return intentBuilder.build();
	}

	public final PendingIntent createHotlineIntent(final String hotelId) {
		final Intent intent = intentFactory.getHotlineIntent();
		// The request code is the hash of the passed id (createNotification passes the reservation
		// id); this intent opens the activity with no back stack.
		return PendingIntent.getActivity(context, hotelId.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	public final PendingIntent createNavigationIntent(final HotelReservation booking) {
		final String address = booking.getStreet() + " " + booking.getPostalCode() + " " + booking.getCity() + " " + booking.getCountry();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.encode escapes spaces and reserved characters so the whole address stays inside the
		// q value.
		intent.setData(Uri.parse("google.navigation:q=" + Uri.encode(address)));
		// Every navigation intent uses request code 0; PendingIntent matching also compares the
		// data URI, so only an earlier one for the same address is cancelled and replaced.
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private static class NotificationTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The weak reference lets the notifier be collected while the task waits; the booking is
		 * held strongly.
		 */
		public WeakReference<CloseToHotelNotifier> notifierRef;
		public HotelReservation booking;

		public NotificationTask( final CloseToHotelNotifier notifier, final HotelReservation booking ) {
			notifierRef = new WeakReference<>( notifier );
			this.booking = booking;
		}

		@Override
		public Void doInBackground( final Void... voids ) {
			final CloseToHotelNotifier notifier = notifierRef.get();
			// If the notifier has already been collected, the task posts nothing.
			if( notifier != null ) {
				final NotificationEntry notification = createNotificationFor( notifier, booking );
				if( notification != null ) {
					final int notificationId = notification.getKey().hashCode();
					getNotificationManager( notifier ).notify( notificationId, notification.getNotification() );
					getNotificationStore( notifier ).showNotification( notificationId, booking );
				}
			}
			return null;
		}
	}
}
