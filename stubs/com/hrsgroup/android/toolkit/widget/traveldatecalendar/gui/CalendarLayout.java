// Stand-in for the vendor toolkit's travel-date calendar widget, com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui.CalendarLayout (private library, no registry serves it): scrolling months where the user picks arrival and departure.
package com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarLayout extends ScrollView {

    /**
     * The label of each day cell; the scale sets the cell's height in multiples of the text size.
     */
    public interface DayTextAdapter {
        CharSequence getDayLabel(Calendar day, boolean isDisabled);

        float getLabelScale();
    }

    /**
     * The title of each month, whether the months stand out, and how many months are shown.
     */
    public interface MonthTextAdapter {
        boolean isHighlighted();

        CharSequence formatMonthTitle(int number, CharSequence inputText);

        int getStartOffset();
    }

    public interface OnDateChangedListener {
        void onDateChanged(Calendar start, Calendar end);
    }

    private static final int DEFAULT_MONTHS = 13;

    private final LinearLayout months;
    private final List<CalendarView> monthViews = new ArrayList<>();
    private DayTextAdapter dayTextAdapter;
    private MonthTextAdapter monthTextAdapter;
    private OnDateChangedListener listener;
    private Calendar calendarStart;
    private Calendar startDate;
    private Calendar endDate;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        calendarStart = firstOfMonth(Calendar.getInstance());
        rebuild();
    }

    public void setDayTextAdapter(DayTextAdapter adapter) {
        dayTextAdapter = adapter;
        rebuild();
    }

    public void setMonthTextAdapter(MonthTextAdapter adapter) {
        monthTextAdapter = adapter;
        rebuild();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The first month shown.
     */
    public void setCalendarStartDate(Calendar start) {
        calendarStart = firstOfMonth(start);
        rebuild();
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    /**
     * Picks arrival and departure; either may be null.
     */
    public void setDates(Calendar start, Calendar end) {
        startDate = start == null ? null : midnight(start);
        endDate = end == null ? null : midnight(end);
        changed();
    }

    DayTextAdapter getDayTextAdapter() {
        return dayTextAdapter;
    }

    boolean isDisabled(Calendar day) {
        return day.before(midnight(Calendar.getInstance()));
    }

    boolean isSelected(Calendar day) {
        if (startDate == null) {
            return false;
        }
        if (endDate == null) {
            return !day.before(startDate) && !day.after(startDate);
        }
        return !day.before(startDate) && !day.after(endDate);
    }

    /**
     * A tap on a day: the first picks the arrival, the next one after it the departure; a tap
     * on or before the arrival starts again.
     */
    void onDayPicked(Calendar day) {
        if (isDisabled(day)) {
            return;
        }
        if (startDate != null && endDate == null && day.after(startDate)) {
            endDate = day;
        } else {
            startDate = day;
            endDate = null;
        }
        changed();
    }

    private void changed() {
        for (CalendarView view : monthViews) {
            view.updateAll();
        }
        if (listener != null) {
            listener.onDateChanged(startDate, endDate);
        }
    }

    private void rebuild() {
        months.removeAllViews();
        monthViews.clear();
        int count = monthTextAdapter != null ? monthTextAdapter.getStartOffset() : DEFAULT_MONTHS;
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        Calendar month = (Calendar) calendarStart.clone();
        for (int i = 0; i < count; i++) {
            CharSequence title = format.format(month.getTime());
            if (monthTextAdapter != null) {
                title = monthTextAdapter.formatMonthTitle(i, title);
            }
            months.addView(CalendarView.title(getContext(), title, monthTextAdapter != null && monthTextAdapter.isHighlighted()));
            CalendarView view = new CalendarView(getContext(), this, month);
            monthViews.add(view);
            months.addView(view);
            month.add(Calendar.MONTH, 1);
        }
    }

    private static Calendar midnight(Calendar day) {
        Calendar copy = (Calendar) day.clone();
        copy.set(Calendar.HOUR_OF_DAY, 0);
        copy.set(Calendar.MINUTE, 0);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    private static Calendar firstOfMonth(Calendar day) {
        Calendar copy = midnight(day);
        copy.set(Calendar.DAY_OF_MONTH, 1);
        return copy;
    }
}
