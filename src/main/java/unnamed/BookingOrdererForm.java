package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelPerson;
import com.garnolor.android.common.widget.ClearableEditText;
import com.garnolor.android.common.widget.PhoneNumberView;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

import java.util.ArrayList;

/**
 * Manages the orderer section of the booking form: the first name, last name,
 * email and phone fields and the booking profile selection.
 *
 * Basically, this object is responsible for collecting the booking orderer
 * data, i.e. for accessing the input fields of the booking orderer.
 */
public class BookingOrdererForm {

    /**
     * Notified when an orderer field changed.
     */
    public interface ProfileChangeListener {

        void onFirstFieldChanged(String first, String second);

        void onSecondFieldChanged(String first, String second);
    }

    /**
     * A selection class that only notifies if position actually changed.
     */
    abstract class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

        /** The index of the selected item. */
        public int selectedIndex = -1;

        public ItemSelectionListener() {
        }

        /**
         * Sets the selected index without notifying.
         *
         * @param position the position to remember as selected.
         */
        public void setSelectedIndex(int position) {
            // Called before setSelection with the same position, so that selection is not seen as
            // a change and onSelectionChanged is skipped.
            selectedIndex = position;
        }

        /**
         * Will be called when the item selection on the adapter changes.
         *
         * @param adapter the adapter that holds all values during selection.
         * @param view the view that has been selected.
         * @param position the position in the adapter and therefore in the view.
         * @param id the id of the item selected.
         */
        public abstract void onSelectionChanged(AdapterView<?> adapter, View view, int position, long id);

