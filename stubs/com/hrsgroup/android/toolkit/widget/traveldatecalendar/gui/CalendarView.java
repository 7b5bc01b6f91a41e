// Stand-in for the vendor toolkit's travel-date calendar widget, com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui.CalendarView (private library, no registry serves it): the day grid of one month.
package com.hrsgroup.android.toolkit.widget.traveldatecalendar.gui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CalendarView extends LinearLayout {

    /**
     * One day of a month grid: the grid that shows it and the day itself.
     */
    public static final class CalendarDay {
        private final CalendarView target;
        private final Calendar value;

        CalendarDay(CalendarView target, Calendar value) {
            this.target = target;
            this.value = value;
        }

        public static CalendarView getTarget(CalendarDay day) {
            return day.target;
        }

        public static Calendar getValue(CalendarDay day) {
            return day.value;
        }
    }

    private final CalendarLayout owner;
    private final Calendar month;
    private final TextView[] cells = new TextView[31];

    CalendarView(Context context, CalendarLayout owner, Calendar month) {
        super(context);
        this.owner = owner;
        this.month = (Calendar) month.clone();
        setOrientation(VERTICAL);
        build();
    }

    private void build() {
        Calendar day = (Calendar) month.clone();
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Columns start on the locale's first day of the week.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            if (cell >= lead) {
                final int dayOfMonth = cell - lead + 1;
                cells[dayOfMonth - 1] = text;
                text.setOnClickListener(v -> owner.onDayPicked(dayOf(dayOfMonth)));
            }
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last week is filled up so that its days keep the width of the others.
        for (int cell = lead + days; cell % 7 != 0; cell++) {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int d = 1; d <= days; d++) {
            update(dayOf(d));
        }
    }

    private Calendar dayOf(int dayOfMonth) {
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    /**
     * Shows one day again: its label from the day adapter and whether it lies in the picked stay.
     */
    public void update(Calendar day) {
        if (day.get(Calendar.YEAR) != month.get(Calendar.YEAR) || day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return;
        }
        TextView text = cells[day.get(Calendar.DAY_OF_MONTH) - 1];
        boolean disabled = owner.isDisabled(day);
        CalendarLayout.DayTextAdapter adapter = owner.getDayTextAdapter();
        text.setText(adapter != null ? adapter.getDayLabel(day, disabled) : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        if (adapter != null) {
            text.setMinHeight(Math.round(text.getTextSize() * adapter.getLabelScale()));
        }
        text.setEnabled(!disabled);
        text.setBackgroundColor(owner.isSelected(day) ? Color.rgb(204, 228, 247) : Color.TRANSPARENT);
    }

    void updateAll() {
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            update(dayOf(d));
        }
    }

    static TextView title(Context context, CharSequence text, boolean highlighted) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, 24, 0, 8);
        if (highlighted) {
            title.setBackgroundColor(Color.rgb(255, 243, 205));
        }
        return title;
    }
}
