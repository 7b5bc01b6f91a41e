/*
 * Stores each widget's AppShortcutConfigurationState as Gson JSON under a key built from its
 * widget id, in a private preferences file of the app context. createIntent turns a state into a
 * DeepLinkActivity intent whose extras describe a hotel search and set startSearch. A widget
 * without a state gets an intent to its configuration screen instead. handleShortcut runs in the
 * side menu activity when a shortcut brings it up.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.deeplink.DeepLink;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.search.appwidget.AppShortcutConfigurationState;
import com.garnolor.android.search.appwidget.AppWidgetShortcutConfigurationActivity;

/**
 * Keeps the configuration of each shortcut widget, by widget id, and makes the intents that its
 * tap starts: a hotel search through the deep link activity, with the same extras as a pinned
 * shortcut (CreateShortcutDialog).
 */
public final class ShortcutIntentFactory {
    public static final String PREFERENCES = "app_widget_shortcuts";

    private ShortcutIntentFactory() {
    }

    public static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String key(int widgetId) {
        // Example: widget 17 is stored under "widget_17", so keys of different widgets never
        // collide.
        return "widget_" + widgetId;
    }

    public static void storeState(Context context, AppShortcutConfigurationState state) {
        // The state's own widget id picks the key, so storing again for the same widget replaces
        // the old JSON; apply writes asynchronously.
        preferences(context).edit().putString(key(state.getWidgetId()), new Gson().toJson(state)).apply();
    }

    /**
     * Null when the widget has no stored configuration.
     */
    public static AppShortcutConfigurationState loadConfiguration(Context context, int widgetId) {
        String json = preferences(context).getString(key(widgetId), null);
        return json == null ? null : new Gson().fromJson(json, AppShortcutConfigurationState.class);
    }

    public static void deleteConfiguration(Context context, int widgetId) {
        preferences(context).edit().remove(key(widgetId)).apply();
    }

    /**
     * The search that the widget's configuration describes.
     */
    public static Intent createIntent(Context context, AppShortcutConfigurationState state) {
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra("app2app", true);
        intent.putExtra("app2appSource", "sourceShortcutWidget");
        intent.putExtra("location", state.getLocationName());
        // Zero counts as no id, so a location or POI without one adds no extra at all.
        if (state.getLocationId() != 0) {
            intent.putExtra("locationID", state.getLocationId());
        }
        if (state.getPoiId() != 0) {
            intent.putExtra("locationPOIID", state.getPoiId());
        }
        // Rooms, nights and start weekday are always sent, even when zero.
        intent.putExtra("singleRooms", state.getSr());
        intent.putExtra("doubleRooms", state.getDr());
        intent.putExtra("nightCount", state.getNights());
        intent.putExtra("startDateDayOfWeek", state.getStartDayIndex());

        // Set by any filter below; filterenable is added only when at least one filter is present.
        boolean filterEnabled = false;
        if (state.getHotelChain() != null) {
            intent.putExtra("hotelnamechain", state.getHotelChain());
            filterEnabled = true;
        }
        // One price bound is enough: max 150 and min 0 sends filtermaxprice 150.0 and, with a
        // currency, filtercurrencyid, but no minimum.
        if (state.getMaxPrice() > 0 || state.getMinPrice() > 0) {
            if (state.getCurrency() != null) {
                intent.putExtra("filtercurrencyid", state.getCurrency());
            }
            if (state.getMaxPrice() > 0) {
                intent.putExtra("filtermaxprice", (double) state.getMaxPrice());
            }
            if (state.getMinPrice() > 0) {
                intent.putExtra("filterminprice", (double) state.getMinPrice());
            }
            filterEnabled = true;
        }
        if (state.getMinRating() > 0) {
            intent.putExtra("filterminrating", state.getMinRating());
            filterEnabled = true;
        }
        if (state.getMinStars() > 0) {
            intent.putExtra("filterminstars", state.getMinStars());
            filterEnabled = true;
        }
        if (filterEnabled) {
            intent.putExtra("filterenable", true);
        }
        intent.putExtra("startSearch", true);
        return intent;
    }

    /**
     * For a widget without a configuration: its tap opens the configuration of that widget.
     */
    public static Intent createIntent(Context context, int widgetId) {
        // Only the widget id is passed, so the configuration screen knows which widget it sets up.
        Intent intent = new Intent(context, AppWidgetShortcutConfigurationActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return intent;
    }

    /**
     * Opens what the shortcut of the side menu's intent names: a hotel shortcut opens the hotel's
     * details above the hotel search screen.
     */
    public static void handleShortcut(SideMenuActivity activity) {
        // The hotel search screen is shown first in every case, so a hotel shortcut's details open
        // on top of it and any other shortcut just lands on search.
        activity.showSearchHotels();
        DeepLink deepLink = activity.getIntent() == null ? null
                : (DeepLink) activity.getIntent().getParcelableExtra("extra_deeplink");
        if (deepLink != null && DeepLinkUtilsKt.isHotelDetailsShortcut(deepLink)) {
            // Cleared before mapping, so the details model is built without the shortcut's arrival
            // and departure dates.
            deepLink.setArrivalDate(null);
            deepLink.setDepartureDate(null);
            // The deep link's own exit-on-back setting is kept, and the screen origin marks the
            // visit as coming from a shortcut.
            HotelDetailsNavigator.openHotelDetails(activity, 100, deepLink.getHotelKey(),
                    DeepLinkMapper.toHotelDetailsModel(deepLink), null, deepLink.isExitOnBack(),
                    HotelDetailsScreenOrigin.SHORTCUT_TO_HOTEL_DETAILS);
        }
    }
}
