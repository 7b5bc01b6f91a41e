/*
 * Serializable promotion with a title, content and an optional date range. isActive decides
 * whether the promotion applies today by comparing whole days and also requires some text.
 */
package com.garnolor.android.common.loyaltyprogram;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import unnamed.CalendarWrapper;
import unnamed.CommonUtils;

public class HRSLoyaltyProgramPromotion implements Serializable {

    public String promotionTitle;
    public String promotionContent;
    public Date startDate;
    public Date endDate;

    public HRSLoyaltyProgramPromotion(
            final String promotionTitle,
            final String promotionContent,
            final Date startDate,
            final Date endDate) {
        this.promotionTitle = promotionTitle;
        this.promotionContent = promotionContent;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getPromotionContent() {
        return promotionContent;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    /**
     * Compares calendar days only: today, the start and the end are each moved to the start of
     * their day, and both bounds are inclusive. Example: a start at 18:00 on day D and an end at
     * 08:00 on day D+2 make the promotion active on D, D+1 and D+2.
     */
    public boolean isActive() {
        final CalendarWrapper todayCalendar = CalendarWrapper.now();
        todayCalendar.setTimeToStartOfDay();
        final Calendar today = todayCalendar.getCalendar();

        final boolean beginActive;
        if (startDate != null) {
            final CalendarWrapper beginCalendar = CalendarWrapper.ofDate(startDate);
            beginCalendar.setTimeToStartOfDay();
            final Calendar begin = beginCalendar.getCalendar();
            beginActive = today.compareTo(begin) >= 0;
        } else {
            // A missing start leaves the range open towards the past.
            beginActive = true;
        }

        final boolean endActive;
        if (endDate != null) {
            final CalendarWrapper endCalendar = CalendarWrapper.ofDate(endDate);
            endCalendar.setTimeToStartOfDay();
            final Calendar end = endCalendar.getCalendar();
            endActive = today.compareTo(end) <= 0;
        } else {
            // A missing end leaves the range open towards the future.
            endActive = true;
        }

        // Even inside the range, a promotion with neither a title nor content is not active.
        return hasContent() & beginActive & endActive;
    }

    /**
     * True when at least one of title and content is not empty by CommonUtils.isEmptyText; it is
     * false only when both are empty.
     */
    public final boolean hasContent() {
        return !CommonUtils.isEmptyText((CharSequence) promotionTitle) || !CommonUtils.isEmptyText((CharSequence) promotionContent);
    }
}
