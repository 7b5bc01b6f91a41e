/*
 * Holds the state of the smart pay row: a feature flag, a separate "new" label, the main switch
 * and a digital-invoice switch that sits in a section shown only while the main switch is on. The
 * row is visible only when the feature is enabled and the current payment options contain a
 * personal credit card option, found by matching type "paymentWithCreditCard" and guarantee key
 * "personalCreditCard". setPaymentOptions does nothing while the feature flag is false, so
 * setSmartPayEnabled(true) must come first for the options to be stored. Switch changes fire the
 * bound properties and report the new main state to the listener.
 */
package com.garnolor.android.reservationmask.presentationmodel;

import com.garnolor.android.R;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.List;

import unnamed.BindingAnnotations;
import unnamed.CorporatePaymentView;

/**
 * This presentation model contains the state for the smart pay UI components
 * of the reservation mask.
 * It does not contain anything from presentation model of "normal reservation mask" (non-corporate flows)
 */
public class BookingMaskSmartPayPresentationModel extends PresentationModel<BookingMaskSmartPayPresentationModel.SmartPayListener> implements CorporatePaymentView {

    /**
     * Feature flag; isSmartPayEnabled() also needs smartPayAvailableForHotel, so this alone does
     * not show the row.
     */
    public boolean smartPayEnabled; // feature available
    public boolean newLabelVisible; // the new label has its own toggle
    /**
     * Only setPaymentOptions sets this, from the options of the current hotel.
     */
    public boolean smartPayAvailableForHotel; // can change depending on the hotel
    /**
     * Also drives the visibility of the digital-invoice section, which has no field of its own.
     */
    public boolean smartPayToggledOn; // currently active
    public boolean smartPayDigitalInvoiceToggledOn; // shown when active
    /**
     * Stored only while the feature is enabled, and may be null, in which case both option getters
     * return null.
     */
    public CorporatePaymentOptions paymentOptions;

    public interface SmartPayListener {

        void onSmartPayToggled(boolean on);

        void onSmartPayInfo();
    }


    /****************************************
     * Main view model properties (bindings)
     ****************************************/

    @Override
    @BindingAnnotations.BooleanBinding(id = R.id.smart_pay_list_item_layout, property = "smartPayLayoutVisibility")
    public boolean isSmartPayEnabled() {
        // Both conditions are required; for example, with the feature enabled and a hotel whose
        // options lack a personal credit card entry, the row stays hidden.
        return smartPayEnabled && smartPayAvailableForHotel;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.smart_pay_new_tag, property = "smartPayNewLabelVisibility")
    public boolean isSmartPayNewLabelVisible() {
        return newLabelVisible;
    }

    @Override
    @BindingAnnotations.SwitchBinding(id = R.id.smart_pay_toggle, property = "smartPayToggle")
    public boolean isSmartPayToggledOn() {
        return smartPayToggledOn;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.smart_pay_digital_invoice_section, property = "smartPayDigitalInvoiceSection") // visibility
    public boolean isSmartPayDigitalInvoiceSectionExpanded() {
        // The section is expanded exactly when the main switch is on.
        return smartPayToggledOn;
    }

    @Override
    @BindingAnnotations.SwitchBinding(id = R.id.smart_pay_digital_invoice_toggle, property = "smartPayDigitalInvoiceToggle")
    public boolean isSmartPayDigitalInvoiceToggledOn() {
        return smartPayDigitalInvoiceToggledOn;
    }


    /**************************************
     * View actions
     **************************************/

    @BindingAnnotations.SwitchBinding(id = R.id.smart_pay_toggle, property = "smartPayToggle")
    public void setSmartPayToggle(final boolean on) {
        // The field is set before the properties are fired, so the bound switch and section read
        // the new value, and the listener is called after them even when the value did not change.
        smartPayToggledOn = on;
        firePropertyChange("smartPayToggle");
        firePropertyChange("smartPayDigitalInvoiceSection"); // update visibility of second toggle
        listener.onSmartPayToggled(smartPayToggledOn);
    }

    @BindingAnnotations.SwitchBinding(id = R.id.smart_pay_digital_invoice_toggle, property = "smartPayDigitalInvoiceToggle")
    public void setDigitalInvoiceToggle(final boolean on) {
        smartPayDigitalInvoiceToggledOn = on;
        firePropertyChange("smartPayDigitalInvoiceToggle");
    }

    @BindingAnnotations.BooleanBinding(id = R.id.smart_pay_digital_invoice_section, property = "smartPayDigitalInvoiceSection", withAnimation = true)
    public void setSmartPayDigitalInvoiceSectionExpanded(boolean on) {
        // Expanding or collapsing the section is routed through the main switch, so it also turns
        // smart pay on or off and notifies the listener.
        setSmartPayToggle(on);
        firePropertyChange("smartPayDigitalInvoiceSection");
    }

    @Override
    public void clearSelection() {
        // Only forwards to the listener's onSmartPayInfo; no field is changed.
        listener.onSmartPayInfo();
    }

    /**************************************
     * External View Model Updates
     **************************************/

    public void setSmartPayEnabled(final boolean smartPayEnabled) {
        this.smartPayEnabled = smartPayEnabled;
        // Only the row visibility depends on this flag here; options already stored are kept.
        firePropertyChange("smartPayLayoutVisibility");
    }

    public void setNewLabelVisible(final boolean newLabelVisible) {
        this.newLabelVisible = newLabelVisible;
        firePropertyChange("smartPayNewLabelVisibility");
    }

    @Override
    public CorporatePaymentOption getDefaultPaymentOption() {
        // Searches the default options list; the result is null when no options are stored or none
        // matches.
        return paymentOptions != null ? findPersonalCreditCardOption(paymentOptions.getDefaultOptions()) : null;
    }

    @Override
    public CorporatePaymentOption getSelectedPaymentOption() {
        // Taken from the available options list by the same match used for hotel availability.
        return paymentOptions != null ? findPersonalCreditCardOption(paymentOptions.getAvailableOptions()) : null;
    }

    @Override
    public void setPaymentOptions(final CorporatePaymentOptions paymentOptions) {

        // Nothing to do while smart pay is disabled
        if (!smartPayEnabled) {
            // Leaves paymentOptions and smartPayAvailableForHotel at their previous values.
            return;
        }

        // Stored before the check, so a null argument clears the options and then marks the hotel
        // as not available.
        this.paymentOptions = paymentOptions;


        // We found a personal credit card:
        // This hotel supports smart pay and we update the visibility
        if (paymentOptions != null && findPersonalCreditCardOption(paymentOptions.getAvailableOptions()) != null) {
            smartPayAvailableForHotel = true;
            firePropertyChange("smartPayLayoutVisibility");
            // Re-applies the current digital-invoice value so its property fires and the bound
            // switch shows the kept state now that the row can appear.
            setDigitalInvoiceToggle(smartPayDigitalInvoiceToggledOn); // trigger update of digital invoice
        } else {
            smartPayAvailableForHotel = false;
            firePropertyChange("smartPayLayoutVisibility");
        }
    }

    /**
     * Returns the first match in list order, or null for a null list or no match, and every
     * element must be non-null.
     */
    public final CorporatePaymentOption findPersonalCreditCardOption(final List<CorporatePaymentOption> paymentOptions) {

        if (paymentOptions != null) {
            for (final CorporatePaymentOption option : paymentOptions) {
                // The literal is on the left of each equals call, so a null type or key is just a
                // non-match.
                if ("paymentWithCreditCard".equals(option.getType()) && "personalCreditCard".equals(option.getGuaranteeTextKey())) {
                    return option;
                }
            }
        }

        return null;
    }
}
