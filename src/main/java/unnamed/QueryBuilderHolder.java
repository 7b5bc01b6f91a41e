/*
 * A mutable holder that the setters fill in any order. build then turns the fields into generic
 * criteria on a new request, one key per value, always in the same fixed order. The static add
 * helper is the single place that drops null values, so unset strings and options never reach the
 * request. Calling build twice gives two independent requests from the same fields.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporatePaymentOption;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIPaymentOptionsRequest;

import java.util.List;

/**
 * Builds the request for a company's payment options: hotel, stay, chosen offers, currency, the
 * payment and invoice options chosen so far and the cost center. The values go as the request's
 * criteria, a value that is not set is left out.
 */
public class QueryBuilderHolder {
    public String hotelKey;
    public String from;
    public String to;
    public boolean creditCardPayment;
    public List<HRSHotelOfferDetail> offerDetails;
    public String currency;
    public boolean loginRequired;
    public CorporatePaymentOption paymentOption;
    public CorporatePaymentOption invoiceOption;
    public String costCenterId;
    public String paymentSelection;

    public void setHotelKey(String hotelKey) {
        this.hotelKey = hotelKey;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setCreditCardPayment(boolean creditCardPayment) {
        this.creditCardPayment = creditCardPayment;
    }

    public void setOfferDetails(List<HRSHotelOfferDetail> offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void setPaymentOption(CorporatePaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setInvoiceOption(CorporatePaymentOption invoiceOption) {
        this.invoiceOption = invoiceOption;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public void setPaymentSelection(String paymentSelection) {
        this.paymentSelection = paymentSelection;
    }

    public HRSCIPaymentOptionsRequest build() {
        HRSCIPaymentOptionsRequest request = new HRSCIPaymentOptionsRequest();
        add(request, "hotelKey", hotelKey);
        add(request, "from", from);
        add(request, "to", to);
        // Booleans are always sent, as "false" when the setter was never called, unlike the string
        // fields.
        add(request, "creditCardPayment", String.valueOf(creditCardPayment));
        // One offerKey criterion per offer, repeating the key: two offers give two offerKey
        // entries in list order. A null list adds none, and an offer with a null key is skipped.
        if (offerDetails != null) {
            for (HRSHotelOfferDetail offerDetail : offerDetails) {
                add(request, "offerKey", offerDetail.getOfferKey());
            }
        }
        add(request, "currency", currency);
        add(request, "loginRequired", String.valueOf(loginRequired));
        // An unset option yields a null id, which add then leaves out.
        add(request, "paymentOption", paymentOption != null ? paymentOption.getId() : null);
        add(request, "invoiceOption", invoiceOption != null ? invoiceOption.getId() : null);
        add(request, "costCenterId", costCenterId);
        add(request, "paymentSelection", paymentSelection);
        return request;
    }

    /**
     * Null values are skipped, but an empty string is still added.
     */
    public static void add(HRSCIPaymentOptionsRequest request, String key, String value) {
        if (value != null) {
            request.addGenericCriterion(key, value);
        }
    }
}
