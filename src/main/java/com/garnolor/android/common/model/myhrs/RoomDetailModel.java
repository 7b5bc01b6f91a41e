/*
 * Describes one reserved room as a mutable bean: identifying strings, rate-kind flags, prices in
 * customer and hotel currency, a rebate and lists of rates, descriptions and guests. Values arrive
 * through setX methods or one-letter overloads and are read back through getX, isX or further
 * alias getters. Every path reads or writes the same field, so there is no derived state and no
 * required call order. Lists, prices and the rebate are kept by reference, so changes to a
 * returned object show up here.
 */
package com.garnolor.android.common.model.myhrs;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelReservationPerson;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRoomDescription;
import com.garnolor.android.common.soapcore.baseclasses.HRSPrice;
import java.util.List;

/**
 * One reserved room: its offer, rate kind, prices, rates, descriptions and guests.
 */
public class RoomDetailModel {

    /**
     * getType, getRoomType and getRoomCategory all return this one field.
     */
    private String type;
    private String differentType;
    private String offerKey;
    private String crsType;
    private String breakfastType;
    /**
     * The deadline stays a raw string and is not checked against the cancellable flag.
     */
    private String cancellationDeadline;
    /**
     * Boxed, so it stays null until set; unboxing the result of getAvgPrepaymentPercent or
     * getAveragePrepaymentPercent into a double throws NullPointerException in that case.
     */
    private Double avgPrepaymentPercent;
    private Rebate rebate;
    /**
     * The flags are primitives that start false, and nothing ties them together, so for example
     * cancellable and prepayRate can both be true.
     */
    private boolean cancellable;
    private boolean flexible;
    private boolean prepayRate;
    private boolean hotDeal;
    private boolean hrsDeal;
    private boolean negotiatedRate;
    private boolean exclusiveRate;
    private boolean corporateClubRate;
    private boolean customerContract;
    /**
     * totalPriceCustomer is returned by getTotalPriceCustomer, n(), getTotalPrice and getPrice;
     * totalPriceHotel by getTotalPriceHotel and o().
     */
    private HRSPrice totalPriceCustomer;
    private HRSPrice totalPriceHotel;
    /**
     * The room price is read through getAvgRoomPriceCustomer, getAvgRoomPrice and getRoomPrice;
     * the customer breakfast price through its getter, getAverageBreakfastPriceCustomer and
     * getBreakfastPrice.
     */
    private HRSPrice avgRoomPriceCustomer;
    private HRSPrice avgBreakfastPriceCustomer;
    private HRSPrice avgBreakfastPriceHotel;
    /**
     * The three lists are null until set and are stored as passed, so a caller adding to one after
     * setting it changes this room.
     */
    private List<HRSHotelRate> rates;
    private List<HRSHotelRoomDescription> roomDescriptions;
    private List<HRSHotelReservationPerson> guests;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDifferentType() {
        return differentType;
    }

