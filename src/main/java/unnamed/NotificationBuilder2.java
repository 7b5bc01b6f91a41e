/*
 * Builds and posts a Samsung rich notification for a hotel reservation, linked to an existing
 * Android notification id. showNotification initializes the Srn SDK, returning silently on
 * unsupported devices. It then starts a manager and, only when the manager is connected, assembles
 * the notification through buildNotification and posts it. The manager is stopped afterwards, and
 * any error from stopping is swallowed. The notification combines a header showing the hotel
 * image, a secondary block of service times, and three actions: open the reservation details, call
 * the hotline, and navigate to the hotel address.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.garnolor.android.R;
import com.garnolor.android.arrivalnotification.SamsungReservationDetailRoutingActivity;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.richnotification.Srn;
import com.samsung.android.sdk.richnotification.SrnAction;
import com.samsung.android.sdk.richnotification.SrnImageAsset;
import com.samsung.android.sdk.richnotification.SrnRichNotification;
import com.samsung.android.sdk.richnotification.SrnRichNotificationManager;
import com.samsung.android.sdk.richnotification.actions.SrnHostAction;
import com.samsung.android.sdk.richnotification.actions.SrnRemoteBuiltInAction;
import com.samsung.android.sdk.richnotification.templates.SrnLargeHeaderTemplate;
import com.samsung.android.sdk.richnotification.templates.SrnPrimaryTemplate;
import com.samsung.android.sdk.richnotification.templates.SrnSecondaryTemplate;
import com.samsung.android.sdk.richnotification.templates.SrnStandardSecondaryTemplate;

import java.util.ArrayList;
import java.util.List;

public class NotificationBuilder2 {
    public final Context context;
    /**
     * Supplies the hotline number that the call action dials.
     */
    public final CallHelper hotlineProvider;
    /**
     * Used here only to fetch the hotel image for the header.
     */
    public final Scheduler imageLoader;

    public NotificationBuilder2(Context context, CallHelper hotlineProvider, Scheduler imageLoader) {
        this.context = context;
        this.hotlineProvider = hotlineProvider;
        this.imageLoader = imageLoader;
    }

    public void showNotification(int notificationId, HotelReservation bookingInfo) {
        Srn srn = new Srn();
        try {
            srn.initialize(context);
        } catch (SsdkUnsupportedException e) {
            // Unsupported devices get no rich notification, and nothing else is done.
            return;
        }

        SrnRichNotificationManager manager = new SrnRichNotificationManager(context);
        // The manager is started before the connection check. When it is not connected nothing is
        // built, so no image is loaded.
        manager.start();

        if (manager.isConnected()) {
            SrnRichNotification richNotification = buildNotification(bookingInfo);
            // Ties the rich notification to the Android notification with this id.
            richNotification.setAssociatedAndroidNotification(notificationId);
            manager.notify(richNotification);
        }

        // stop runs whether or not anything was posted. Every Throwable it raises is discarded, so
        // the caller never sees a failure from shutting down.
        try {
            manager.stop();
        } catch (Throwable ignored) {
        }
    }

    public final SrnRichNotification buildNotification(HotelReservation bookingInfo) {
        SrnRichNotification notification = new SrnRichNotification(context);
        notification.setPrimaryTemplate(createPrimaryTemplate(bookingInfo));
        notification.setSecondaryTemplate(createSecondaryTemplate(bookingInfo));
        notification.addActions(createActions(bookingInfo));
        notification.setAlertType(SrnRichNotification.AlertType.SOUND);
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
        notification.setIcon(new SrnImageAsset(context, "app_icon", iconBitmap));
        notification.setTitle(bookingInfo.getHotelName());
        return notification;
    }

    public final List<SrnAction> createActions(HotelReservation bookingInfo) {
        Intent detailIntent;
        List<SrnAction> actions = new ArrayList<>();

        SrnHostAction detailsAction = new SrnHostAction(context.getString(R.string.Details_Button));
        Bitmap detailsBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_info);
        detailsAction.setIcon(new SrnImageAsset(context, "details_icon", detailsBitmap));
        detailsAction.setToast(context.getString(R.string.Details_Button));
        // The details intent carries the reservation's process key and password as extras for the
        // routing activity.
        detailIntent = new Intent(context, SamsungReservationDetailRoutingActivity.class);
        detailIntent.putExtra("processKey", bookingInfo.getProcessKey());
        detailIntent.putExtra("processPwd", bookingInfo.getProcessPassword());
        detailsAction.setCallbackIntent(SrnAction.CallbackIntent.getActivityCallback(detailIntent));
        actions.add(detailsAction);

        SrnRemoteBuiltInAction callAction = new SrnRemoteBuiltInAction(context.getString(R.string.Notification_Geo_Hotline_Button));
        callAction.setType(SrnRemoteBuiltInAction.OperationType.CALL);
        // The number is made dialable by removing spaces and turning each plus sign into 00; for
        // example, "+49 221 123" becomes "+49221123" and then "0049221123".
        String phoneNumber = hotlineProvider.getHotlineNumber()
                .replace(" ", "")
                .replace("+", "00");
        callAction.setData(Uri.fromParts("tel", phoneNumber, null));
        actions.add(callAction);

        SrnHostAction navigateAction = new SrnHostAction(context.getString(R.string.Reservation_Information_ExtraServices_NavigationButton));
        Bitmap navBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_directions_for_gear);
        SrnImageAsset navIcon = new SrnImageAsset(context, "nav_icon", navBitmap);
        // The street, postal code, city and country are joined with single spaces, then
        // URL-encoded into a google.navigation query opened with ACTION_VIEW.
        String address = bookingInfo.getStreet() + " " + bookingInfo.getPostalCode() + " "
                + bookingInfo.getCity() + " " + bookingInfo.getCountry();
        Intent navIntent = new Intent(Intent.ACTION_VIEW);
        navIntent.setData(Uri.parse("google.navigation:q=" + Uri.encode(address)));
        navigateAction.setIcon(navIcon);
        navigateAction.setToast(context.getString(R.string.Reservation_Information_ExtraServices_NavigationButton));
        navigateAction.setCallbackIntent(SrnAction.CallbackIntent.getActivityCallback(navIntent));
        actions.add(navigateAction);

        return actions;
    }

    public final SrnPrimaryTemplate createPrimaryTemplate(HotelReservation bookingInfo) {
        SrnLargeHeaderTemplate largeHeader = new SrnLargeHeaderTemplate();
        Bitmap hotelBitmap = null;
        // The image is fetched only for a non-empty URL. An empty URL, or a null result from
        // loadBitmap, leaves the bitmap null, and the bundled logo is used instead.
        if (!TextUtils.isEmpty(bookingInfo.getImageUrl())) {
            hotelBitmap = imageLoader.loadBitmap(bookingInfo.getImageUrl());
        }
        if (hotelBitmap == null) {
            hotelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_hrs_logo);
        }
        largeHeader.setBackgroundImage(new SrnImageAsset(context, "full_h", hotelBitmap));
        return largeHeader;
    }

    public final SrnSecondaryTemplate createSecondaryTemplate(HotelReservation bookingInfo) {
        SrnStandardSecondaryTemplate secondary = new SrnStandardSecondaryTemplate();
        secondary.setTitle(context.getString(R.string.Notification_Geo_Booking_Message));
        String serviceTimes = ServiceTimesTextBuilder.build(context, bookingInfo);
        // The sub-header and body are set only when the service times text has non-whitespace
        // content; otherwise the template keeps just its title.
        if (!TextUtils.isEmpty(serviceTimes.trim())) {
            secondary.setSubHeader(context.getResources().getString(R.string.Hotel_Detail_Information_Service_Times));
            secondary.setBody(serviceTimes);
        }
        return secondary;
    }
}
