/*
 * Holds the text, rating, price and timer values for a hotel deal description and exposes them
 * through getters whose binding annotations tie each value to a view id. The setters and
 * updateDealInterval only store values. The getters derive what is shown: they format both prices
 * with the shared priceFormatter and currency, and the interval is built from cached month names.
 * setPriceFormatter has to be called before either price getter runs, because both call the
 * formatter directly.
 */
package com.garnolor.android.hoteldetail.deal;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

import unnamed.BindingAnnotations.CalendarBinding;
import unnamed.BindingAnnotations.PropertyBinding;
import unnamed.BindingAnnotations.RatingBinding;
import unnamed.PriceFormatter;

public class HotelDealDescriptionPresentationModel extends PresentationModel {
    public static final long serialVersionUID = 4524002937636474589L;

    public String hotelName;
    public int hotelStars;
    /**
     * Transient, so it is left out when the model is serialized and must be set through
     * setPriceFormatter again before a price is read.
     */
    public transient PriceFormatter priceFormatter;
    public float priceNormal;
    public float priceDiscounted;
    public String descriptionText;
    public String descriptionTitle;
    public String dealLocation;
    public String dealInterval;
    public Calendar dealTimerTargetCalendar;

    /**
     * Shared by both prices: whichever of setPriceNormal or setPriceDiscounted ran last decides
     * the currency that both getters format with.
     */
    public String currency;
    /**
     * Month names indexed by the Calendar.MONTH value, where January is 0; formatMonthName fills
     * this array on first use and then reuses it.
     */
    public String[] monthNames;

    @PropertyBinding(id = R.id.hotelPriceNormal, property = "hotelPriceNormal")
    public SpannableString getPriceNormal() {
        final String hotelPriceNormalText = priceFormatter.format((double) priceNormal, currency);
        final SpannableString hotelPriceNormalStrike = new SpannableString(hotelPriceNormalText);
        // The span runs from 0 to the text length, so the whole formatted old price is struck
        // through, including any currency symbol the formatter adds.
        hotelPriceNormalStrike.setSpan(new StrikethroughSpan(), 0, hotelPriceNormalStrike.length(), 0);

        return hotelPriceNormalStrike;
    }

    @PropertyBinding(id = R.id.hotelPriceDiscounted, property = "hotelPriceDiscounted")
    public String getPriceDiscounted() {
        return priceFormatter.format((double) priceDiscounted, currency);
    }

    public void setPriceNormal(final float priceNormal, final String currency) {
        this.priceNormal = priceNormal;
        this.currency = currency;
    }

    public void setPriceDiscounted(final float priceDiscounted, final String currency) {
        this.priceDiscounted = priceDiscounted;
        this.currency = currency;
    }

    @PropertyBinding(id = R.id.hotelDealDescriptionText, property = "hotelDealDescriptionText")
    public String getDescriptionText() {
        return descriptionText;
    }


    public void setDescriptionText(final String descriptionText) {
        this.descriptionText = descriptionText;
    }


    @PropertyBinding(id = R.id.hotelDealDescriptionTitle, property = "hotelDealDescriptionTitle")
    public String getDescriptionTitle() {
        return descriptionTitle;
    }


    public void setDescriptionTitle(final String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }


    @PropertyBinding(id = R.id.hotelName, property = "hotelName")
    public String getHotelName() {
        return hotelName;
    }


    public void setHotelName(final String hotelName) {
        this.hotelName = hotelName;
    }


    @RatingBinding(id = R.id.hotelStars, property = "hotelStars")
    public int getHotelStars() {
        return hotelStars;
    }


    public void setHotelStars(final int hotelStars) {
        this.hotelStars = hotelStars;
    }

    @PropertyBinding(id = R.id.hotelDealLocation, property = "hotelDealLocation")
    public String getDealLocation() {
        return dealLocation;
    }

    public void setDealLocation(final String dealLocation) {
        this.dealLocation = dealLocation;
    }

    /**
     * A null date still creates a calendar, which then holds the current time from
     * Calendar.getInstance instead of staying null.
     */
    public void setDealTimerTarget(final Date targetDate) {
        dealTimerTargetCalendar = Calendar.getInstance();
        if (targetDate != null) {
            dealTimerTargetCalendar.setTime(targetDate);
        }
    }

    @CalendarBinding(id = R.id.dealTimerTargetDate, property = "dealTimerTargetCalendar")
    public Calendar getDealTimerTargetCalendar() {
        return dealTimerTargetCalendar;
    }

    @PropertyBinding(id = R.id.hotelDealInterval, property = "hotelDealInterval")
    public String getDealInterval() {
        return dealInterval;
    }

    /**
     * Uses month names only and ignores day and year. With English names, a deal from 3 March to
     * 20 May gives "March - May", and one from 1 to 28 June gives "June". A null date maps to an
     * empty name.
     */
    public void updateDealInterval(final Date start, final Date end) {
        final String startMonth = formatMonthName(start);
        final String endMonth = formatMonthName(end);

        // A single month name when start and end fall into the same month
        dealInterval = startMonth + (startMonth.equals(endMonth) ? "" : " - " + endMonth);
    }

    public void setPriceFormatter(final PriceFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
    }

    /**
     * Returns the full month name of the date in the default time zone and locale, or an empty
     * string for null.
     */
    public final String formatMonthName(final Date date) {
        if (date == null) {
            return "";
        }

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int month = calendar.get(Calendar.MONTH);

        // The names are loaded once, so a later change of the default locale is not picked up. An
        // array assigned from outside must have entries for indices 0 through 11.
        if (monthNames == null) {
            monthNames = new DateFormatSymbols().getMonths();
        }

        return monthNames[month];
    }
}
