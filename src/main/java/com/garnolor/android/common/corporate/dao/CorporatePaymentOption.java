/*
 * Read-only holder for one payment option filled by Simple XML. Every field is optional, so any
 * getter may return null. The id is what CorporatePaymentOptions uses to match default options to
 * selectable ones.
 */
package com.garnolor.android.common.corporate.dao;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * One payment option of a corporate booking: its group (such as "paymentAtHotel" or
 * "paymentWithCreditCard"), its type, the key of its guarantee text and its label.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporatePaymentOption {

    private String id;

    private String type;

    private String groupKey;

    private String guaranteeTextKey;

    private String label;

    public CorporatePaymentOption() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getGuaranteeTextKey() {
        return guaranteeTextKey;
    }

    public String getLabel() {
        return label;
    }
}
