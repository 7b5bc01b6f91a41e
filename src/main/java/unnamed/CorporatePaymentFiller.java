/*
 * Each apply method writes one kind of company data into the given reservation request and skips
 * inputs that are null or lack an id. Every value except the customer key goes in as a generic
 * criterion under a fixed or attribute-given key. The customer key is written into the request's
 * credentials object instead.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateCostCenters;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;

import java.util.List;

/**
 * Adds the company's booking data to a reservation request: the company's customer key in the
 * credentials, and the cost center, payment and invoice option and the custom booking attributes
 * as criteria of the request. A value that is not there is left out.
 */
public class CorporatePaymentFiller {

    public void applyCustomerKey(HRSHotelReservationRequest request, String customerKey) {
        if (customerKey == null) {
            return;
        }
        // Existing credentials are reused so their other fields survive; a new object is made only
        // when none is set.
        HRSCredentials credentials = request.getCredentials() != null ? request.getCredentials() : new HRSCredentials();
        credentials.setCustomerKey(customerKey);
        request.setCredentials(credentials);
    }

    /**
     * The service credentials are completed first, keeping a customer key that is set.
     */
    public void applyCostCenter(HRSHotelReservationRequest request, CorporateCostCenters costCenter, RequestDecorator credentialsProvider) {
        if (costCenter != null && costCenter.getId() != null) {
            // Credentials are attached only when a cost center id is present; with no cost center
            // the request is left untouched.
            credentialsProvider.attachCredentials(request, false);
            request.addGenericCriterion("costCenterId", costCenter.getId());
        }
    }

    public void applyPaymentOptions(HRSHotelReservationRequest request, CorporatePaymentOption paymentOption, CorporatePaymentOption invoiceOption) {
        if (paymentOption != null && paymentOption.getId() != null) {
            request.addGenericCriterion("paymentOption", paymentOption.getId());
        }
        if (invoiceOption != null && invoiceOption.getId() != null) {
            request.addGenericCriterion("invoiceOption", invoiceOption.getId());
        }
    }

    /**
     * Each attribute under its key: the chosen option's key for a selection, else the text.
     */
    public void applyBookingAttributes(HRSHotelReservationRequest request, List<CustomAttributeValue> values) {
        // values must be non-null, since it is iterated directly.
        for (CustomAttributeValue value : values) {
            // The name wins when both are set. Example: name null and value "ABC" sends "ABC".
            // Blank results and attributes without an id are skipped.
            String sent = value.getName() != null ? value.getName() : value.getValue();
            if (value.getAttributeId() != null && !StringUtils.isBlank(sent)) {
                request.addGenericCriterion(value.getAttributeId(), sent);
            }
        }
    }
}
