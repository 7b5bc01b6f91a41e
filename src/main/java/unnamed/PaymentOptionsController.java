/*
 * Drives the payment part of a booking screen: a choice between standard and guaranteed booking,
 * plus a title that describes prepayment and card security code needs. bindViews wires two radio
 * buttons, their surrounding layouts and two info buttons, and checking a radio updates
 * selectedMode and notifies the SelectionListener. bindPaymentChoice forces guaranteed mode when
 * standard is not allowed or the corporate flag is set. Then updateCvcRequirement stores whether a
 * card code is needed and sets the title from the prepayment ratio. That stored flag later picks
 * the text of the guaranteed info dialog.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;

import java.util.List;

public class PaymentOptionsController implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final CorporateBookingProvider pricing;
    public final PriceFormatter priceFormatter;
    public final Resources resources;
    /**
     * 0 means standard and 1 guaranteed; the field starts at 0, so selecting standard first
     * triggers no listener call.
     */
    public int selectedMode;
    public TextView paymentTitle;
    public TextView paymentDescription;
    public TextView bookingTypeTitle;
    public LinearLayout standardLayout;
    public RadioButton standardRadio;
    public RadioButton guaranteedRadio;
    public SelectionListener selectionListener;
    /**
     * Set by updateCvcRequirement and read when the guaranteed info dialog is built.
     */
    public boolean isCvcRequired;

    public PaymentOptionsController(AppCompatActivity activity,
                                    View view,
                                    CorporateBookingProvider pricing,
                                    PriceFormatter priceFormatter) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.pricing = pricing;
        this.priceFormatter = priceFormatter;

        this.bindViews(view);
    }

    public final void bindViews(View view) {
        bookingTypeTitle = view.findViewById(R.id.booking_mask_booking_type_box_title);

        standardLayout = view.findViewById(R.id.booking_mask_booking_standard_layout);
        standardRadio = view.findViewById(R.id.booking_mask_booking_standard_radioButton);
        standardLayout.setOnClickListener(this);

        LinearLayout guaranteedLayout = view.findViewById(R.id.booking_mask_booking_guaranteed_layout);
        guaranteedRadio = view.findViewById(R.id.booking_mask_booking_guaranteed_radioButton);
        guaranteedLayout.setOnClickListener(this);

        ImageButton standardInfoButton = view.findViewById(R.id.booking_mask_booking_standard_infoButton);
        standardInfoButton.setOnClickListener(ClickListeners.wrap(this));
        ImageButton guaranteedInfoButton = view.findViewById(R.id.booking_mask_booking_guaranteed_infoButton);
        guaranteedInfoButton.setOnClickListener(ClickListeners.wrap(this));

        // Keeps the two radios exclusive. Checking one unchecks the other, which re-enters this
        // listener for the other button before the outer setSelectedMode runs, so the outer call
        // wins. Example: in mode 0, checking guaranteed unchecks standard, the nested
        // setSelectedMode(0) returns early, and then setSelectedMode(1) sets mode 1 and notifies
        // once.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (buttonView.getId() == R.id.booking_mask_booking_standard_radioButton) {
                if (isChecked) {
                    guaranteedRadio.setChecked(false);
                }
                setSelectedMode(0);
            } else if (buttonView.getId() == R.id.booking_mask_booking_guaranteed_radioButton) {
                if (isChecked) {
                    standardRadio.setChecked(false);
                }
                setSelectedMode(1);
            }
        };

        standardRadio.setOnCheckedChangeListener(listener);
        guaranteedRadio.setOnCheckedChangeListener(listener);

        paymentTitle = view.findViewById(R.id.booking_mask_payment_title);
        paymentDescription = view.findViewById(R.id.booking_mask_payment_description);
    }

    /**
     * Returns the prepaid share of the hotel price, or null when the ratio is 0 or -1; a missing
     * gross amount counts as 0. For 200 in hotel currency at ratio 0.3, the text is 60 formatted
     * in that currency. If the customer's currency differs, the customer total times the ratio is
     * appended in parentheses, so a total of 220 adds 66.
     */
    public final String buildPriceText(HotelDetailRateManager rateManager) {
        List<HRSHotelOfferDetail> offerRates = rateManager.getOfferDetails();
        double prepayRatio = rateManager.getPrepaymentRatio(offerRates);
        Double zero = 0.0;

        if ((prepayRatio != 0) && (prepayRatio != -1)) {

            HRSPrice samePrice = rateManager.getTotalCustomerPrice();
            HRSPrice price = rateManager.sumHotelPrice(offerRates);
            Double guaranteedPriceInHotelCurrency = CommonUtils.defaultIfNull(price.getGrossAmount(), zero) * prepayRatio;
            String sameText = priceFormatter.format(guaranteedPriceInHotelCurrency, price.getIsoCurrency());

            if (!CommonUtils.bothEmptyOrEqual(price.getIsoCurrency(), samePrice.getIsoCurrency())) {
                Double guaranteedPriceInCustomerCurrency = CommonUtils.defaultIfNull(samePrice.getGrossAmount(), zero) * prepayRatio;
                sameText += " (" + priceFormatter.format(guaranteedPriceInCustomerCurrency,
                    samePrice.getIsoCurrency()) + ")";
            }
            return sameText;

        } else {
            return null;
        }
    }

    /**
     * When only guaranteed booking is possible or the corporate flag is set, the standard option
     * is hidden and guaranteed is checked, which sets mode 1 through the radio listener. The
     * guaranteed radio is then hidden too, since no choice remains. Otherwise standard is checked.
     * The card-code check runs last in both cases.
     */
    public void bindPaymentChoice(HotelDetailRateManager rateManager) {
        boolean isNotGuaranteedOnly = rateManager.isNotGuaranteedOnly();
        boolean isCorporate = pricing.isCorporateFlagSet();

        //disable the standard-selector, set the guaranteed-selector as checked and update the booking-type title
        if ((!isNotGuaranteedOnly) || isCorporate) {
            standardLayout.setVisibility(View.GONE);
            guaranteedRadio.setChecked(true);
            guaranteedRadio.setVisibility(View.GONE);
            bookingTypeTitle.setText(R.string.Reservation_Payment_Title);

            //else set the standard selector
        } else {
            standardRadio.setChecked(true);
        }

        updateCvcRequirement(rateManager);
    }

    /**
     * Standard mode shows a fixed title. Guaranteed mode includes the prepaid amount when
     * buildPriceText yields one and falls back to a plain title when it returns null.
     */
    public void updatePaymentTitle(HotelDetailRateManager rateManager) {
        if (selectedMode == 0) {
            paymentTitle.setText(R.string.Smartpay_Standard_Booking);
        } else {
            String text = buildPriceText(rateManager);
            if (TextUtils.isEmpty(text)) {
                paymentTitle.setText(R.string.Smartpay_Guaranteed_Booking);
            } else {
                paymentTitle.setText(resources.getString(R.string.Smartpay_Guaranteed_Booking_Payment, text));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Layout taps check the matching radio, so the whole row is tappable; info taps show a
        // dismissable alert. The guaranteed explanation depends on isCvcRequired, so it reflects
        // the last updateCvcRequirement call.
        switch (view.getId()) {
            case R.id.booking_mask_booking_standard_layout:
                standardRadio.setChecked(true);
                break;
            case R.id.booking_mask_booking_guaranteed_layout:
                guaranteedRadio.setChecked(true);
                break;
            case R.id.booking_mask_booking_standard_infoButton:
                ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(resources.getString(R.string.Reservation_ReservationMode_StandardBooking))
                    .setMessage((CharSequence) resources.getString(R.string.Reservation_ReservationMode_Standard_Explanation))
                    .setPositiveButtonText(activity.getString(R.string.Dialog_okButton))
                    .enableDismissOnButtonPress())
                    .build().show(activity.getSupportFragmentManager(), "dlg_common_alert");
                break;
            case R.id.booking_mask_booking_guaranteed_infoButton:
                ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(resources.getString(R.string.Reservation_ReservationMode_GuaranteedBooking))
                    .setMessage((CharSequence) resources.getString(
                        isCvcRequired
                            ? R.string.Reservation_ReservationMode_Guaranteed_Explaination_CVC_needed
                            : R.string.Reservation_ReservationMode_Guaranteed_Explanation))
                    .setPositiveButtonText(activity.getString(R.string.Dialog_okButton))
                    .enableDismissOnButtonPress())
                    .build().show(activity.getSupportFragmentManager(), "dlg_common_alert");
                break;
            default:
                break;
        }
    }

    /**
     * The card security code counts as required if any offer flags it; a null flag counts as
     * false. The prepayment ratio then picks the title: 0 means no prepayment, -1 means prepayment
     * with an unknown amount, and any other value means prepayment with a computed amount.
     */
    public void updateCvcRequirement(HotelDetailRateManager rateManager) {
        List<HRSHotelOfferDetail> offerRates = rateManager.getOfferDetails();

        boolean isCvcRequired = false;
        for (HRSHotelOfferDetail offerRate : offerRates) {
            boolean isRequired = CommonUtils.defaultIfNull(offerRate.getCreditCardSecurityCodeRequired(), false);
            if (isRequired) {
                isCvcRequired = true;
                break;
            }
        }
        this.isCvcRequired = isCvcRequired;

        double prepayRatio = rateManager.getPrepaymentRatio(offerRates);

        if (prepayRatio == 0) {//means prepayment is not required

            updatePaymentInfo(false, isCvcRequired, null);

        } else if (prepayRatio == -1) { //prepayment without a known ratio

            updatePaymentInfo(true, isCvcRequired, null);

        } else { //calculate the prepayment amount
            updatePaymentInfo(true, isCvcRequired, buildPriceText(rateManager));
        }
    }

    /**
     * With prepayment, the title shows the amount, or a prompt to check the details when there is
     * none. Without prepayment, the title reflects whether the card code is needed. The
     * description is hidden in both branches.
     */
    public final void updatePaymentInfo(boolean hasRatio, final boolean isCvcRequired, String priceText) {
        if (hasRatio) {
            if (TextUtils.isEmpty(priceText)) {
                paymentTitle.setText(R.string.Reservation_Booking_Condition_WatchDetails);
            } else {
                paymentTitle.setText(resources.getString(R.string.Reservation_PrePayment_Info_Title, priceText));
            }
            paymentDescription.setVisibility(View.GONE);
        } else {
            paymentTitle.setText(isCvcRequired ?
                R.string.Reservation_Payment_Info_Title_CVC_needed :
                R.string.Reservation_Payment_Info_Title);
            paymentDescription.setVisibility(View.GONE);
        }
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    /**
     * The payment choice of the booking mask is the selected mode: 1, guaranteed, is paid by credit
     * card.
     */
    public int getPaymentChoice() {
        return selectedMode;
    }

    /**
     * Only 0 and 1 are accepted; other values, and repeats of the current mode, change nothing and
     * notify no one.
     */
    public final void setSelectedMode(int selectedMode) {
        if (selectedMode == this.selectedMode) {
            return;
        }

        switch (selectedMode) {
            case 0:
                this.selectedMode = 0;
                if (selectionListener != null) {
                    selectionListener.onModeSelected(0);
                }
                break;
            case 1:
                this.selectedMode = 1;
                if (selectionListener != null) {
                    selectionListener.onModeSelected(1);
                }
                break;
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Receives the new mode, 0 or 1, each time it actually changes.
     */
    public interface SelectionListener {
        void onModeSelected(int selectedMode);
    }
}
