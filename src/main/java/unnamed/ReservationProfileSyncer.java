/*
 * Mirrors the booking profiles of the user account into the content provider. syncProfiles
 * performs the account request on the calling thread and, only when an account comes back, deletes
 * all stored profiles. It then inserts one row per profile, built by toValues, followed by child
 * rows for each guest, predefined wish and input field. The child rows point to their profile
 * through the id parsed from the URI that the profile insert returns. notifyChanged runs the same
 * sync but logs a failure instead of passing it on.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.soapcore.baseclasses.HRSCIReservationInputField;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelOrdererPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationBillingAddress;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount;
import com.garnolor.android.common.soapcore.baseclasses.MyHRSCreditCard;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSMyHRSUserAccountRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSMyHRSUserAccountResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The booking profiles of the myHRS account on this device: the reservation_profiles table of the
 * app's content provider with its guest, room-wish and attribute-value rows. A sync replaces them
 * with the profiles that the account, as the service reads it, carries.
 */
public class ReservationProfileSyncer implements ChangeNotifier {

    public final Context context;
    public final HotelRequestManager requestManager;

    public ReservationProfileSyncer(Context context, HotelRequestManager requestManager) {
        // The application context is kept rather than the caller's, so a long-lived syncer holds
        // no activity.
        this.context = context.getApplicationContext();
        this.requestManager = requestManager;
    }

    /**
     * A profile was saved or deleted on the server: the stored ones are read again. A failed read
     * keeps the rows there are.
     */
    @Override
    public void notifyChanged() {
        try {
            syncProfiles();
        } catch (HRSException e) {
            DebugLog.logErrorWithThrowable("ReservationProfiles", "Profile sync failed", e);
        }
    }

