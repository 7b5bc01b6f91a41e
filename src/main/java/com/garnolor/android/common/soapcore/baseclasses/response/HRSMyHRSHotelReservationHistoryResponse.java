/*
 * Splits a user's reservation history into company entries and private entries. Each kind is read
 * from its own inline element name into a separate list, though both lists hold the same type.
 * Both lists start empty, so either can be empty while the other holds entries.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationHistory;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The my hrshotel reservation history response of the SOAP service; the base class holds the
 * common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSHotelReservationHistoryResponse extends HRSResponse implements Serializable {

    /**
     * Inline, so entries sit directly under the response; the element name alone,
     * companyMyHRSHotelReservationHistory or privateMyHRSHotelReservationHistory, decides which of
     * the two lists an entry joins.
     */
    @ElementList(entry = "companyMyHRSHotelReservationHistory", inline = true, required = false)
    private List<HRSMyHRSHotelReservationHistory> companyMyHRSHotelReservationHistory = new ArrayList<>();

    /**
     * Same element type as the company list; entries keep document order.
     */
    @ElementList(entry = "privateMyHRSHotelReservationHistory", inline = true, required = false)
    private List<HRSMyHRSHotelReservationHistory> privateMyHRSHotelReservationHistory = new ArrayList<>();

    public HRSMyHRSHotelReservationHistoryResponse() {
    }

    public List<HRSMyHRSHotelReservationHistory> getCompanyMyHRSHotelReservationHistory() {
        return companyMyHRSHotelReservationHistory;
    }

    public void setCompanyMyHRSHotelReservationHistory(List<HRSMyHRSHotelReservationHistory> companyMyHRSHotelReservationHistory) {
        this.companyMyHRSHotelReservationHistory = companyMyHRSHotelReservationHistory;
    }

    public List<HRSMyHRSHotelReservationHistory> getPrivateMyHRSHotelReservationHistory() {
        return privateMyHRSHotelReservationHistory;
    }

    /**
     * Stores the caller's list itself, null included, so the getter may then return null.
     */
    public void setPrivateMyHRSHotelReservationHistory(List<HRSMyHRSHotelReservationHistory> privateMyHRSHotelReservationHistory) {
        this.privateMyHRSHotelReservationHistory = privateMyHRSHotelReservationHistory;
    }
}
