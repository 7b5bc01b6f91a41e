/*
 * A caller supplies the loader: this class asks it for options through onPaymentModeChanged and
 * gets the result through setPaymentOptions, where null means loading failed. A null
 * paymentOptions marks the failed state that a tap on the status line retries. The spinner's
 * entries mirror the options list by index, so spinner position i is options.get(i). The chosen
 * option's id is saved in a bundle and chosen again after the next load.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporateCostCenters;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's payment options for a company booking, loaded for the chosen offers, payment mode
 * and cost center. While they load, or after loading failed, a status line shows; a tap on the
 * failed status loads them again.
 */
public class CiPaymentOptionsSection {

    /** Loads the payment options for the chosen payment option and invoice option. */
    public interface PaymentOptionsRequester {
        void requestPaymentOptions(CorporatePaymentOption paymentOption, CorporatePaymentOption invoiceOption);
    }

    public static final String STATE_SELECTED_OPTION = "ciPaymentSelectedOptionId";

    public final Activity activity;
    public final Spinner optionsSpinner;
    public final TextView statusView;
    public final PaymentOptionsRequester requester;
    public final List<CorporatePaymentOption> options = new ArrayList<>();
    public CorporatePaymentOptions paymentOptions;
    public CorporateCostCenters costCenter;
    /** The option chosen before a restore; chosen again once the options are there. */
    public String restoredOptionId;

    public CiPaymentOptionsSection(Activity activity, View view, PaymentOptionsRequester requester) {
        this.activity = activity;
        this.requester = requester;
        optionsSpinner = (Spinner) view.findViewById(R.id.booking_mask_ci_payment_options);
        statusView = (TextView) view.findViewById(R.id.booking_mask_ci_payment_status);
        statusView.setOnClickListener(v -> {
            // A tap retries only while no options are held, as after showError; while options are
            // shown it does nothing.
            if (paymentOptions == null) {
                onPaymentModeChanged();
            }
        });
    }

    public void setPaymentOptions(CorporatePaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
        // The list is cleared before the null check, so after a failure getSelectedPaymentOption
        // returns null.
        options.clear();
        if (paymentOptions == null) {
            showError();
            return;
        }
        if (paymentOptions.getPaymentOptions() != null) {
            options.addAll(paymentOptions.getPaymentOptions());
        }
        List<String> labels = new ArrayList<>();
        for (CorporatePaymentOption option : options) {
            labels.add(option.getLabel() != null ? option.getLabel() : option.getType());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.jolo_view_simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        optionsSpinner.setAdapter(adapter);
        // The restored id wins, then the default option's id, otherwise the spinner keeps its own
        // selection; a restored id absent from the new list gives -1, so the default is tried.
        int selected = indexOf(restoredOptionId);
        if (selected < 0 && paymentOptions.getDefaultOption() != null) {
            selected = indexOf(paymentOptions.getDefaultOption().getId());
        }
        if (selected >= 0) {
            optionsSpinner.setSelection(selected);
        }
        // Cleared after one use so a later load picks the default instead of an old restored
        // choice.
        restoredOptionId = null;
        // Stays disabled when the company allows no choice, even with several entries.
        optionsSpinner.setEnabled(paymentOptions.hasOptionSelection());
        optionsSpinner.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    public final int indexOf(String optionId) {
        for (int i = 0; optionId != null && i < options.size(); i++) {
            if (optionId.equals(options.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public CorporatePaymentOption getSelectedPaymentOption() {
        int position = optionsSpinner.getSelectedItemPosition();
        // The bounds check covers an empty list and a spinner with no selection, which reports a
        // negative position.
        return position >= 0 && position < options.size() ? options.get(position) : null;
    }

    /** The way of payment (group) that the company sets for the booking. */
    public CorporatePaymentOption getSelectedInvoiceOption() {
        return paymentOptions != null ? paymentOptions.getDefaultGroupOption() : null;
    }

    /** The group of the chosen option, or null. */
    public String getPaymentSelection() {
        CorporatePaymentOption option = getSelectedPaymentOption();
        return option != null ? option.getGroupKey() : null;
    }

    /** Another payment mode or cost center asks for the fitting options again. */
    public void onPaymentModeChanged() {
        // Sends the current choice and group option to the requester; the answer comes back
        // through setPaymentOptions.
        requester.requestPaymentOptions(getSelectedPaymentOption(), getSelectedInvoiceOption());
    }

    public void setCostCenter(CorporateCostCenters costCenter) {
        this.costCenter = costCenter;
        onPaymentModeChanged();
    }

    public void reset() {
        statusView.setVisibility(View.GONE);
        // Enables the spinner again only when options are held and allow a choice.
        optionsSpinner.setEnabled(paymentOptions != null && paymentOptions.hasOptionSelection());
    }

    public void showLoading() {
        optionsSpinner.setEnabled(false);
        statusView.setText(R.string.ModalActivityIndicator_Loading);
        statusView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        // Dropping the options arms the retry tap on the status line.
        paymentOptions = null;
        optionsSpinner.setEnabled(false);
        statusView.setText(activity.getString(R.string.Dialog_Error_UnknownError) + " " + activity.getString(R.string.Dialog_retryButton));
        statusView.setVisibility(View.VISIBLE);
    }

    public void saveState(Bundle outState) {
        CorporatePaymentOption option = getSelectedPaymentOption();
        // Nothing is saved without a selection, so a restore then leaves restoredOptionId null.
        if (option != null) {
            outState.putString(STATE_SELECTED_OPTION, option.getId());
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        // Must run before the options arrive, since setPaymentOptions uses and then clears the id.
        if (savedInstanceState != null) {
            restoredOptionId = savedInstanceState.getString(STATE_SELECTED_OPTION);
        }
    }
}
