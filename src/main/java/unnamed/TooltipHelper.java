/*
 * Both public methods check their inputs and then build the popup in show: padded text on dark
 * grey that closes when tapped or touched outside. The filter hint is guarded by a boolean kept in
 * the given preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnolor.android.R;

/**
 * Shows tooltips under views of the hotel list: the hint on the filter button once per
 * installation, and a view's own description when it asks for one.
 */
public class TooltipHelper {
    public static final String KEY_FILTER_TOOLTIP_SHOWN = "filterTooltipShown";

    public final SharedPreferences preferences;

    public TooltipHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void showFilterTooltip(Activity activity, View anchor) {
        if (activity == null || anchor == null || preferences.getBoolean(KEY_FILTER_TOOLTIP_SHOWN, false)) {
            return;
        }
        // The flag is saved before the popup is built, so the hint counts as shown from this call
        // on; apply writes it asynchronously.
        preferences.edit().putBoolean(KEY_FILTER_TOOLTIP_SHOWN, true).apply();
        show(activity, anchor, activity.getString(R.string.Hotel_List_Filter_Tooltip));
    }

    public void showTooltip(Activity activity, View anchor) {
        if (activity == null || anchor == null || anchor.getContentDescription() == null) {
            return;
        }
        show(activity, anchor, anchor.getContentDescription());
    }

    public final PopupWindow show(Activity activity, View anchor, CharSequence text) {
        TextView content = new TextView(activity);
        content.setText(text);
        // The 8 is in dp, and HotelUtils converts it to pixels for the device.
        int padding = HotelUtils.dpToPx(activity, 8);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(ColorResolver.resolve(activity, R.color.jolo_darkgrey));
        content.setTextColor(ColorResolver.resolve(activity, R.color.white));
        // With focusable false, the popup takes no focus, so the window behind it keeps receiving
        // key events.
        PopupWindow popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        content.setOnClickListener(view -> popup.dismiss());
        // An anchor has a window token only once it is attached to a window. Without one the popup
        // is built and returned but not shown.
        if (anchor.getWindowToken() != null) {
            popup.showAsDropDown(anchor);
        }
        // Returned so that a caller can dismiss it.
        return popup;
    }
}
