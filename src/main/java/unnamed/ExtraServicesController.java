/*
 * Builds a grid of tappable extra-service shortcuts for one reservation and forwards taps to a
 * listener. buildExtraServices fills an ordered list of service models from the reservation,
 * feature flags, installed apps and login state. renderServices turns the first entries into text
 * views across two rows and shows a footer when more remain. Each created view is stored by
 * service key in serviceViews, so updateServiceState can later change its count, enabled state and
 * icon. Taps go through onExtraServiceSelected, which maps the key to a listener call, while the
 * footer hands over the whole list; a reservation must be set through updateReservation before
 * anything is built.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.app.SafePackageManager;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.reservationinfo.ExtraServiceModel;
import com.garnolor.android.reservationinfo.ExtraServicesDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExtraServicesController implements ExtraServicesDialogFragment.Listener {

    public static final String TAG = "uOb";

    /**
     * Rendered views by service key; only services that fit in the two rows get an entry, and
     * resetServices empties the map.
     */
    public final HashMap<String, View> serviceViews = new HashMap<>();
    public final ReservationActionListener listener;
    public final Context context;
    public final FeatureFlags4 featureFlags;
    public LinearLayout rowOneContainer;
    public LinearLayout rowTwoContainer;
    public View footerView;
    public ReservationItem reservation;
    /**
     * Ordered service models; null until buildExtraServices runs, and set back to null by
     * resetServices so the next build starts over.
     */
    public List<ExtraServiceModel> extraServices;
    public DataProvider session;

    public ExtraServicesController(View view,
                                   Context context,
                                   ReservationActionListener listener,
                                   FeatureFlags4 featureFlags,
                                   DataProvider session) {
        this.context = context;
        this.listener = listener;
        this.featureFlags = featureFlags;
        this.session = session;

        this.bindViews(view);
    }

    /**
     * Looks up the two row containers and the footer; the footer is optional, and its click passes
     * the current list, which is still null if no reservation was ever set.
     */
    public final void bindViews(final View view) {
        rowOneContainer = view.findViewById(R.id.extra_services_row_one_container);
        rowTwoContainer = view.findViewById(R.id.extra_services_row_two_container);
        footerView = view.findViewById(R.id.extra_services_footer_textview);

        if (footerView != null) {
            footerView.setOnClickListener(ClickListeners.wrap(v -> {
                if (listener != null) {
                    listener.onShowAllServices(extraServices);
                }
            }));
        }
    }

    public List<ExtraServiceModel> getExtraServices() {
        return extraServices;
    }

    /**
     * Rebuilds everything for the current reservation: the containers and the key-to-view map are
     * cleared and the list is dropped, and the build must come before rendering because
     * renderServices iterates the list. With no reservation nothing changes.
     */
    public final void resetServices() {

        if (reservation == null) {
            return;
        }

        rowOneContainer.removeAllViews();
        rowTwoContainer.removeAllViews();

        extraServices = null;
        serviceViews.clear();

        buildExtraServices();
        renderServices();
    }

    public void refresh() {
        this.resetServices();
    }

    /**
     * The reservation is stored first because resetServices returns early while it is null; the
     * build call after the reset adds nothing once the reset has filled the list.
     */
    public void updateReservation(ReservationItem reservation) {
        this.reservation = reservation;
        resetServices();
        buildExtraServices();
    }

    /**
     * Fills at most two rows in list order and shows the footer only when items were left out. On
     * a phone, or a tablet in landscape, each row holds 2: with 7 services, entries 0-1 go to row
     * one and 2-3 to row two, the loop breaks at the fifth, and the footer appears because 7 > 4.
     * On a portrait tablet each row holds 3, so 6 services fill both rows and the footer stays
     * hidden, since 6 is not above 6.
     */
    public final void renderServices() {

        //3 items per row on tablets that are not in landscape mode, 2 items per row otherwise
        int numFirstRowNumItems = 2;
        boolean isNotPhone = HotelUtils.isNotPhone(context);
        boolean isLandscapeMode = HotelUtils.isLandscape(context);
        if (isNotPhone && !isLandscapeMode) {
            numFirstRowNumItems = 3;
        }

        final int totalItemLimit = numFirstRowNumItems + numFirstRowNumItems;
        int count = 0;

        // Hidden first, so a footer shown by an earlier render does not stay visible once the list
        // fits.
        footerView.setVisibility(View.GONE);

        for (final ExtraServiceModel serviceModel : extraServices) {
            if (count < numFirstRowNumItems) {
                rowOneContainer.addView(createServiceView(serviceModel));
            } else if (count < totalItemLimit) {
                rowTwoContainer.addView(createServiceView(serviceModel));
            } else {
                break;
            }
            count++;
        }

        if (extraServices.size() > totalItemLimit) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports whether the package manager knows the package by asking for its info and treating
     * NameNotFoundException as absent.
     */
    public final boolean isPackageInstalled(String packagename) {
        SafePackageManager pm = new SafePackageManager(context.getPackageManager());
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public final TextView createServiceView(final ExtraServiceModel model) {
        // Zero width with weight 1 gives every view in a row an equal share of the row's width.
        LinearLayout.LayoutParams paramsWeight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsWeight.weight = 1;

        final TextView textView = new TextView(context);
        textView.setLayoutParams(paramsWeight);
        textView.setBackgroundResource(R.drawable.ripple_text_background_transparent);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(
            (int) context.getResources().getDimension(R.dimen.small),
            (int) context.getResources().getDimension(R.dimen.small),
            (int) context.getResources().getDimension(R.dimen.small),
            (int) context.getResources().getDimension(R.dimen.small)
            );

        textView.setText(model.getLabel());
        TextStyler.setTextAppearance(textView, R.style.Jolo_TextAp_Dyn_Small_DarkBlue);

        Drawable vectorIcon = DrawableTintHelper.wrap(ColorResolver.getDrawable(context, model.getIconResId()));
        textView.setCompoundDrawablesWithIntrinsicBounds(vectorIcon, null, null, null);
        textView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.jolo_spacing_vertical_headline_content));

        textView.setClickable(true);
        textView.setOnClickListener(ClickListeners.wrap(v -> onExtraServiceSelected(model.getKey())));

        // The same state list tints both the icon and the text, so they change colour together
        // across view states.
        final ColorStateList imageTintList = ColorResolver.getColorStateList(context, R.color.extra_service_color);
        DrawableTintHelper.setTintList(vectorIcon, imageTintList);
        textView.setTextColor(imageTintList);

        assignViewId(model, textView);

        // The view must be in the map before the next call, because updateServiceState looks it up
        // by key to apply the enabled state and icon for the model's current count. That call
        // replaces the icon set above.
        serviceViews.put(model.getKey(), textView);

        updateServiceState(model.getKey(), model.getCount());

        return textView;
    }

    /**
     * Runs only while the list is null, so repeated calls keep the first result. The order of the
     * add calls is the display order: call, train search, map and navigation, e-mail, SMS,
     * registration, address book, calendar. The SMS, address book and calendar entries are added
     * with no condition, so a built list has at least three entries.
     */
    public final void buildExtraServices() {
        if (extraServices == null) {
            extraServices = new ArrayList<>();

            addCallHotelService();
            addSearchTrainService();
            addMapService();
            addEmailHotelService();
            addSmsService();
            addMyHrsService();
            addAddressBookService();
            addCalendarService();
        }
    }

    public final void addMapService() {
        // No map-related entry is offered while the feature flag is off.
        if (!featureFlags.isMapEnabled()) {
            return;
        }

        if (reservation.getDetails() == null
            || reservation.getDetails().getHotel() == null || reservation.getDetails().getHotel().getGeoPosition() == null) {
            return;
        }

        GeoPosition position = reservation.getDetails().getHotel().getGeoPosition();
        // Navigation is added only right after a valid map entry, and only when a maps app exists,
        // so it never appears without the map entry.
        if (position != null && GeoPositionUtils.isValidLocation(position.getLatitude(), position.getLongitude())) {
            ExtraServiceModel model = new ExtraServiceModel();
            model.setKey("extra_service_Map");
            model.setIconResId(R.drawable.icon_map_blue);
            model.setLabel(context.getResources().getString(R.string.Hotel_Detail_Map));
            extraServices.add(model);

            if (HotelUtils.hasMapsApp(context)) {
                model = new ExtraServiceModel();
                model.setKey("extra_service_Navigation");
                model.setIconResId(R.drawable.icon_routeplanner_blue);
                model.setLabel(context.getResources()
                    .getString(R.string.Reservation_Information_ExtraServices_NavigationButton));
                extraServices.add(model);
            }

        }
    }

    /**
     * Does nothing without a listener. Each known key maps to one listener call, and the call,
     * e-mail, map and navigation cases also record an external-link event with a label and a
     * number. The map case reads the geo position again, which addMapService checked before it
     * offered that key. Unknown keys do nothing.
     */
    @Override
    public void onExtraServiceSelected(String key) {
        if (listener == null) {
            return;
        }

        switch (key) {
            case "extra_service_call_hotel":
                BookingTrackingHelper.trackExternalLink("Call Hotel", 1);
                String phone = HotelUtils.formatPhoneNumber(reservation.getDetails().getHotel().getPhoneNumber());
                listener.onCallHotel(phone);
                break;
            case "extra_service_email_hotel":
                BookingTrackingHelper.trackExternalLink("E-Mail Hotel", 4);
                String email = reservation.getDetails().getHotel().getEmail();
                // The subject string resource is filled with the guest's first name.
                String subject = context.getResources().getString(R.string.Reservation_Booking_Contact_EmailSubject,
                    reservation.getGuest().getFirstName());
                listener.onSendEmail(email, subject);
                break;
            case "extra_service_Map":
                BookingTrackingHelper.trackExternalLink("Show Route", 2);
                double latitude = reservation.getDetails().getHotel().getGeoPosition().getLatitude();
                double longitude = reservation.getDetails().getHotel().getGeoPosition().getLongitude();
                listener.onShowMap(latitude, longitude);
                break;
            case "extra_service_Navigation":
                BookingTrackingHelper.trackExternalLink("Start Navigation", 3);
                listener.onStartNavigation(reservation.getAddress());
                break;
            case "extra_service_Sms_Confirmation":
                // The SMS carries the contact number plus the reservation's process key and
                // password.
                String number = reservation.getDetails().getContact().getNumber();
                String processKey = reservation.getProcess().getProcessKey();
                String processPassword = reservation.getProcess().getProcessPassword();
                listener.onSendSms(number, processKey, processPassword);
                break;
            case "extra_service_Address_Book":
                listener.onAddToAddressBook(reservation);
                break;
            case "extra_service_My_Hrs_Registration":
                listener.onMyHrsRegistration();
                break;
            case "extra_service_Add_To_Calendar":
                listener.onAddToCalendar(reservation);
                break;
            case "extra_service_search_train":
                listener.onSearchTrain(reservation);
                break;
            default:
                break;
        }
    }

    public final void addCallHotelService() {
        // Offered only when the hotel has a non-empty phone number; missing details or a missing
        // hotel also skip it.
        if (reservation.getDetails() != null
            && reservation.getDetails().getHotel() != null
            && !TextUtils.isEmpty(reservation.getDetails().getHotel().getPhoneNumber())) {

            ExtraServiceModel callHotelModel = new ExtraServiceModel();
            callHotelModel.setKey("extra_service_call_hotel");
            callHotelModel.setIconResId(R.drawable.icon_phone_blue);
            callHotelModel.setLabel(context.getResources().getString(R.string.Reservation_Information_Call));
            extraServices.add(callHotelModel);
        }
    }

    public final void addEmailHotelService() {
        // Requires a non-empty address that also matches Android's e-mail pattern, so a malformed
        // address hides the entry.
        if (reservation.getDetails() != null
            && reservation.getDetails().getHotel() != null
            && !TextUtils.isEmpty(reservation.getDetails().getHotel().getEmail())
            && Patterns.EMAIL_ADDRESS.matcher(reservation.getDetails().getHotel().getEmail()).matches()) {

            ExtraServiceModel model = new ExtraServiceModel();
            model.setKey("extra_service_email_hotel");
            model.setIconResId(R.drawable.icon_mail_blue);
            model.setLabel(context.getResources().getString(R.string.Intent_SendEmailToHotel));
            extraServices.add(model);
        }
    }

    /**
     * Offered only when a specific app package is installed, the stay's end date is still in the
     * future, and the address country code equals "DEU"; all three conditions must hold.
     */
    public final void addSearchTrainService() {
        CharSequence formattedCountryCode = reservation.getAddress().getCountryCode();
        boolean isGermany = "DEU".equals(formattedCountryCode);
        if (isPackageInstalled("de.hafas.android.db")
            && reservation.getDetails().getStayPeriod().getEndDate().getTime() > System.currentTimeMillis()
            && isGermany) {
            ExtraServiceModel model = new ExtraServiceModel();
            model.setKey("extra_service_search_train");
            model.setIconResId(R.drawable.ic_db);
            model.setLabel(context.getResources().getString(R.string.Reservation_Extra_Search_Train));
            extraServices.add(model);
        }
    }

    public final void addSmsService() {
        ExtraServiceModel model = new ExtraServiceModel();
        model.setKey("extra_service_Sms_Confirmation");
        model.setIconResId(R.drawable.icon_sendsms_blue);
        model.setLabel(context.getResources().getString(R.string.Reservation_Information_ExtraServices_GenericSmsButton));
        extraServices.add(model);
    }

    /**
     * Registration is offered only when the session reports that the user is not logged in.
     */
    public final void addMyHrsService() {
        if (!session.isLoggedIn()) {
            ExtraServiceModel model = new ExtraServiceModel();
            model.setKey("extra_service_My_Hrs_Registration");
            model.setIconResId(R.drawable.icon_myhrs_blue);
            model.setLabel(context.getResources().getString(R.string.Reservation_Information_ExtraServices_MyHrsButton));
            extraServices.add(model);
        }
    }

    public final void addAddressBookService() {
        ExtraServiceModel model = new ExtraServiceModel();
        model.setKey("extra_service_Address_Book");
        model.setIconResId(R.drawable.icon_addcontact_blue);
        model.setLabel(context.getResources().getString(R.string.Reservation_Extra_Addressbook));
        extraServices.add(model);
    }

    public final void addCalendarService() {
        ExtraServiceModel model = new ExtraServiceModel();
        model.setKey("extra_service_Add_To_Calendar");
        model.setIconResId(R.drawable.icon_calendar_blue);
        model.setLabel(context.getResources().getString(R.string.Menu_Add_To_Calendar));
        extraServices.add(model);
    }

    /**
     * Sets the count on the first model with this key and then refreshes its view; an unknown key
     * changes nothing. A service that was not rendered has no map entry, so the lookup yields null
     * and updateServiceView skips the view.
     */
    public final void updateServiceState(String key, int count) {

        //Get the appropriate model and update the count
        ExtraServiceModel updatedService = null;
        for (ExtraServiceModel serviceModel : extraServices) {
            if (serviceModel.getKey().equals(key)) {
                serviceModel.setCount(count);
                updatedService = serviceModel;
                break;
            }
        }

        //Update the service-view if it exists
        if (updatedService != null) {
            updateServiceView((TextView) serviceViews.get(key), updatedService);
        }
    }

    /**
     * The count drives the view: only 1 enables it, 2 swaps in a tinted, started rotating sync
     * icon, and any other value, such as 0, disables the view and restores the model's own tinted
     * icon. If the rotating drawable cannot be created, null is set and the view shows no icon.
     */
    public static void updateServiceView(final TextView textView, final ExtraServiceModel model) {
        int count = model.getCount();
        if (textView != null) {
            //Enable the view only if count == 1
            textView.setEnabled(count == 1);

            //If model-count == 2, rotate the icon and set it
            if (count == 2) {
                RotatingDrawable rotatingDrawable = RotatingDrawable.create(textView.getContext(), R.drawable.ic_sync_rotate);
                if (rotatingDrawable != null) {
                    final ColorStateList imageTintList = ColorResolver.getColorStateList(textView.getContext(), R.color.extra_service_color);
                    DrawableTintHelper.setTintList(rotatingDrawable, imageTintList);
                    rotatingDrawable.start();
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(rotatingDrawable, null, null, null);
            }
            //Otherwise set the original icon again
            else {
                Drawable vectorIcon = DrawableTintHelper.wrap(ColorResolver.getDrawable(textView.getContext(), model.getIconResId()));
                if (vectorIcon != null) {
                    final ColorStateList imageTintList = ColorResolver.getColorStateList(textView.getContext(), R.color.extra_service_color);
                    DrawableTintHelper.setTintList(vectorIcon, imageTintList);
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(vectorIcon, null, null, null);
            }
        }
    }

    /**
     * Gives each known service view a fixed resource id used by UI automation tests. Keys without
     * a case, such as the train search, keep their default id, and only a debug message is logged.
     */
    public static void assignViewId(ExtraServiceModel model, TextView textView) {
        switch (model.getKey()) {
            case "extra_service_call_hotel":
                textView.setId(R.id.ui_automator_extra_service_call_hotel);
                break;
            case "extra_service_email_hotel":
                textView.setId(R.id.ui_automator_extra_service_email_hotel);
                break;
            case "extra_service_Map":
                textView.setId(R.id.ui_automator_extra_service_Map);
                break;
            case "extra_service_Navigation":
                textView.setId(R.id.ui_automator_extra_service_Navigation);
                break;
            case "extra_service_Sms_Confirmation":
                textView.setId(R.id.ui_automator_extra_service_Sms_Confirmation);
                break;
            case "extra_service_Address_Book":
                textView.setId(R.id.ui_automator_extra_service_Address_Book);
                break;
            case "extra_service_My_Hrs_Registration":
                textView.setId(R.id.ui_automator_extra_service_My_Hrs_Registration);
                break;
            case "extra_service_Add_To_Calendar":
                textView.setId(R.id.ui_automator_extra_service_Add_To_Calendar);
                break;
            default:
                DebugLog.logDebug(TAG, "unmapped extra service - might be an issue for ui automation tests");
                break;
        }
    }
}