    public void setDifferentType(String differentType) {
        this.differentType = differentType;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public String getCrsType() {
        return crsType;
    }

    public void setCrsType(String crsType) {
        this.crsType = crsType;
    }

    public String getBreakfastType() {
        return breakfastType;
    }

    public void setBreakfastType(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public String getCancellationDeadline() {
        return cancellationDeadline;
    }

    public void setCancellationDeadline(String cancellationDeadline) {
        this.cancellationDeadline = cancellationDeadline;
    }

    public Double getAvgPrepaymentPercent() {
        return avgPrepaymentPercent;
    }

    public void setAvgPrepaymentPercent(Double avgPrepaymentPercent) {
        this.avgPrepaymentPercent = avgPrepaymentPercent;
    }

    public Rebate getRebate() {
        return rebate;
    }

    public void setRebate(Rebate rebate) {
        this.rebate = rebate;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public boolean isFlexible() {
        return flexible;
    }

    public void setFlexible(boolean flexible) {
        this.flexible = flexible;
    }

    public boolean isPrepayRate() {
        return prepayRate;
    }

    public void setPrepayRate(boolean prepayRate) {
        this.prepayRate = prepayRate;
    }

    public boolean isHotDeal() {
        return hotDeal;
    }

    public void setHotDeal(boolean hotDeal) {
        this.hotDeal = hotDeal;
    }

    public boolean isHrsDeal() {
        return hrsDeal;
    }

    public void setHrsDeal(boolean hrsDeal) {
        this.hrsDeal = hrsDeal;
    }

    public boolean isNegotiatedRate() {
        return negotiatedRate;
    }

    public void setNegotiatedRate(boolean negotiatedRate) {
        this.negotiatedRate = negotiatedRate;
    }

    public boolean isExclusiveRate() {
        return exclusiveRate;
    }

    public void setExclusiveRate(boolean exclusiveRate) {
        this.exclusiveRate = exclusiveRate;
    }

    public boolean isCorporateClubRate() {
        return corporateClubRate;
    }

    public void setCorporateClubRate(boolean corporateClubRate) {
        this.corporateClubRate = corporateClubRate;
    }

    public boolean isCustomerContract() {
        return customerContract;
    }

    public void setCustomerContract(boolean customerContract) {
        this.customerContract = customerContract;
    }

    public HRSPrice getTotalPriceCustomer() {
        return totalPriceCustomer;
    }

    public void setTotalPriceCustomer(HRSPrice totalPriceCustomer) {
        this.totalPriceCustomer = totalPriceCustomer;
    }

    public HRSPrice getTotalPriceHotel() {
        return totalPriceHotel;
    }

    public void setTotalPriceHotel(HRSPrice totalPriceHotel) {
        this.totalPriceHotel = totalPriceHotel;
    }

    public HRSPrice getAvgRoomPriceCustomer() {
        return avgRoomPriceCustomer;
    }

    public void setAvgRoomPriceCustomer(HRSPrice avgRoomPriceCustomer) {
        this.avgRoomPriceCustomer = avgRoomPriceCustomer;
    }

    public HRSPrice getAvgBreakfastPriceCustomer() {
        return avgBreakfastPriceCustomer;
    }

    public void setAvgBreakfastPriceCustomer(HRSPrice avgBreakfastPriceCustomer) {
        this.avgBreakfastPriceCustomer = avgBreakfastPriceCustomer;
    }

    public HRSPrice getAvgBreakfastPriceHotel() {
        return avgBreakfastPriceHotel;
    }

    public void setAvgBreakfastPriceHotel(HRSPrice avgBreakfastPriceHotel) {
        this.avgBreakfastPriceHotel = avgBreakfastPriceHotel;
    }

    public List<HRSHotelRate> getRates() {
        return rates;
    }

    public void setRates(List<HRSHotelRate> rates) {
        this.rates = rates;
    }

    public List<HRSHotelRoomDescription> getRoomDescriptions() {
        return roomDescriptions;
    }

    public void setRoomDescriptions(List<HRSHotelRoomDescription> roomDescriptions) {
        this.roomDescriptions = roomDescriptions;
    }

    public List<HRSHotelReservationPerson> getGuests() {
        return guests;
    }

    public void setGuests(List<HRSHotelReservationPerson> guests) {
        this.guests = guests;
    }

    /**
     * The one-letter setters are overloaded by argument type, so the same letter writes different
     * fields: a(String) sets the breakfast type, a(boolean) the cancellable flag and a(Double) the
     * prepayment percent, for example. A call a(null) or b(null) does not compile because several
     * reference overloads fit.
     */
    public void f(String type) {
        this.type = type;
    }

    public void e(String offerKey) {
        this.offerKey = offerKey;
    }

    /**
     * Which list a one-letter call fills depends on the letter, not the element type: b takes
     * rates, c descriptions and a guests.
     */
    public void b(List<HRSHotelRate> rates) {
        this.rates = rates;
    }

    public void d(String differentType) {
        this.differentType = differentType;
    }

    public void c(String crsType) {
        this.crsType = crsType;
    }

    public void c(List<HRSHotelRoomDescription> roomDescriptions) {
        this.roomDescriptions = roomDescriptions;
    }

    /**
     * d and e with a price split the totals: d sets the customer total and e the hotel total,
     * while c, a and b with a price set the average room and breakfast prices.
     */
    public void d(HRSPrice totalPriceCustomer) {
        this.totalPriceCustomer = totalPriceCustomer;
    }

    public void e(HRSPrice totalPriceHotel) {
        this.totalPriceHotel = totalPriceHotel;
    }

    public void a(Rebate rebate) {
        this.rebate = rebate;
    }

    /**
     * Boolean setters follow the alphabetical order of the flag names: a cancellable, b
     * corporateClubRate, c customerContract, d exclusiveRate, e flexible, f hotDeal, h
     * negotiatedRate, i prepayRate.
     */
    public void f(boolean hotDeal) {
        this.hotDeal = hotDeal;
    }

    public void e(boolean flexible) {
        this.flexible = flexible;
    }

    /**
     * i(boolean) writes prepayRate, while the no-argument i() reads the guest list.
     */
    public void i(boolean prepayRate) {
        this.prepayRate = prepayRate;
    }

    public void a(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void b(String cancellationDeadline) {
        this.cancellationDeadline = cancellationDeadline;
    }

    public void h(boolean negotiatedRate) {
        this.negotiatedRate = negotiatedRate;
    }

    public void d(boolean exclusiveRate) {
        this.exclusiveRate = exclusiveRate;
    }

    public void b(boolean corporateClubRate) {
        this.corporateClubRate = corporateClubRate;
    }

    public void g(boolean hrsDeal) {
        this.hrsDeal = hrsDeal;
    }

    /**
     * a(List) and setReservationPersons both replace the guest list set by setGuests; none of them
     * appends.
     */
    public void a(List<HRSHotelReservationPerson> guests) {
        this.guests = guests;
    }

    public void c(boolean customerContract) {
        this.customerContract = customerContract;
    }

    public void a(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public void c(HRSPrice avgRoomPriceCustomer) {
        this.avgRoomPriceCustomer = avgRoomPriceCustomer;
    }

    public void a(HRSPrice avgBreakfastPriceCustomer) {
        this.avgBreakfastPriceCustomer = avgBreakfastPriceCustomer;
    }

    public void b(HRSPrice avgBreakfastPriceHotel) {
        this.avgBreakfastPriceHotel = avgBreakfastPriceHotel;
    }

    /**
     * A primitive double argument such as a(0.5) boxes to this Double overload, because no
     * a(double) exists and a(boolean) cannot take it.
     */
    public void a(Double avgPrepaymentPercent) {
        this.avgPrepaymentPercent = avgPrepaymentPercent;
    }

    /**
     * n() and o() read the customer and hotel totals that d and e with a price write.
     */
    public HRSPrice n() {
        return totalPriceCustomer;
    }

    public List<HRSHotelReservationPerson> i() {
        return guests;
    }

    public HRSPrice o() {
        return totalPriceHotel;
    }

    public String getRoomType() {
        return type;
    }

    /**
     * getDescriptions and getRoomInfo return the same description list reference as
     * getRoomDescriptions.
     */
    public List<HRSHotelRoomDescription> getDescriptions() {
        return roomDescriptions;
    }

    public List<HRSHotelRoomDescription> getRoomInfo() {
        return roomDescriptions;
    }

    /**
     * Same rebate reference as getRebate; its getAmount gives the percentage, not a price.
     */
    public Rebate getIncludedRebate() {
        return rebate;
    }

    public HRSPrice getAvgRoomPrice() {
        return avgRoomPriceCustomer;
    }

    public void setReservationPersons(List<HRSHotelReservationPerson> guests) {
        this.guests = guests;
    }

    /**
     * The Average getters are further names for the avg fields; no averaging is done here.
     */
    public HRSPrice getAverageBreakfastPriceCustomer() {
        return avgBreakfastPriceCustomer;
    }

    public HRSPrice getAverageBreakfastPriceHotel() {
        return avgBreakfastPriceHotel;
    }

    public Double getAveragePrepaymentPercent() {
        return avgPrepaymentPercent;
    }

    public HRSPrice getBreakfastPrice() {
        return avgBreakfastPriceCustomer;
    }

    public HRSPrice getRoomPrice() {
        return avgRoomPriceCustomer;
    }

    public HRSPrice getTotalPrice() {
        return totalPriceCustomer;
    }

    public HRSPrice getPrice() {
        return totalPriceCustomer;
    }

    public String getCrs() {
        return crsType;
    }

    public String getRoomCategory() {
        return type;
    }

    /**
     * isCancelable and isFlex mirror isCancellable and isFlexible.
     */
    public boolean isCancelable() {
        return cancellable;
    }

    public boolean isFlex() {
        return flexible;
    }

    /**
     * These get-prefixed boolean getters return the same flags as the is-prefixed ones above.
     */
    public boolean getNegotiatedRate() {
        return negotiatedRate;
    }

    public boolean getHotDeal() {
        return hotDeal;
    }

    public boolean getExclusiveRate() {
        return exclusiveRate;
    }

    public boolean getCorporateClubRate() {
        return corporateClubRate;
    }

    public boolean getHrsDeal() {
        return hrsDeal;
    }

    public boolean getCustomerContract() {
        return customerContract;
    }

}
