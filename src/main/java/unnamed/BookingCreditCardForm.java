/*
 * Manages the credit card part of a booking screen: it binds the card number, holder, CVC and
 * expiry views, validates them, and switches between manual card entry and a stored card taken
 * from the booking profile. A ProfileStateProvider sends string messages to onMessage, which
 * either forwards the stored card to the CardSelectionListener or expands or collapses the card
 * section. Stored card data arrives through loadProfile or restoreState and passes through
 * applyMyHrsCard, which decides which payment layout is visible. A card picker dialog fills the
 * manual fields through applyBookingProfile. saveState and restoreState carry flags, accepted card
 * types and stored card data across recreation, and the constructor binds the views before
 * anything else, so the other methods assume them present.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.andreaszeiser.jalousie.LinearLayoutJalousie;
import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.payment.CreditCardManager;
import com.garnolor.android.common.payment.CreditCardManager.CreditCardType;
import com.garnolor.android.common.widget.validitydate.ValidityDateEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class BookingCreditCardForm implements View.OnClickListener, StringCallback {

    /**
     * Log tag used when the checksum check throws.
     */
    public static final String TAG = "lPb";
    public final ProfileStateProvider bookingProfileSource;
    public final AppCompatActivity activity;
    public final Resources resources;
    public final View view;
    public final CardSelectionListener cardSelectionCallback;
    public final CreditCardManager creditCardManager;
    public final StringCallback fieldChangeListener;
    /**
     * Handed out by getBookingProfileListener; it is built with a reference back to this form.
     */
    public final BookingOrdererForm.ProfileChangeListener bookingProfileListener = new ProfileFieldListener(this);
    public LinearLayoutJalousie jalousie;
    public EditText cardNumberField;
    public EditText cardHolderField;
    public View cvcWrapper;
    public EditText cvcField;
    public ImageButton cvcInfoButton;
    public ValidityDateEditText validityDateField;
    public LinearLayout customPaymentLayout;
    public LinearLayout myHrsPaymentLayout;
    public Spinner cardTypeSpinner;
    public List<CreditCardManager.CreditCardItem> creditCardItems;
    /**
     * Restricts the spinner items and decides whether a stored card of a suppressible type is
     * shown; stays null until setAcceptedCardTypes or restoreState sets it.
     */
    public ArrayList<CreditCardType> acceptedCardTypes;
    public TextView myHrsCardValue;
    public MyHrsAccountManager securityPreferences;
    /**
     * True once loadProfile has applied a profile, and false while it is being applied.
     */
    public boolean bookingProfileLoaded;
    public boolean creditCardLoaded;
    public String lastCreditCardNumber;
    public boolean cvcRequired;
    /**
     * Decides whether a stored card is handed straight to the selection listener instead of being
     * shown as a summary.
     */
    public boolean myHrsSecurityGranted = false;
    /**
     * A non-null key marks a stored card as active; with cvcRequired false, hasMyHrsData then
     * skips validation of the manual fields.
     */
    public String myHrsKey;
    public String myHrsValid;
    public String myHrsNumber;
    public String myHrsOrganisation;
    public String myHrsHolder;

    public BookingCreditCardForm(AppCompatActivity activity, View view,
                                 ProfileStateProvider bookingProfileSource, CardSelectionListener cardSelectionCallback,
                                 StringCallback fieldChangeListener, MyHrsAccountManager securityPreferences) {

        this.activity = activity;
        this.resources = activity.getResources();
        this.bookingProfileSource = bookingProfileSource;
        this.fieldChangeListener = fieldChangeListener;
        // Subscribes this form to the provider's messages, which arrive in onMessage.
        this.bookingProfileSource.registerCallback(this);
        creditCardManager = new CreditCardManager(activity.getResources());
        this.cardSelectionCallback = cardSelectionCallback;
        this.securityPreferences = securityPreferences;
        // Binding works on the argument, so it can run before this.view is assigned;
        // setAcceptedCardTypes later reuses this.view to build the spinner.
        bindViews(view);
        this.view = view;
    }

    /*
     * Accessors for the card number watcher, which takes the form as an argument.
     */

    public static boolean isProfileLoaded(BookingCreditCardForm form) {
        return form.bookingProfileLoaded;
    }

    public static String getLastCreditCardNumber(BookingCreditCardForm form) {
        return form.lastCreditCardNumber;
    }

    public static void setLastCreditCardNumber(BookingCreditCardForm form, String cardNumber) {
        form.lastCreditCardNumber = cardNumber;
    }

    public static StringCallback getFieldChangeListener(BookingCreditCardForm form) {
        return form.fieldChangeListener;
    }

    public static CreditCardManager getCreditCardManager(BookingCreditCardForm form) {
        return form.creditCardManager;
    }

    public static ArrayList<CreditCardType> getAcceptedCardTypes(BookingCreditCardForm form) {
        return form.acceptedCardTypes;
    }

    public static List<CreditCardManager.CreditCardItem> getCreditCardItems(BookingCreditCardForm form) {
        return form.creditCardItems;
    }

    public static Spinner getCardTypeSpinner(BookingCreditCardForm form) {
        return form.cardTypeSpinner;
    }

    /**
     * Looks up a spinner position by card code, giving -1 when no item matches.
     */
    public static int indexOfCardType(BookingCreditCardForm form, List<CreditCardManager.CreditCardItem> items, String cardType) {
        return form.findCardIndex(items, cardType);
    }

    public String getMyHrsKey() {
        return myHrsKey;
    }

    public String getMyHrsHolder() {
        return myHrsHolder;
    }

    public String getMyHrsOrganisation() {
        return myHrsOrganisation;
    }

    public String getMyHrsValid() {
        return myHrsValid;
    }

    public BookingOrdererForm.ProfileChangeListener getBookingProfileListener() {
        return bookingProfileListener;
    }

    /**
     * Checks only while the CVC row is visible; a hidden row counts as valid, so setCvcRequired
     * decides whether this can fail.
     */
    public final boolean validateCvc() {
        if (cvcWrapper.getVisibility() == View.VISIBLE) {
            if ("".equals(cvcField.getText().toString())) {
                cvcField.setError(resources.getString(R.string.Reservation_Error_CreditCard_CVC));
                return false;
            } else {
                cvcField.setError(null);
            }
        }
        return true;
    }

    public final boolean validateValidity() {
        return validityDateField.validate(true);
    }

    /**
     * Empty input and a failed checksum set the same error text, and the error cleared after the
     * first check is set again if the checksum fails.
     */
    public final boolean validateCardNumber() {
        if ("".equals(cardNumberField.getText().toString())) {
            cardNumberField
                    .setError(resources.getString(R.string.Reservation_Error_CreditCard_Cardnumber));
            return false;
        } else {
            cardNumberField.setError(null);
        }
        if (!isValidCardNumber(cardNumberField.getText().toString())) {
            cardNumberField
                    .setError(resources.getString(R.string.Reservation_Error_CreditCard_Cardnumber));
            return false;
        } else {
            cardNumberField.setError(null);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The stored card summary reopens the card picker, and the CVC info button opens an
        // explanatory dialog with one OK button; bindViews attaches both clicks.
        if (v == myHrsPaymentLayout) {
            showBookingProfileDialog();
        } else if (v == cvcInfoButton) {
            DialogFragment cvcDialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(
                    resources.getString(R.string.Reservation_Information_CreditCard_CVC))
                    .setMessage(resources.getString(R.string.Reservation_CreditCard_CVC_Description))
                    .setPositiveButtonText(resources.getString(R.string.Dialog_okButton)).enableDismissOnButtonPress()).build();
            cvcDialog.show(activity.getSupportFragmentManager(), "dialogCvcAlert");
        }
    }

    public final boolean validateCardHolder() {
        if ("".equals(cardHolderField.getText().toString())) {
            cardHolderField.setError(resources.getString(R.string.Reservation_Error_CreditCard_Cardholder));
            return false;
        } else {
            cardHolderField.setError(null);
        }
        return true;
    }

    /**
     * Reports whether the provider needs a card at all, not whether a profile has loaded.
     */
    public boolean isProfileReady() {
        return bookingProfileSource.isCreditCardNeeded();
    }

    public boolean hasMyHrsData() {
        // When a CVC is required the stored card is ignored here, and the manual fields must be
        // filled and validated.
        return myHrsKey != null && cvcRequired == false;
    }

    public final void updateJalousie() {
        // Posted to the view's queue, so the expand or collapse runs later on the UI thread and
        // reads the provider state at that later time.
        jalousie.post(new Runnable() {
            @Override
            public void run() {
                if (bookingProfileSource.isCreditCardNeeded()) {
                    jalousie.expand();
                } else {
                    jalousie.collapse();
                }
            }
        });
    }

    public void resetCreditCard() {
        // A null key hides the stored card summary and shows manual entry, unless the type check
        // in applyMyHrsCard returns early.
        applyMyHrsCard(null, null, null, null, null);
    }

    public void showBookingProfileDialog() {
        BookingCreditCardDialog bookingProfileDialog = BookingCreditCardDialog.newInstance(activity);
        bookingProfileDialog.setCvcRequired(cvcRequired);
        bookingProfileDialog.setAcceptedCardTypes(acceptedCardTypes);
        // Shown under the tag that restoreState later searches for.
        bookingProfileDialog.show(activity.getSupportFragmentManager().beginTransaction(), BookingCreditCardDialog.EMPTY_TEXT);
        // A chosen card replaces any stored card and fills the manual fields, and then the parent
        // is told that a field changed.
        bookingProfileDialog.setListener(new BookingCreditCardDialog.CreditCardListener() {
            @Override
            public void onCreditCardReady(BookingCreditCardDialog.CreditCardData creditCardData) {
                applyBookingProfile(creditCardData);
                fieldChangeListener.onMessage("bookingProfileFieldChanged");
            }
        });
    }

    public final int findCardIndex(List<CreditCardManager.CreditCardItem> creditCardList, String value) {
        // Returns the first position whose code equals value, or -1; for codes [A, B] and value B
        // the result is 1.
        int result = -1;
        for (int i = 0; i < creditCardList.size(); i++) {
            if (creditCardList.get(i).getCode().equals(value)) {
                result = i;
                break;
            }
        }
        return result;
    }

    public final void setupCardTypeSpinner(View view) {
        cardTypeSpinner = (Spinner) view.findViewById(R.id.booking_mask_cc_type_spinner);
        // Items follow acceptedCardTypes, so the spinner has to be rebuilt whenever that list
        // changes, as setAcceptedCardTypes does.
        creditCardItems = creditCardManager.getCreditCardItems(acceptedCardTypes);

        IconTextAdapter creditCardAdapter = new IconTextAdapter(activity.getLayoutInflater(),
                R.layout.jolo_view_image_plus_text_spinner_item, R.id.image, R.id.text, creditCardItems);
        creditCardAdapter.setDropDownResources(
                R.layout.jolo_view_image_plus_text_spinner_dropdown_item, R.id.image, R.id.text);

        cardTypeSpinner.setAdapter(creditCardAdapter);
    }

    public void setCardHolder(String name) {
        // A null or empty name leaves the current text untouched.
        if (!TextUtils.isEmpty(name)) {
            cardHolderField.setText(name);
        }
    }

    public String getCardNumber() {
        return cardNumberField.getText().toString();
    }

    public String getCardHolder() {
        return cardHolderField.getText().toString();
    }

    public String getSelectedCardCode() {
        // Assumes an item is selected; the cast matches the items supplied in
        // setupCardTypeSpinner.
        return ((CreditCardManager.CreditCardItem) cardTypeSpinner.getSelectedItem()).getCode();
    }

    public String getMyHrsNumber() {
        return myHrsNumber;
    }

    public void restoreState(Bundle savedInstanceState) {
        // With no saved state, no CVC is required.
        cvcRequired = savedInstanceState != null ? savedInstanceState.getBoolean("isCvcRequired", false) : false;
        // Also runs for null state, where the grant comes from the login status and the app
        // preference.
        restoreSecurity(savedInstanceState);
        if (savedInstanceState != null) {
            bookingProfileLoaded = savedInstanceState.getBoolean("bookingProfileLoaded");
            creditCardLoaded = savedInstanceState.getBoolean("creditCardLoaded");
            lastCreditCardNumber = savedInstanceState.getString("lastCreditCardNumber");
            if (savedInstanceState.containsKey("acceptedCreditCards")) {
                // Card types were saved as enum ordinals, so each index maps back through
                // CreditCardType.values(); saved [0, 2] restores the first and third constants.
                // This needs the enum order that saveState used.
                ArrayList<Integer> acceptedCardIndices = savedInstanceState
                        .getIntegerArrayList("acceptedCreditCards");
                // If the key is present but its list is null, the accepted list ends up empty
                // rather than null.
                acceptedCardTypes = new ArrayList<CreditCardType>();
                if (acceptedCardIndices != null) {
                    for (int cardIndex : acceptedCardIndices) {
                        acceptedCardTypes.add(CreditCardType.values()[cardIndex]);
                    }
                }
            }
            restoreMyHrsData(savedInstanceState);
            // A card picker dialog recreated by the fragment manager is found by its tag and gets
            // a new listener bound to this form instance.
            Fragment fragement = activity.getSupportFragmentManager().findFragmentByTag(BookingCreditCardDialog.EMPTY_TEXT);
            if (fragement instanceof BookingCreditCardDialog) {
                ((BookingCreditCardDialog) fragement)
                        .setListener(new BookingCreditCardDialog.CreditCardListener() {
                            @Override
                            public void onCreditCardReady(BookingCreditCardDialog.CreditCardData creditCardData) {
                                applyBookingProfile(creditCardData);
                                // Unlike the listener in showBookingProfileDialog, this one
                                // notifies the parent only after a profile has loaded.
                                if (bookingProfileLoaded) {
                                    fieldChangeListener.onMessage("bookingProfileFieldChanged");
                                }
                            }
                        });
            }
        }
    }

    public void setCvcRequired(boolean cvcRequired) {
        this.cvcRequired = cvcRequired;
        if (cvcRequired) {
            cvcWrapper.setVisibility(View.VISIBLE);
        } else {
            // Without a CVC row the holder field is the last input, so its keyboard action becomes
            // Done.
            cardHolderField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            cvcWrapper.setVisibility(View.GONE);
        }
    }

    public final void restoreSecurity(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            myHrsSecurityGranted = savedInstanceState.getBoolean("myHRSSecurityGranted", false);
        } else {
            myHrsSecurityGranted = securityPreferences.isLoggedIn()
                    && AppPreferences.requireInstance().unkeyedFlag;
        }
    }

    public String getValidityDate() {
        return validityDateField.getDateString();
    }

    public String getCvc() {
        // Returns null while the CVC row is hidden, so callers can tell a field that was not asked
        // for from an empty entry.
        String cvc = null;
        if (cvcWrapper.getVisibility() == View.VISIBLE) {
            cvc = cvcField.getText().toString();
        }
        return cvc;
    }

    /**
     * Returns true when the form is invalid. All four validators run, so every field shows its
     * error, but focus goes to the first failure in the order number, holder, CVC, expiry. When no
     * card is needed, or a usable stored card is present, nothing is checked and the result is
     * false.
     */
    public boolean validateAndFocus(boolean requestFocus) {
        boolean isFormInValid = false;
        if (bookingProfileSource.isCreditCardNeeded()) {
            View invalidView = null;
            if (!hasMyHrsData()) {
                if (validateCardNumber() == false) {
                    invalidView = cardNumberField;
                }
                if (validateCardHolder() == false && invalidView == null) {
                    invalidView = cardHolderField;
                }
                if (validateCvc() == false && invalidView == null) {
                    invalidView = cvcField;
                }
                if (validateValidity() == false && invalidView == null) {
                    invalidView = validityDateField;
                }
            }
            if (invalidView != null) {
                isFormInValid = true;
                if (requestFocus) {
                    invalidView.requestFocus();
                }
            }
        }
        return isFormInValid;
    }

    public void setAcceptedCardTypes(ArrayList<CreditCardType> acceptedCardTypes) {
        this.acceptedCardTypes = acceptedCardTypes;
        // Rebuilds the spinner items from the new list, using the view passed to the constructor.
        setupCardTypeSpinner(view);
    }

    public void setSecurityGranted(boolean securityGranted) {
        this.myHrsSecurityGranted = securityGranted;
    }

    public final void bindViews(View view) {
        // With no view nothing is bound, and every view field stays null.
        if (view == null) {
            return;
        }
        jalousie = (LinearLayoutJalousie) view.findViewById(R.id.booking_mask_booking_cc_customJalousie);

        cardNumberField = (EditText) view.findViewById(R.id.booking_mask_cc_number);
        cardHolderField = (EditText) view.findViewById(R.id.booking_mask_cc_holder);
        cvcWrapper = view.findViewById(R.id.booking_mask_cc_cvc_wrapping_layout);
        cvcField = (EditText) view.findViewById(R.id.booking_mask_cc_cvc);
        cvcInfoButton = (ImageButton) view.findViewById(R.id.booking_mask_cc_cvc_info_button);
        cvcInfoButton.setOnClickListener(ClickListeners.wrap(this));
        validityDateField = (ValidityDateEditText) view.findViewById(R.id.valid_until_edit_text);

        customPaymentLayout = (LinearLayout) view.findViewById(R.id.booking_mask_cc_payment_custom);
        myHrsPaymentLayout = (LinearLayout) view.findViewById(R.id.booking_mask_cc_payment_my_hrs);
        myHrsCardValue = (TextView) view.findViewById(R.id.booking_mask_payment_myHRS_credit_card_value);
        myHrsPaymentLayout.setOnClickListener(ClickListeners.wrap(this));
        // Needs cardNumberField, so it runs after that field is bound.
        addCardNumberWatcher();

        LinearLayoutJalousie creditCardForm = (LinearLayoutJalousie) view
                .findViewById(R.id.booking_mask_cc_card_data);
        creditCardForm.expandAtStartup(true);
    }

    public final void restoreMyHrsData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        myHrsKey = savedInstanceState.getString("creditCardMyHrsDataKey");
        myHrsValid = savedInstanceState.getString("creditCardMyHrsDataValid");
        myHrsNumber = savedInstanceState.getString("creditCardMyHrsDataNumber");
        myHrsOrganisation = savedInstanceState.getString("creditCardMyHrsDataOrganisation");
        myHrsHolder = savedInstanceState.getString("creditCardMyHrsDataHolder");
        // Stored values are read back whenever there is state, but the layouts are updated only
        // when saveState recorded an active stored card.
        boolean creditCardTypeMyHRS = savedInstanceState.getBoolean("creditCardTypeMyHRS", false);
        if (creditCardTypeMyHRS) {
            applyMyHrsCard(myHrsNumber, myHrsOrganisation, myHrsValid, myHrsKey, myHrsHolder);
        }
    }

    public void applyMyHrsCard(String cardNumber, String cardType, String validDate, String key,
            String holder) {
        // The resolved type is used only for the acceptance check below.
        CreditCardType creditCardType = CreditCardType.getByType(cardType);

        // A suppressible card type that the booking does not accept is dropped: no stored field
        // changes and the layouts stay as they were.
        if (creditCardType.isSuppressIfNotSupported() && !acceptedCardTypes.contains(creditCardType)) {
            return;
        }

        myHrsKey = key;
        myHrsNumber = cardNumber;
        myHrsOrganisation = cardType;
        myHrsValid = validDate;
        myHrsHolder = holder;
        // With no key, the summary is hidden and manual entry is shown.
        if (myHrsKey == null) {
            myHrsPaymentLayout.setVisibility(View.GONE);
            customPaymentLayout.setVisibility(View.VISIBLE);
        } else if (myHrsSecurityGranted && bookingProfileSource.canSelectMyHrsCard()) {
            notifyCardSelected(cardNumber, cardType, validDate, key, holder);
        } else {
            // Otherwise a complete card is shown as a summary line, number then date, with its
            // icon. An incomplete or expired card, or one that needs a CVC, gets blank text and
            // loses its key, so hasMyHrsData turns false and manual entry is validated.
            if (isCardDataComplete(cardNumber, cardType, validDate)) {
                myHrsPaymentLayout.setVisibility(View.VISIBLE);
                customPaymentLayout.setVisibility(View.GONE);
                myHrsCardValue.setText(String.format("%s %s", cardNumber, validDate));
                myHrsCardValue.setCompoundDrawablePadding((int) activity.getResources()
                        .getDimension(R.dimen.jolo_spacing_vertical_headline_content));
                myHrsCardValue.setCompoundDrawablesWithIntrinsicBounds(
                        creditCardManager.getIconResource(cardType),
                        0, 0, 0);
                // Makes the expandable container measure again, since the layout shown inside it
                // changed.
                jalousie.forceRelayout();
                jalousie.invalidate();
            } else {
                myHrsCardValue.setText(" ");
                myHrsKey = null;
            }
        }
    }

    @Override
    public void onMessage(String newString) {
        switch (newString) {
            // Forwards the stored card when allowed; the isCardDataComplete check inside
            // notifyCardSelected filters out incomplete data.
            case "isCreditCardNeeded":
                if (bookingProfileSource.canSelectMyHrsCard() && myHrsSecurityGranted) {
                    notifyCardSelected(myHrsNumber, myHrsOrganisation, myHrsValid, myHrsKey, myHrsHolder);
                }
                break;
            // Any other message checks again whether the card section should be expanded.
            default:
                updateJalousie();
                break;
        }
    }

    public void saveState(Bundle outState) {
        if (outState == null) {
            return;
        }
        // This flag drives restoreMyHrsData, and the stored values are written only while they
        // count as active.
        outState.putBoolean("creditCardTypeMyHRS", hasMyHrsData());
        if (hasMyHrsData()) {
            outState.putString("creditCardMyHrsDataKey", myHrsKey);
            outState.putString("creditCardMyHrsDataValid", myHrsValid);
            outState.putString("creditCardMyHrsDataNumber", myHrsNumber);
            outState.putString("creditCardMyHrsDataOrganisation", myHrsOrganisation);
            outState.putString("creditCardMyHrsDataHolder", myHrsHolder);
        }
        outState.putBoolean("myHRSSecurityGranted", myHrsSecurityGranted);
        if (acceptedCardTypes != null) {
            ArrayList<Integer> acceptedCardIndices = new ArrayList<Integer>();
            for (CreditCardType type : acceptedCardTypes) {
                // restoreState maps these ordinals back through CreditCardType.values().
                acceptedCardIndices.add(type.ordinal());
            }
            outState.putIntegerArrayList("acceptedCreditCards", acceptedCardIndices);
        }
        outState.putBoolean("isCvcRequired", cvcRequired);
        outState.putBoolean("bookingProfileLoaded", bookingProfileLoaded);
        outState.putBoolean("creditCardLoaded", creditCardLoaded);
        outState.putString("lastCreditCardNumber", lastCreditCardNumber);
    }

    /**
     * Luhn checksum. From the rightmost digit, every second digit is added unchanged and the digit
     * to its left is doubled, with a two-digit product reduced to the sum of its digits. For "59",
     * 5 doubled is 10, reduced to 1, plus 9 gives 10, so it passes. A non-digit or null input
     * throws inside the try and gives false. An empty string leaves the sum at 0 and passes, so
     * callers reject empty input first, as validateCardNumber does.
     */
    public static boolean isValidCardNumber(String pCardNumber) {
        try {
            //Calculations
            String[] _CardNumberTemp = new String[pCardNumber.length()];
            for (int i = 0; i < pCardNumber.length(); i++) {
                _CardNumberTemp[i] = "" + pCardNumber.charAt(i);
            }
            int _Checksum = 0;
            // Index i is the undoubled digit and i - 1 the doubled one, so the loop steps two at a
            // time.
            for (int i = _CardNumberTemp.length - 1; i >= 0; i -= 2) {
                if (i > 0) {
                    int _CardNumberToInt = Integer.parseInt(_CardNumberTemp[i - 1]) * 2;

                    if (_CardNumberToInt > 9) {
                        String _CardNumberToString = "" + _CardNumberToInt;
                        int _Hunderters = Integer.parseInt(_CardNumberToString.substring(0, 1));
                        int _Zehners = Integer.parseInt(_CardNumberToString.substring(1));
                        _CardNumberToInt = _Hunderters + _Zehners;
                    }
                    _Checksum += _CardNumberToInt + Integer.parseInt(_CardNumberTemp[i]);
                } else {
                    _Checksum += Integer.parseInt(_CardNumberTemp[0]);
                }
            }
            return _Checksum % 10 == 0;
        } catch (Exception e) {
            DebugLog.logErrorWithThrowable(TAG, "isValidCCNumberChecksum got an exception", e);
            return false;
        }
    }

    public void loadProfile(BookingProfile bookingProfile) {
        // Cleared while the card is applied and set afterwards, so code that runs during
        // applyMyHrsCard sees no loaded profile.
        bookingProfileLoaded = false;
        applyMyHrsCard(bookingProfile.getCreditCardNumber(), bookingProfile.getCreditCardOrganisation(),
                bookingProfile.getCreditCardValidity(), bookingProfile
                .getCreditCardKey(), bookingProfile.getCreditCardHolder());
        bookingProfileLoaded = true;
        // Only ever set to true here; an empty number leaves the previous value.
        if (!CommonUtils.isEmptyText(bookingProfile.getCreditCardNumber())) {
            creditCardLoaded = true;
        }
    }

    public final boolean isCardDataComplete(String myHrsNumber, String myHrsOrganisation,
            String myHrsValid) {

        // All three values must be non-empty before the date is checked.
        boolean wellfilledFields = !TextUtils.isEmpty(myHrsNumber)
                && !TextUtils.isEmpty(myHrsOrganisation)
                && !TextUtils.isEmpty(myHrsValid);

        if (wellfilledFields) {
            StringTokenizer dateTokens = new StringTokenizer(myHrsValid, "/");

            try {
                //First is month, second is year
                if (dateTokens.countTokens() == 2) {
                    String month = dateTokens.nextToken();
                    String year = dateTokens.nextToken();

                    String dateToParse = (Integer.parseInt(year) + 2000) + month + "01";
                    SimpleDateFormat stringToDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    Date myHrsDate = stringToDateFormat.parse(dateToParse);
                    CalendarWrapper monthEnd = CalendarWrapper.ofDate(myHrsDate);
                    monthEnd.setDayToMonthEnd();
                    myHrsDate = monthEnd.toDate();
                    Date nowCalendar = CalendarWrapper.now().toDate();
                    wellfilledFields = !nowCalendar.after(myHrsDate);
                }
            } catch (ParseException e) {
                // An unparsable date counts as incomplete.
                wellfilledFields = false;
            }
        }
        // A required CVC makes every stored card incomplete, whatever its data.
        return wellfilledFields && cvcRequired == false;
    }

    public final void notifyCardSelected(String myHrsNumber, String myHrsOrganisation, String myHrsValid,
            String myHrsKey, String myHrsHolder) {
        // The listener is optional, and nothing is sent when it is null or the data fails
        // isCardDataComplete.
        if (isCardDataComplete(myHrsNumber, myHrsOrganisation, myHrsValid)
                && cardSelectionCallback != null) {
            cardSelectionCallback
                    .notifyCardSelected(myHrsNumber, myHrsOrganisation, myHrsValid, myHrsKey,
                            myHrsHolder);
        }
    }

    public final void applyBookingProfile(BookingCreditCardDialog.CreditCardData creditCardData) {
        if (creditCardData != null) {
            // Clears any stored card first, so manual entry is shown and hasMyHrsData turns false
            // before the fields are filled.
            resetCreditCard();
            cardNumberField.setText(creditCardData.getNumber());
            cardHolderField.setText(creditCardData.getHolderName());
            cvcField.setText(creditCardData.getCvc());
            // The dialog gives a spinner position, which has to index the same items built from
            // acceptedCardTypes.
            cardTypeSpinner.setSelection(creditCardData.getCardTypeIndex());
            validityDateField.setDate(creditCardData.getExpiryMonth(), creditCardData.getExpiryYear());
        }
    }

    public final void addCardNumberWatcher() {
        cardNumberField.addTextChangedListener(new BookingProfileTextWatcher(this));
    }

    /**
     * Receives a stored card once isCardDataComplete has accepted it.
     */
    public interface CardSelectionListener {
        void notifyCardSelected(String myHrsNumber, String myHrsOrganisation, String myHrsValid,
                String myHrsKey, String myHrsHolder);
    }
}
