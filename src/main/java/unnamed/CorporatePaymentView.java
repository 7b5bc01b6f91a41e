/*
 * View contract for choosing a corporate payment: callers push options through setPaymentOptions,
 * read back the selected or default option and the toggle states, and can clear the selection.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;

public interface CorporatePaymentView {
    void clearSelection();

    CorporatePaymentOption getDefaultPaymentOption();

    CorporatePaymentOption getSelectedPaymentOption();

    boolean isSmartPayDigitalInvoiceToggledOn();

    boolean isSmartPayEnabled();

    boolean isSmartPayToggledOn();

    void setPaymentOptions(CorporatePaymentOptions corporatePaymentOptions);
}