    @Override
    public void syncProfiles() throws HRSException {
        // A failing request throws here, before anything is deleted, so the stored rows stay as
        // they were.
        HRSResponse response = requestManager.performRequest(new HRSMyHRSUserAccountRequest());
        HRSMyHRSUserAccount account = response instanceof HRSMyHRSUserAccountResponse
                ? ((HRSMyHRSUserAccountResponse) response).getAccount() : null;
        // A response without an account changes nothing.
        if (account == null) {
            return;
        }
        // Deleting comes only after a usable account has arrived. If that account has a null
        // profile list, the table is left empty, the same as an account without profiles.
        clear();
        List<HRSMyHRSHotelReservationProfile> profiles = account.getMyHRSHotelReservationProfiles();
        if (profiles == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        for (HRSMyHRSHotelReservationProfile profile : profiles) {
            // The id of the new profile row is the last path segment of the URI the provider
            // returns, and every child row below carries it as its foreign key.
            long id = ContentUris.parseId(resolver.insert(MyHrsContentProvider.RESERVATION_PROFILES_URI, toValues(profile)));
            // Guests, wishes and input fields are iterated without a null check, so each profile
            // must supply non-null lists. Only the profile list itself is checked above.
            for (HRSMyHRSHotelReservationPerson guest : profile.getMyHRSHotelReservationPersons()) {
                ContentValues values = rowOf(id);
                values.put("first_name", guest.getFirstName());
                values.put("last_name", guest.getLastName());
                resolver.insert(MyHrsContentProvider.p, values);
            }
            for (String wish : profile.getPredefinedReservationWishes()) {
                ContentValues values = rowOf(id);
                values.put("wish", wish);
                resolver.insert(MyHrsContentProvider.q, values);
            }
            for (HRSCIReservationInputField field : profile.getCiReservationInputFields()) {
                ContentValues values = rowOf(id);
                values.put("attribute_key", field.getInputFieldDescriptionKey());
                // A select-list field stores its selected key and a free-text field, whose key is
                // null, stores its typed value. For example, key "K" with value "v" stores "K",
                // and key null with value "v" stores "v".
                values.put("attribute_value", field.getSelectListValueKey() != null ? field.getSelectListValueKey() : field.getValue());
                resolver.insert(MyHrsContentProvider.PROFILE_ATTRIBUTE_VALUES_URI, values);
            }
        }
    }

    /**
     * Removes all profiles with their rows, as on logout.
     */
    @Override
    public void clear() {
        context.getContentResolver().delete(MyHrsContentProvider.RESERVATION_PROFILES_URI, null, null);
    }

    /**
     * Starts the values of a child row with the foreign key to its profile; the callers then add
     * the row's own columns.
     */
    public static ContentValues rowOf(long profileId) {
        ContentValues values = new ContentValues();
        values.put("fk_reservation_profile_id", profileId);
        return values;
    }

    /**
     * The profile's row; the phone keeps its country code in front, as the editor enters it.
     */
    public static ContentValues toValues(HRSMyHRSHotelReservationProfile profile) {
        ContentValues values = new ContentValues();
        values.put("profile_name", profile.getProfileName());
        // Only a type value of exactly "company" marks a company profile. A null type or any other
        // value gives false.
        values.put("is_company_profile", profile.getMyHRSHotelReservationProfileType() != null
                && "company".equals(profile.getMyHRSHotelReservationProfileType().getValue()));
        // Boolean.TRUE.equals turns a null flag into false.
        values.put("is_default_profile", Boolean.TRUE.equals(profile.getStandardProfile()));
        List<String> guests = new ArrayList<>();
        for (HRSMyHRSHotelReservationPerson guest : profile.getMyHRSHotelReservationPersons()) {
            // Missing names become empty strings before joining, and trim removes the leftover
            // space. For example, first "A" with last null gives "A", and guests "A B" and "C"
            // join to "A B, C".
            guests.add((CommonUtils.defaultIfNull(guest.getFirstName(), "") + " "
                    + CommonUtils.defaultIfNull(guest.getLastName(), "")).trim());
        }
        values.put("guests", TextUtils.join(", ", guests));
        HRSMyHRSHotelOrdererPerson orderer = profile.getMyHRSHotelOrdererPerson();
        if (orderer != null) {
            values.put("orderer_first_name", orderer.getFirstName());
            values.put("orderer_last_name", orderer.getLastName());
            values.put("orderer_email", orderer.getEmail());
            // The country code is prefixed only when a phone exists, and a missing code adds
            // nothing. For example, code "+49" with phone "301234" gives "+49301234".
            values.put("orderer_phone", orderer.getPhone() == null ? null
                    : CommonUtils.defaultIfNull(orderer.getPhoneCountry(), "") + orderer.getPhone());
        }
        HRSMyHRSHotelReservationBillingAddress address = profile.getMyHRSHotelReservationBillingAddress();
        if (address != null) {
            values.put("billing_address_first_name", address.getFirstName());
            values.put("billing_address_last_name", address.getLastName());
            values.put("billing_address_company", address.getCompany());
            values.put("billing_address_street", address.getStreet());
            values.put("billing_address_postal_code", address.getPostalCode());
            values.put("billing_address_city", address.getCity());
            values.put("billing_address_iso3_country", address.getIso3Country());
        }
        List<MyHRSCreditCard> cards = profile.getMyHRSCreditCards();
        // Only the first card is stored. An empty list leaves all card columns out, and the list
        // itself must be non-null.
        if (!cards.isEmpty()) {
            MyHRSCreditCard card = cards.get(0);
            values.put("credit_card_number", card.getNumber());
            values.put("credit_card_holder", card.getCardHolder());
            values.put("credit_card_organisation_type", card.getOrganisation() != null ? card.getOrganisation().getValue() : null);
            values.put("credit_card_valid", card.getValid());
            values.put("credit_card_key", card.getCreditCardKey());
        }
        values.put("reservation_wish", profile.getReservationWish());
        // The service keeps whether a confirmation goes out, not where to: the orderer's address
        // and phone take that place.
        values.put("confirmation_email", Boolean.TRUE.equals(profile.getConfirmationEmail()) ? values.getAsString("orderer_email") : null);
        values.put("confirmation_sms", Boolean.TRUE.equals(profile.getConfirmationSMS()) ? values.getAsString("orderer_phone") : null);
        values.put("costcenter_id", profile.getCostCenterId());
        return values;
    }
}
