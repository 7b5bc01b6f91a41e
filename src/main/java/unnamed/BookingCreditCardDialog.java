/*
 * Collects a credit card in a dialog and hands it to a listener as CreditCardData. newInstance
 * puts the title and button labels into the fragment arguments. onCreate restores the accepted
 * card types and creates the CreditCardManager, and onCreateContentView inflates the layout and
 * calls bindViews. The positive button runs validateFields, then either passes the values to the
 * listener and dismisses, or focuses the first bad field. setCvcRequired and setAcceptedCardTypes
 * are read while the view is built, and setListener must be called before the positive button is
 * pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.payment.CreditCardManager;
import com.garnolor.android.common.widget.validitydate.ValidityDateEditText;

import java.util.ArrayList;
import java.util.List;

public class BookingCreditCardDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final String EMPTY_TEXT = "";

    /**
     * Bundle key for the accepted card types, saved as a list of enum ordinals.
     */
    private static final String KEY_ACCEPTED_CREDITCARDS = "acceptedCreditCards";

    /**
     * Called without a null check in interceptPositiveButton, so it must be set before the user
     * can confirm.
     */
    public CreditCardListener listener;

    public EditText numberField;

    public Spinner cardTypeSpinner;
    public EditText cardHolderField;
    public View cvcWrapper;
    public EditText cvcField;
    public ValidityDateEditText validityField;

    public InputMethodManager inputMethodManager;

    /**
     * Read by updateCvcVisibility only once, during bindViews, but by validateFields on every
     * confirm. Setting it after the view exists changes validation but leaves the CVC row's
     * visibility as it was.
     */
    public boolean cvcRequired;

    public CreditCardManager creditCardManager;
    /**
     * May be null. It is passed to CreditCardManager.getCreditCardItems to build the spinner
     * items, and onCreate replaces it when a saved list is present.
     */
    public List<CreditCardManager.CreditCardType> acceptedCardTypes;
    /**
     * Positions in this list match spinner positions, so CreditCardData.cardTypeIndex indexes into
     * it.
     */
    public List<CreditCardManager.CreditCardItem> cardTypeItems;

    public BookingCreditCardDialog() {
    }


    @Override
    public boolean interceptNegativeButton() {
        dismiss();
        return true;
    }


    @Override
    public boolean interceptPositiveButton() {
        // validateFields marks every failing field with an error, but returns only the first one,
        // so one confirm shows all problems at once.
        View invalidField = validateFields();

        if (invalidField == null) {
            // The card type is stored as the spinner position, not as a code or name. The expiry
            // comes from validityField.getMonth and getYear, which is already checked by
            // validateFields.
            final CreditCardData creditCardData = new CreditCardData();
            creditCardData.setHolderName(cardHolderField.getText().toString())
                    .setNumber(numberField.getText().toString())
                    .setCvc(cvcField.getText().toString())
                    .setCardTypeIndex(cardTypeSpinner.getSelectedItemPosition())
                    .setExpiryMonth(validityField.getMonth())
                    .setExpiryYear(validityField.getYear());

            // The listener runs before the soft keyboard is hidden and the dialog is dismissed, so
            // it sees a dialog that is still showing.
            listener.onCreditCardReady(creditCardData);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dismiss();
            return true;
        }
        else {
            // Both branches return true. On failure the dialog stays open and only the focus
            // moves.
            invalidField.requestFocus();
            return true;
        }
    }


    public final void addNumberTextWatcher() {
        numberField.addTextChangedListener(new AutoFormatTextWatcher(this));
    }


    /**
     * Used by onDismiss to hide the keyboard. The spinner and validityField are not in this list.
     */
    public final ArrayList<View> getInputFields() {
        final ArrayList<View> fields = new ArrayList<View>();
        fields.add(cardHolderField);
        fields.add(cvcField);
        fields.add(numberField);
        return fields;
    }


    // Marks empty required fields and returns the first invalid one, or null if all are valid.
    public final View validateFields() {
        // Fields are checked in the order number, holder, CVC, validity, and this order decides
        // which field is returned. For example, with the number filled, the holder empty and a
        // required CVC empty, both the holder and the CVC get errors and cardHolderField is
        // returned.
        View returnView = null;

        if (TextUtils.isEmpty(numberField.getText().toString())) {
            returnView = numberField;
            ((EditText) returnView).setError(getString(R.string.Reservation_Error_CreditCard_Cardnumber));
        }
        else {
            // Clearing the error removes a message left over from an earlier failed confirm.
            numberField.setError(null);
        }


        if (TextUtils.isEmpty(cardHolderField.getText().toString())) {
            if (returnView == null)
                returnView = cardHolderField;

            cardHolderField.setError(getString(R.string.Reservation_Error_CreditCard_Cardholder));
        }
        else {
            cardHolderField.setError(null);
        }


        // When cvcRequired is false an empty CVC passes, and the else branch clears any earlier
        // error.
        if (cvcRequired && TextUtils.isEmpty(cvcField.getText().toString())) {
            if (returnView == null)
                returnView = cvcField;

            cvcField.setError(getString(R.string.Reservation_Error_CreditCard_CVC));
        }
        else {
            cvcField.setError(null);
        }

        // validate(true) is evaluated first, so it runs even when another field already failed.
        // Its result only picks the returned view when nothing earlier was invalid.
        if (!validityField.validate(true) && returnView == null) {
            returnView = validityField;
        }

        return returnView;
    }


    /**
     * Needs cvcWrapper and cardHolderField bound, so it may only run after the lookups in
     * bindViews.
     */
    public final void updateCvcVisibility() {
        if (cvcRequired) {
            cvcWrapper.setVisibility(View.VISIBLE);
        }
        else {
            // With the CVC row gone, the keyboard on the holder field shows a Done action instead
            // of moving on.
            cardHolderField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            cvcWrapper.setVisibility(View.GONE);
        }
    }


    public void setCvcRequired(boolean cvcRequired) {
        this.cvcRequired = cvcRequired;
    }


    @Override
    public void onClick(View view) {
        // The CVC info button opens an explanation dialog. Every other click goes to the base
        // class.
        if (view.getId() == R.id.booking_mask_cc_cvc_info_button) {
            final SimpleDialogFragment dialog = new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.Reservation_Information_CreditCard_CVC))
                    .setMessage((CharSequence) getString(R.string.Reservation_CreditCard_CVC_Description))
                    .setPositiveButtonText(getString(R.string.Dialog_okButton))
                    .enableDismissOnButtonPress()
                    .build();

            dialog.show(getActivity().getSupportFragmentManager(), "dlg_alert_cc_change");
        }
        else {
            super.onClick(view);
        }
    }


    /**
     * The labels are resolved from the given Context and stored as arguments, so they are kept
     * when the fragment is recreated.
     */
    public static BookingCreditCardDialog newInstance(final Context context) {
        final BookingCreditCardDialog dialog = new BookingCreditCardDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("arg_title", context.getString(R.string.Reservation_MyHRS_Credit_Card_Title));
        bundle.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
        bundle.putString("arg_neg_button_text", context.getString(R.string.Menu_Cancel));
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved list replaces anything passed to setAcceptedCardTypes. Without the key the field
        // keeps its earlier value, which may be null.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ACCEPTED_CREDITCARDS)) {
            final ArrayList<Integer> ordinalList = savedInstanceState.getIntegerArrayList(KEY_ACCEPTED_CREDITCARDS);
            acceptedCardTypes = new ArrayList<CreditCardManager.CreditCardType>();
            if (ordinalList != null) {
                // Each ordinal maps back through values()[ordinal], so the enum order must match
                // the order used when saving. Ordinal 2, for example, becomes the third constant.
                for (final Integer ordinal : ordinalList)
                    acceptedCardTypes.add(CreditCardManager.CreditCardType.values()[ordinal]);
            }
        }
        // Must exist before onCreateContentView, because setupCardTypeSpinner calls
        // getCreditCardItems on it.
        this.creditCardManager = new CreditCardManager(getActivity().getResources());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // A null list saves no key, so a restore leaves acceptedCardTypes as it was. An empty list
        // is saved and restores as empty.
        if (acceptedCardTypes != null) {
            final ArrayList<Integer> ordinalList = new ArrayList<Integer>();
            for (final CreditCardManager.CreditCardType type : acceptedCardTypes)
                ordinalList.add(type.ordinal());
            outState.putIntegerArrayList(KEY_ACCEPTED_CREDITCARDS, ordinalList);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        for (View v : getInputFields()) {
            // inputMethodManager is only set in onCreate, so the check guards a dismiss that
            // happens before onCreate has run.
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }


    /**
     * Order matters here: updateCvcVisibility needs cardHolderField and cvcWrapper, and
     * addNumberTextWatcher needs numberField, so both run only after every lookup.
     */
    public final void bindViews(View rootView) {
        numberField = (EditText) rootView.findViewById(R.id.booking_mask_cc_number);
        cardTypeSpinner = (Spinner) rootView.findViewById(R.id.booking_mask_cc_type_spinner);

        setupCardTypeSpinner(rootView);

        cardHolderField = (EditText) rootView.findViewById(R.id.booking_mask_cc_holder);
        cvcWrapper = rootView.findViewById(R.id.booking_mask_cc_cvc_wrapping_layout);
        cvcField = (EditText) rootView.findViewById(R.id.booking_mask_cc_cvc);
        validityField = (ValidityDateEditText) rootView.findViewById(R.id.valid_until_edit_text);

        ((ImageButton) rootView.findViewById(R.id.booking_mask_cc_cvc_info_button)).setOnClickListener(ClickListeners.create(this));

        updateCvcVisibility();
        addNumberTextWatcher();
    }


    public final void setupCardTypeSpinner(final View rootView) {
        cardTypeSpinner = (Spinner) rootView.findViewById(R.id.booking_mask_cc_type_spinner);
        // acceptedCardTypes must be set before the view is built, because later changes do not
        // rebuild these items or the adapter.
        cardTypeItems = creditCardManager.getCreditCardItems(acceptedCardTypes);
        final IconTextAdapter adapter = new IconTextAdapter(getActivity().getLayoutInflater(),
                R.layout.jolo_view_image_plus_text_spinner_item,
                R.id.image,
                androidx.room.R.id.text,
                cardTypeItems);
        // The closed spinner and its dropdown rows use separate layouts but the same image and
        // text ids.
        adapter.setDropDownResources(R.layout.jolo_view_image_plus_text_spinner_dropdown_item, R.id.image, androidx.room.R.id.text);
        cardTypeSpinner.setAdapter(adapter);
    }


    @Override
    public void onContentViewCreated(View contentView) {

    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.jolo_dialog_booking_cc_payment_my_hrs_change, container, false);

        bindViews(rootView);

        return rootView;
    }


    /*
     * Accessors for the card number watcher, which takes the dialog as an argument.
     */

    public static CreditCardManager getCreditCardManager(BookingCreditCardDialog dialog) {
        return dialog.creditCardManager;
    }

    public static List<CreditCardManager.CreditCardType> getAcceptedCardTypes(BookingCreditCardDialog dialog) {
        return dialog.acceptedCardTypes;
    }

    public static List<CreditCardManager.CreditCardItem> getCardTypeItems(BookingCreditCardDialog dialog) {
        return dialog.cardTypeItems;
    }

    public static Spinner getCardTypeSpinner(BookingCreditCardDialog dialog) {
        return dialog.cardTypeSpinner;
    }

    /**
     * The position of the item of this card type (its code), or -1.
     */
    public static int findCardTypeIndex(BookingCreditCardDialog dialog, List<CreditCardManager.CreditCardItem> items, String cardType) {
        // Returns the first match, so with duplicate codes later items are never found. An empty
        // list gives -1. The dialog argument is not read.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCode().equals(cardType)) {
                return i;
            }
        }
        return -1;
    }

    public void setListener(CreditCardListener listener) {
        this.listener = listener;
    }


    public void setAcceptedCardTypes(List<CreditCardManager.CreditCardType> acceptedCardTypes) {
        this.acceptedCardTypes = acceptedCardTypes;
    }


    /**
     * Like findCardTypeIndex, but it matches the display name from getName instead of the code. It
     * returns the first match, or -1 when nothing matches or the list is empty.
     */
    public final int indexOfCardTypeName(List<CreditCardManager.CreditCardItem> cardTypeNames,
                                         String cardTypeName) {

        int index = -1;

        for (int i = 0; i < cardTypeNames.size(); i++) {
            if (cardTypeNames.get(i).getName().equals(cardTypeName)) {
                index = i;
                break;
            }
        }

        return index;
    }


    /**
     * Each setter returns this, so interceptPositiveButton can fill the object in one chained
     * call.
     */
    public static class CreditCardData {
        public String holderName;
        public String number;
        public String cvc;
        /**
         * A position in the dialog's cardTypeItems list, as taken from the spinner.
         */
        public int cardTypeIndex;
        public Integer expiryMonth;
        public Integer expiryYear;

        public CreditCardData() {
        }


        public CreditCardData setCardTypeIndex(int cardTypeIndex) {
            this.cardTypeIndex = cardTypeIndex;
            return this;
        }


        public String getHolderName() {
            return holderName;
        }


        public String getNumber() {
            return number;
        }


        public String getCvc() {
            return cvc;
        }


        public int getCardTypeIndex() {
            return cardTypeIndex;
        }


        public CreditCardData setHolderName(final String holderName) {
            this.holderName = holderName;
            return this;
        }


        public CreditCardData setNumber(final String number) {
            this.number = number;
            return this;
        }


        public CreditCardData setCvc(final String cvc) {
            this.cvc = cvc;
            return this;
        }


        /**
         * Unboxes expiryMonth, so this throws NullPointerException if the month was never set or
         * was set to null. getExpiryYear does the same for the year.
         */
        public int getExpiryMonth() {
            return expiryMonth;
        }


        public int getExpiryYear() {
            return expiryYear;
        }


        public CreditCardData setExpiryMonth(Integer expiryMonth) {
            this.expiryMonth = expiryMonth;
            return this;
        }


        public CreditCardData setExpiryYear(Integer expiryYear) {
            this.expiryYear = expiryYear;
            return this;
        }
    }


    /**
     * Called once for each confirm that passes validation, just before the dialog is dismissed.
     */
    public interface CreditCardListener {
        void onCreditCardReady(final CreditCardData data);
    }
}