        /**
         * Stores the new selected position and informs.
         * {@inheritDoc}
         */
        @Override
        public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            // do not inform when position did not change!
            if (selectedIndex != position) {
                onSelectionChanged(adapterView, view, position, l);
            }
            selectedIndex = position;
            // Both values are written even when nothing changed. selectedProfilePosition belongs
            // to the outer form, so the latest spinner position outlives this listener and its
            // adapter.
            selectedProfilePosition = position;
        }

        /**
         * The selection is gone.
         * {@inheritDoc}
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // Resetting to -1 makes the next selection notify, even one at the previous position.
            selectedIndex = -1;
        }
    }

    /**
     * The context used for the views and the adapter.
     */
    public final Context context;

    /**
     * The resources of the context.
     */
    public final Resources resources;

    /**
     * The layout wrapping the profile selection.
     */
    public LinearLayout profileLayoutWrapper;

    /**
     * The profile selection spinner.
     */
    public Spinner profileSpinner;

    /**
     * Decides whether findDefaultPosition prefers company profiles or private ones.
     */
    public final boolean companyProfileMode;

    /** The first name input field. */
    public EditText firstNameView;

    /** The last name input field. */
    public EditText lastNameView;

    /** The email input field. */
    public ClearableEditText emailView;

    /** The phone input field. */
    public PhoneNumberView phoneView;

    /**
     * The last remembered first name.
     */
    public String lastFirstName;

    /**
     * The last remembered last name.
     */
    public String lastLastName;

    /**
     * The last remembered email.
     */
    public String lastEmail;

    /**
     * The last remembered phone number.
     */
    public String lastPhone;

    /**
     * Our interface to "the outside world".
     */
    public final StringCallback tracker;

    /**
     * List of all registered listeners.
     */
    public final ArrayList<ProfileChangeListener> listeners =
            new ArrayList<ProfileChangeListener>();

    /**
     * Whether the profile has already been applied once to the GUI.
     */
    public boolean profileAutoApplied = false;

    /**
     * Whether the reservation Data has already been applied once to the GUI.
     */
    public boolean reservationAutoApplied = false;

    /**
     * Whether the myHRS-Profile data has already been applied once to the GUI.
     */
    public boolean myHrsProfileAutoApplied = false;

    /**
     * The selected index in the Profile Spinner.
     */
    public int selectedProfilePosition = Spinner.INVALID_POSITION;

    /**
     * Whether a booking profile has been filled into the fields.
     */
    public boolean profileLoaded;

    /**
     * The Corporate Config to fetch information if Login is required.
     */
    public final CorporateConfig corporateConfig;

    /**
     * The myHRS account manager providing login state and account data.
     */
    public final MyHrsAccountManager reservationState;

    /**
     * Receives the _id of the selected profile row. It is called without a null check.
     */
    public IdCallback selectionCallback;

    /**
     * Find a default position in the profiles for the optimal company selection.
     *
     * @param cursor the profile list to find the default in.
     * @param adapter the adapter holding the profiles.
     * @return the position of the chosen profile.
     */
    public final int findDefaultPosition(Cursor cursor, SimpleCursorAdapter adapter) {
        // Picks the profile to preselect. The first choice is a default profile of the current
        // mode, then any profile of that mode, then the first row. For example, in company mode
        // with rows [private default, company, company default], the result is 2. Without the
        // company default it is 1. With only private rows it is 0.
        boolean isDefaultChecker = false;
        // Expects at least one row. Callers only get here with a count of 1 or more.
        cursor.moveToFirst();

        // With one column or fewer, the mode search is skipped and the first row is used.
        if (cursor.getColumnCount() > 1) {
            do {
                boolean isCompanyProfile = cursor.getInt(cursor.getColumnIndexOrThrow("is_company_profile")) != 0;
                boolean isDefaultProfile = cursor.getInt(cursor.getColumnIndexOrThrow("is_default_profile")) != 0;
                if (isDefaultProfile && companyProfileMode == isCompanyProfile) {
                    isDefaultChecker = true;
                    break;
                }
            }
            while (cursor.moveToNext());

            // No default profile of this mode was found, so any profile of the same mode is taken
            // instead.
            if (!isDefaultChecker) {
                cursor.moveToFirst();
                do {
                    boolean isCompanyProfile = cursor
                            .getInt(cursor.getColumnIndexOrThrow("is_company_profile")) != 0;
                    if (companyProfileMode == isCompanyProfile) {
                        isDefaultChecker = true;
                        break;
                    }
                }
                while (cursor.moveToNext());
            }
            if (!isDefaultChecker) {
                //There is no profile of the current mode so take the first Profile
                cursor.moveToFirst();
            }
        }
        //override selected Id
        notifyProfileId(adapter);
        // The adapter wraps this same cursor, so the id reported above comes from the row chosen
        // here. The cursor position equals the spinner position. Moving the cursor between the
        // notify call and this return would report a different id.
        return cursor.getPosition();
    }

    /**
     * Notify the Id of the selectedProfile.
     *
     * @param adapter the adapter to fetch the Id from.
     */
    public final void notifyProfileId(SimpleCursorAdapter adapter) {
        Cursor cursor = adapter.getCursor();
        // Reads the cursor's current row, so the cursor must already sit on the chosen profile.
        // selectionCallback must be set before this is called.
        int profileId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        selectionCallback.onIdSelected(profileId);

    }

    /**
     * Create a new booking orderer section.
     *
     * @param context            the context to use.
     * @param container          the containing view.
     * @param isCompanyMode      company mode (or private mode)
     * @param tracker            the tracker to use.
     * @param corporateConfigurationProcessManager manager for login properties
     * @param corporateConfig    corporate config holding predefined values
     * @param reservationState   provides myHRS login state and account data
     * @param selectionCallback the callback to be notified with the id of the selected profile
     */
    public BookingOrdererForm(final Context context, final View container, final boolean isCompanyMode,
                              final StringCallback tracker, final CorporateConfigurationProcessManager
                                      corporateConfigurationProcessManager, final CorporateConfig corporateConfig,
                              final MyHrsAccountManager reservationState, final IdCallback selectionCallback) {
        this.context = context;
        this.resources = context.getResources();
        this.companyProfileMode = isCompanyMode;
        this.tracker = tracker;
        this.corporateConfig = corporateConfig;
        this.reservationState = reservationState;
        this.selectionCallback = selectionCallback;

        // Runs last because binding reads context, corporateConfig and reservationState, so those
        // fields must already be assigned.
        bindViews(container, corporateConfigurationProcessManager);
    }

    /**
     * Static accessors for this form's fields, taking the form as an argument. Each setter returns
     * the value it stored.
     */
    public static EditText getFirstNameView(BookingOrdererForm form) {
        return form.firstNameView;
    }

    public static ArrayList getListeners(BookingOrdererForm form) {
        return form.listeners;
    }

    public static String getLastFirstName(BookingOrdererForm form) {
        return form.lastFirstName;
    }

    public static boolean isProfileLoaded(BookingOrdererForm form) {
        return form.profileLoaded;
    }

    public static StringCallback getTracker(BookingOrdererForm form) {
        return form.tracker;
    }

    public static EditText getLastNameView(BookingOrdererForm form) {
        return form.lastNameView;
    }

    public static String getLastLastName(BookingOrdererForm form) {
        return form.lastLastName;
    }

    public static String getLastEmail(BookingOrdererForm form) {
        return form.lastEmail;
    }

    public static String setLastFirstName(BookingOrdererForm form, String value) {
        form.lastFirstName = value;
        return value;
    }

    public static String setLastLastName(BookingOrdererForm form, String value) {
        form.lastLastName = value;
        return value;
    }

    public static String setLastEmail(BookingOrdererForm form, String value) {
        form.lastEmail = value;
        return value;
    }

    public static void notifySelectedProfileId(BookingOrdererForm form, SimpleCursorAdapter adapter) {
        form.notifyProfileId(adapter);
    }

    public static int setSelectedProfilePosition(BookingOrdererForm form, int position) {
        form.selectedProfilePosition = position;
        return position;
    }

    /**
     * Bind booking orderer field views.
     *
     * @param container the containing view.
     */
    public final void bindViews(final View container,
                           final CorporateConfigurationProcessManager corporateConfigProcessManager) {

        // With no container nothing is bound, and all view fields stay null.
        if (container == null) {
            return;
        }
        this.firstNameView = (EditText) container
                .findViewById(R.id.booking_mask_orderer_firstName);

        this.lastNameView = (EditText) container
                .findViewById(R.id.booking_mask_orderer_lastName);

        this.phoneView = (PhoneNumberView) container
                .findViewById(R.id.booking_mask_orderer_phone);

        this.emailView = (ClearableEditText) container
                .findViewById(R.id.booking_mask_orderer_email);

        // disabled in case of login + autologin for corporates
        if (corporateConfigProcessManager.hasActiveCorporateConfig()
                && corporateConfig.isLoginRequired()) {
            // The account email is set before watchers are attached, so it is not reported as a
            // user edit. When not logged in, the field is still locked, with whatever it held.
            if (reservationState.isLoggedIn() && reservationState.getAccount() != null) {
                emailView.setText(reservationState.getAccount().getEmailAddress());
            }
            setUpBindViews();
        }

        this.profileLayoutWrapper = (LinearLayout) container
                .findViewById(R.id.booking_mask_orderer_profile_layout_wrapper);
        this.profileSpinner = (Spinner) container.findViewById(R.id.booking_mask_orderer_profile_spinner);

        // Watchers are added only after all views are found and any account email is set.
        addWatchers();
        // Drops listeners from an earlier bind, so listeners must be added after this call.
        listeners.clear();
    }

    private void setUpBindViews() {
        // A disabled email field also makes fillFromReservation leave the account address in
        // place.
        emailView.setEnabled(false);
        emailView.setInputType(InputType.TYPE_NULL);
        emailView.setFocusable(false);
        emailView.setTextColor(ColorResolver.getColor(context, R.color.bright_grey));
    }

    /**
     * Save the current state of the booking query form to the given booking
     * data where it can be taken from when the booking creation view is loaded.
     */
    public void saveToBookingData() {
        final AppPreferences appPreferences = AppPreferences.requireInstance();
        appPreferences.lastBookingOrdererFirstName = getFirstName();
        appPreferences.lastBookingOrdererLastName = getLastName();
        appPreferences.lastBookingOrdererEmail = getEmail();
        // Stores the full number, prefix included.
        appPreferences.lastBookingOrdererPhone = getPhoneNumber();
        appPreferences.savePreferences();
    }

    /**
     * Put the values from the given profile or, without one, from the last booking into the input fields.
     */
    public void applyProfileOrReservation(final MyHrsProfile myHrsProfile) {
        final AppPreferences appPreferences = AppPreferences.requireInstance();

        // A profile takes precedence, and without one the last booking values are used. Each
        // source has its own applied flag, so a profile arriving after the reservation was applied
        // still fills the fields once.
        if (myHrsProfile != null) {
            applyProfile(myHrsProfile, appPreferences);
        } else {
            applyReservation(appPreferences);
        }
    }

    /**
     * Fills the fields with the values of the last booking.
     *
     * @param appPreferences contains the recent entry profile data.
     */
    public final void applyReservation(final AppPreferences appPreferences) {
        // Auto apply on first creation
        if (!reservationAutoApplied) {
            // Runs once per screen. The flag is kept by saveState so that a restored screen does
            // not overwrite the user's input.
            fillFields(appPreferences.lastBookingOrdererFirstName,
                    appPreferences.lastBookingOrdererLastName,
                    appPreferences.lastBookingOrdererEmail,
                    appPreferences.lastBookingOrdererPhone);
            reservationAutoApplied = true;
        }
    }

    /**
     * Looks for the user values with fallback mechanism. Priority for values is myHRS over recent entries.
     *
     * @param myHrsProfile contains the myHRS profile data.
     * @param appPreferences contains the recent entry profile data.
     */
    public final void applyProfile(final MyHrsProfile myHrsProfile, final AppPreferences appPreferences) {
        // Auto apply on first creation
        if (!myHrsProfileAutoApplied) {
            // Falls back field by field. A profile with only a first name still takes last name,
            // email and phone from the last booking.
            fillFields(!TextUtils.isEmpty(myHrsProfile.getFirstName()) ? myHrsProfile.getFirstName() : appPreferences.lastBookingOrdererFirstName,
                    !TextUtils.isEmpty(myHrsProfile.getLastName()) ? myHrsProfile.getLastName() : appPreferences.lastBookingOrdererLastName,
                    !TextUtils.isEmpty(myHrsProfile.getEmail()) ? myHrsProfile.getEmail() : appPreferences.lastBookingOrdererEmail,
                    !TextUtils.isEmpty(myHrsProfile.getPhone()) ? myHrsProfile.getPhone() : appPreferences.lastBookingOrdererPhone);
            myHrsProfileAutoApplied = true;
        }
    }

    /**
     * Fills the fields of the booking form. Empty values leave the field unchanged.
     *
     * @param first first name value. This may contain a myHRS or the last submitted value.
     * @param last last name value. This may contain a myHRS or the last submitted value.
     * @param email email value. This may contain a myHRS or the last submitted value.
     * @param phone phone value. This may contain a myHRS or the last submitted value.
     */
    public final void fillFields(final String first, final String last, final String email, final String phone) {
        // Null or empty values leave the field as it is, so a missing value never clears input.
        if (!TextUtils.isEmpty(first)) {
            firstNameView.setText(first);
        }
        if (!TextUtils.isEmpty(last)) {
            lastNameView.setText(last);
        }
        if (!TextUtils.isEmpty(email)) {
            emailView.setText(email);
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneView.setPhoneNumber(phone);
        }
    }

    /**
     * Fills the input fields with the values from a booking profile.
     *
     * @param bookingProfile the booking profile to fill with.
     */
    public void fillFromReservation(final BookingProfile bookingProfile) {
        // Cleared while filling so the phone listener does not report the filled number as a
        // profile field change. It is set again once all fields are written.
        this.profileLoaded = false;
        // Unlike fillFields, values are written as given, empty ones included.
        this.firstNameView.setText(bookingProfile.getFirstName());
        this.lastNameView.setText(bookingProfile.getLastName());
        this.phoneView.setPhoneNumber(bookingProfile.getPhone());
        // A disabled email field holds the locked address and is not overwritten.
        if (emailView.isEnabled()) {
            this.emailView.setText(bookingProfile.getEmail());
        }
        this.profileLoaded = true;
    }


    /**
     * Add a profile change listener with this form.
     *
     * @param profileChangeListener the listener to add to the form.
     */
    public void addProfileChangeListener(final ProfileChangeListener profileChangeListener) {
        listeners.add(profileChangeListener);
    }

    /**
     * Set up an watcher to notify the controller about attribute changes.
     */
    public final void addWatchers() {
        addFirstNameWatcher();
        addLastNameWatcher();
        addEmailWatcher();
        addPhoneChangeListener();
    }

    /**
     * Add a text watcher and remember the value.
     */
    public final void addFirstNameWatcher() {
        FirstNameWatcher watcher = new FirstNameWatcher(this);
        firstNameView.addTextChangedListener(watcher);
    }

    /**
     * Add a text watcher and remember the value.
     */
    public final void addLastNameWatcher() {
        LastNameWatcher watcher = new LastNameWatcher(this);
        lastNameView.addTextChangedListener(watcher);
    }

    /**
     * Add a text watcher and remember the value.
     */
    public final void addEmailWatcher() {
        EmailWatcher watcher = new EmailWatcher(this);
        emailView.addTextChangedListener(watcher);
    }

    /**
     * Add a phone change listener that tracks changes and remembers the number part.
     */
    public final void addPhoneChangeListener() {
        phoneView.setOnPhoneNumberChangedListener((spinnerValue, phoneNumberValue) -> {
            final String result = spinnerValue + phoneNumberValue;
            // Changes are reported only once a booking profile has filled the fields.
            if (profileLoaded) {
                if (!CommonUtils.bothEmptyOrEqual(result, lastPhone)) {
                    tracker.onMessage("bookingProfileFieldChanged");
                }
            }
            // Remembers only the number part, without the spinner value.
            lastPhone = phoneNumberValue;
        });
    }

    /**
     * Validate all input fields.
     *
     * @param focusFirst should the first invalid field be focused.
     * @return <tt>true</tt> when errors occured, <tt>false</tt> when all valid.
     */
    public boolean validateAll(final boolean focusFirst) {
        // Holds the first invalid field in screen order, which is the one to focus.
        View focus = null;

        if (!validateFirstName()) {
            focus = firstNameView;
        }
        // The validator runs before the focus check, so every field is validated and shows its
        // error. Swapping the operands would skip validation once an earlier field failed.
        if (!validateLastName() && focus == null) {
            focus = lastNameView;
        }
        if (!validateEmail() && focus == null) {
            focus = emailView;
        }
        if (!validatePhone() && focus == null) {
            focus = phoneView.getPhoneNumberEditText();
        }

        // The result is inverted: true means at least one field is invalid.
        if (focus != null) {
            if (focusFirst) {
                focus.requestFocus();
            }
            return true;
        }
        return false;
    }

    /**
     * Validate the current first name. Sets the error of the view when invalid.
     *
     * @return <tt>true</tt> when valid, else <tt>false</tt>
     */
    public final boolean validateFirstName() {
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(firstNameView.getText().toString().trim())) {
            firstNameView.setError(resources.getString(R.string.Reservation_Error_FirstName));
            return false;
        } else {
            firstNameView.setError(null);
            return true;
        }
    }

    /**
     * Validate the current last name. Sets the error of the view when invalid.
     *
     * @return <tt>true</tt> when valid, else <tt>false</tt>
     */
    public final boolean validateLastName() {
        if (TextUtils.isEmpty(lastNameView.getText().toString().trim())) {
            lastNameView.setError(resources.getString(R.string.Reservation_Error_LastName));
            return false;
        } else {
            lastNameView.setError(null);
            return true;
        }
    }

    /**
     * Validate the current phone. Sets the error of the view when invalid.
     *
     * @return <tt>true</tt> when valid, else <tt>false</tt>
     */
    public final boolean validatePhone() {
        // The number part is checked on its own, because otherwise a full number holding only its
        // prefix would be what gets tested.
        final boolean isValid = !TextUtils.isEmpty(phoneView.getPhoneNumberPart())
                && PhoneNumberUtils.isGlobalPhoneNumber(phoneView.getFullPhoneNumber());
        if (isValid) {
            phoneView.setError(null);
            return true;
        } else {
            phoneView.setError(resources.getString(R.string.Reservation_Error_Phone));
            return false;
        }
    }

    /**
     * Validate the current email. Sets the error of the view when invalid.
     *
     * @return <tt>true</tt> when valid, else <tt>false</tt>
     */
    public final boolean validateEmail() {
        if (TextUtils.isEmpty(emailView.getText().toString().trim())) {
            emailView.setError(resources.getString(R.string.Reservation_Error_Email));
            return false;
        } else {
            emailView.setError(null);
        }

        // Matched against the untrimmed text, so leading or trailing spaces fail here even though
        // they passed the empty check.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailView.getText().toString()).matches()) {
            emailView.setError(resources.getString(R.string.Reservation_Error_Email));
            return false;
        } else {
            emailView.setError(null);
            return true;
        }
    }

    /**
     * Create a hotel person object based on the data entered.
     *
     * @return the hotel person based on the data entered.
     */
    public HRSHotelPerson createHotelPerson() {
        final HRSHotelPerson person = new HRSHotelPerson();

        person.setFirstName(TextUtils2.sanitize(getFirstName()));
        person.setLastName(TextUtils2.sanitize(getLastName()));
        person.setEmail(TextUtils2.sanitize(getEmail()));
        // The phone is stored with its prefix and is not passed through sanitize like the text
        // fields.
        person.setPhone(getPhoneNumber());

        return person;
    }

    /**
     * Return the saved first name as string. Do not save or remember this
     * object. The content of the EditText could change!
     *
     * @return the current first name.
     */
    public String getFirstName() {
        return firstNameView.getText().toString();
    }

    /**
     * Return the saved last name as string. Do not save or remember this object.
     * The content of the EditText could change!
     *
     * @return the current last name.
     */
    public String getLastName() {
        return lastNameView.getText().toString();
    }

    /**
     * Return the saved email as string. Do not save or remember this object. The
     * content of the EditText could change!
     *
     * @return the current email.
     */
    public String getEmail() {
        return emailView.getText().toString();
    }

    /**
     * Return the saved phone number as string. Do not save or remember this
     * object. The content of the EditText could change!
     *
     * @return the current phone number.
     */
    public String getPhoneNumber() {
        return phoneView.getFullPhoneNumber();
    }

    /**
     * Save the state of this form by storing it in the passed bundle.
     *
     * @param bundle the bundle to store this form's state to.
     */
    public void saveState(final Bundle bundle) {
        // The position is read from the spinner itself. Keys must match those read in
        // restoreState.
        bundle.putInt("selectedProfilePosition", profileSpinner.getSelectedItemPosition());
        bundle.putBoolean("profileAlreadyAutoApplied", profileAutoApplied);
        bundle.putBoolean("lastReservationDataAutoApplied", reservationAutoApplied);
        bundle.putBoolean("myHrsProfileAutoApplied", myHrsProfileAutoApplied);

        bundle.putString("lastFirstName", lastFirstName);
        bundle.putString("lastLastName", lastLastName);
        bundle.putString("lastEmail", lastEmail);
        bundle.putString("lastPhone", lastPhone);

        bundle.putBoolean("bookingProfileLoaded", profileLoaded);
    }

    /**
     * Restore the state of this form by reading bundle content.
     *
     * @param bundle the bundle to restore this form from.
     */
    public void restoreState(final Bundle bundle) {
        // A null bundle leaves every field at its default.
        if (bundle == null) {
            return;
        }

        // Missing keys mean no position and nothing applied yet, so a first start auto-applies.
        this.selectedProfilePosition = bundle.getInt("selectedProfilePosition",
                Spinner.INVALID_POSITION);
        this.profileAutoApplied = bundle.getBoolean("profileAlreadyAutoApplied",
                false);
        this.reservationAutoApplied = bundle.getBoolean("lastReservationDataAutoApplied",
                false);
        this.myHrsProfileAutoApplied = bundle.getBoolean("myHrsProfileAutoApplied",
                false);

        this.lastFirstName = bundle.getString("lastFirstName");
        this.lastLastName = bundle.getString("lastLastName");
        this.lastEmail = bundle.getString("lastEmail");
        this.lastPhone = bundle.getString("lastPhone");

        // Defaults to false when the key is missing.
        this.profileLoaded = bundle.getBoolean("bookingProfileLoaded");
    }

    public void onCursorChanged(final Cursor cursor) {
        populateProfileSpinner(cursor);
    }

    /**
     * Populate the profile spinner with profile names. This spinner displays
     * the currently used profile and enables the user to choose a profile.
     *
     * @param cursor the profile cursor to read data from.
     */
    public void populateProfileSpinner(Cursor cursor) {
        String[] fromColumns = {"profile_name"};
        int[] toViews = {R.id.text1};

        // A new adapter and listener are made for each cursor. The new listener starts at -1, so
        // its first selection notifies unless setSelectedIndex is called first.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(context,
                R.layout.jolo_view_simple_spinner_item, cursor, fromColumns, toViews, 0);

        profileSpinner.setAdapter(adapter);
        //bind the selection listener
        profileSpinner.setOnItemSelectedListener(new ProfileSelectionListener(this, adapter));
        if (cursor != null) {
            if (cursor.getCount() > 1) {
                // The chooser is shown only with two or more profiles. A saved position at or
                // beyond the new count falls through to the default branch.
                this.profileLayoutWrapper.setVisibility(View.VISIBLE);
                // select the saved profile, or the default one if none was applied yet
                if (selectedProfilePosition != Spinner.INVALID_POSITION && selectedProfilePosition < profileSpinner.getCount()) {
                    // After the first application, restoring the position must not reapply the
                    // profile over the user's edits. The listener is therefore told the position
                    // before setSelection.
                    if (profileAutoApplied) {
                        ItemSelectionListener listener = (ItemSelectionListener)
                                profileSpinner.getOnItemSelectedListener();
                        if (listener != null) {
                            listener.setSelectedIndex(selectedProfilePosition);
                        }
                    }
                    profileSpinner.setSelection(selectedProfilePosition);
                } else {
                    // The default is looked up only before the first application. Later cursors
                    // keep whatever the spinner shows.
                    if (!profileAutoApplied) {
                        profileSpinner.setSelection(findDefaultPosition(cursor, adapter));
                    }
                }
            } else {
                // With one profile the chooser is hidden, but the row is still selected so its id
                // is reported. With none, nothing is selected.
                this.profileLayoutWrapper.setVisibility(View.GONE);
                //Select the one item there is, to get the Profile Correct
                if (cursor.getCount() == 1 && !profileAutoApplied) {
                    profileSpinner.setSelection(findDefaultPosition(cursor, adapter));
                }
            }
            // Set for any non-null cursor, even an empty one. A null cursor leaves it unset, so
            // the next cursor still selects a default.
            profileAutoApplied = true;
        }

    }

    /**
     * Interface for a callback to be notified with the id of the selected profile.
     */
    public interface IdCallback {

        void onIdSelected(int id);

    }
}
