/*
 * Holds the payment option lists read by Simple XML and picks the preselected entries from them.
 * Any list may be missing from the input and stay null. Only getAllPaymentOptions swaps null for
 * an empty list; the other list getters return the field as it is. getDefaultGroupOption reads
 * only defaultOptions, while getDefaultOption also needs paymentOptions.
 */
package com.garnolor.android.common.corporate.dao;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The payment options of a corporate booking: all options (grouped by group key for the payment
 * type choice), the options available for the chosen offer, the defaults, and the options the
 * traveller may choose from when a selection is offered.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporatePaymentOptions {

    private ArrayList<CorporatePaymentOption> allPaymentOptions;

    private ArrayList<CorporatePaymentOption> availableOptions;

    private ArrayList<CorporatePaymentOption> defaultOptions;

    private ArrayList<CorporatePaymentOption> paymentOptions;

    /**
     * Stays false when the input leaves it out.
     */
    private boolean optionSelection;

    public CorporatePaymentOptions() {
    }

    public List<CorporatePaymentOption> getAllPaymentOptions() {
        // The empty list is new on each call, so adding to it never changes this object.
        return allPaymentOptions != null ? allPaymentOptions : new ArrayList<CorporatePaymentOption>();
    }

    public List<CorporatePaymentOption> getAvailableOptions() {
        return availableOptions;
    }

    public List<CorporatePaymentOption> getDefaultOptions() {
        return defaultOptions;
    }

    public ArrayList<CorporatePaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    public boolean hasOptionSelection() {
        return optionSelection;
    }

    /**
     * The first default option: it names the payment type (group) that is preselected.
     */
    public CorporatePaymentOption getDefaultGroupOption() {
        // An empty or missing default list gives null, the same as having no preselected group.
        return defaultOptions != null && !defaultOptions.isEmpty() ? defaultOptions.get(0) : null;
    }

    /**
     * The first default option that is also one of the selectable options, else null.
     */
    public CorporatePaymentOption getDefaultOption() {
        if (defaultOptions != null && paymentOptions != null) {
            for (CorporatePaymentOption option : defaultOptions) {
                for (CorporatePaymentOption selectable : paymentOptions) {
                    // Defaults are tried in their own order, so the first default that is
                    // selectable wins; a selectable option with a null id never matches. Example:
                    // defaults [B, A] and selectable [A, B] return B.
                    if (selectable.getId() != null && selectable.getId().equals(option.getId())) {
                        return selectable;
                    }
                }
            }
        }
        return null;
    }
}
