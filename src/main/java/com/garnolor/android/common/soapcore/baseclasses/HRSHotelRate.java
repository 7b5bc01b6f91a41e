/*
 * Describes one room rate: its key and label, from and to values, and room and breakfast prices
 * for hotel and customer. It also holds prepayment and cancellation percentages, a price comment,
 * an optional package and optional rebates. The Simple framework maps every field to an optional
 * child element named after it, except two fields marked by their own annotations. Nothing here
 * computes or compares prices, and each getter returns the stored value.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * The hotel rate element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRate implements Serializable {

    private String rateKey;

    private String rateLabel;

    /**
     * from and to are kept as raw strings; this class neither parses them nor checks how they
     * relate to each other.
     */
    private String from;

    private String to;

    /**
     * Each price comes in a hotel and a customer variant, held as separate HRSPrice objects.
     * Either may be null on its own, so callers must check the one they use.
     */
    private HRSPrice roomPriceHotel;

    private HRSPrice roomPriceCustomer;

    /**
     * roomPriceType and breakfastType are plain strings stored beside the prices, with no check
     * against them.
     */
    private String roomPriceType;

    private String breakfastType;

    private HRSPrice breakfastPriceHotel;

    private HRSPrice breakfastPriceCustomer;

    /**
     * The calculative breakfast prices are separate fields from breakfastPriceHotel and
     * breakfastPriceCustomer, and this class sets no link between the two pairs.
     */
    private HRSPrice calculativeBreakfastPriceHotel;

    private HRSPrice calculativeBreakfastPriceCustomer;

    /**
     * Boxed Doubles stored as parsed, with no range check. A null means the element was absent and
     * must be checked before unboxing.
     */
    private Double prepaymentPercent;

    private Double cancellationFeePercent;

    private String priceComment;

    /**
     * package is a Java keyword and cannot name a field, so the field is called hotelpackage and
     * this annotation restores the element name package in the XML.
     */
    @Element(name = "package", required = false)
    private HRSHotelPackage hotelpackage;

    /**
     * Inline: each optionalRebates element sits directly under the rate, so two siblings give two
     * entries. It is declared as ArrayList rather than List, so the getter and setter expose and
     * require that concrete type.
     */
    @ElementList(entry = "optionalRebates", inline = true, required = false)
    private ArrayList<HRSHotelOptionalRebate> optionalRebates = new ArrayList<>();

    public HRSHotelRate() {
    }

    public String getRateKey() {
        return rateKey;
    }

    public void setRateKey(String rateKey) {
        this.rateKey = rateKey;
    }

    public String getRateLabel() {
        return rateLabel;
    }

    public void setRateLabel(String rateLabel) {
        this.rateLabel = rateLabel;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public HRSPrice getRoomPriceHotel() {
        return roomPriceHotel;
    }

    public void setRoomPriceHotel(HRSPrice roomPriceHotel) {
        this.roomPriceHotel = roomPriceHotel;
    }

    public HRSPrice getRoomPriceCustomer() {
        return roomPriceCustomer;
    }

    public void setRoomPriceCustomer(HRSPrice roomPriceCustomer) {
        this.roomPriceCustomer = roomPriceCustomer;
    }

    public String getRoomPriceType() {
        return roomPriceType;
    }

    public void setRoomPriceType(String roomPriceType) {
        this.roomPriceType = roomPriceType;
    }

    public String getBreakfastType() {
        return breakfastType;
    }

    public void setBreakfastType(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public HRSPrice getBreakfastPriceHotel() {
        return breakfastPriceHotel;
    }

    public void setBreakfastPriceHotel(HRSPrice breakfastPriceHotel) {
        this.breakfastPriceHotel = breakfastPriceHotel;
    }

    public HRSPrice getBreakfastPriceCustomer() {
        return breakfastPriceCustomer;
    }

    public void setBreakfastPriceCustomer(HRSPrice breakfastPriceCustomer) {
        this.breakfastPriceCustomer = breakfastPriceCustomer;
    }

    public HRSPrice getCalculativeBreakfastPriceHotel() {
        return calculativeBreakfastPriceHotel;
    }

    public void setCalculativeBreakfastPriceHotel(HRSPrice calculativeBreakfastPriceHotel) {
        this.calculativeBreakfastPriceHotel = calculativeBreakfastPriceHotel;
    }

    public HRSPrice getCalculativeBreakfastPriceCustomer() {
        return calculativeBreakfastPriceCustomer;
    }

    public void setCalculativeBreakfastPriceCustomer(HRSPrice calculativeBreakfastPriceCustomer) {
        this.calculativeBreakfastPriceCustomer = calculativeBreakfastPriceCustomer;
    }

    public Double getPrepaymentPercent() {
        return prepaymentPercent;
    }

    public void setPrepaymentPercent(Double prepaymentPercent) {
        this.prepaymentPercent = prepaymentPercent;
    }

    public Double getCancellationFeePercent() {
        return cancellationFeePercent;
    }

    public void setCancellationFeePercent(Double cancellationFeePercent) {
        this.cancellationFeePercent = cancellationFeePercent;
    }

    public String getPriceComment() {
        return priceComment;
    }

    public void setPriceComment(String priceComment) {
        this.priceComment = priceComment;
    }

    public HRSHotelPackage getHotelpackage() {
        return hotelpackage;
    }

    public void setHotelpackage(HRSHotelPackage hotelpackage) {
        this.hotelpackage = hotelpackage;
    }

    public ArrayList<HRSHotelOptionalRebate> getOptionalRebates() {
        return optionalRebates;
    }

    public void setOptionalRebates(ArrayList<HRSHotelOptionalRebate> optionalRebates) {
        this.optionalRebates = optionalRebates;
    }
}
