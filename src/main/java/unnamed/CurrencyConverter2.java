/*
 * Reads the unit from AppPreferences on every call, so a settings change takes effect at once
 * without rebuilding the converter. Several methods are aliases: convert(double) and
 * toTrackingDistance both convert miles to kilometres regardless of the setting, and isMiles,
 * usesMiles and isConversionEnabled all read the same preference.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;

import java.util.Locale;

/**
 * Distances in the unit of the settings: kilometres, or miles. Filter radii are kept in that unit;
 * tracking always gets kilometres. As the details screen's converter it turns a hotel's distance
 * in meters into its text.
 */
public class CurrencyConverter2 extends DealIndexConverter {

    /**
     * The international mile in kilometres; both directions use this one constant, so a round trip
     * returns the start value up to floating-point rounding.
     */
    public static final double KILOMETERS_PER_MILE = 1.609344;

    public final Context context;
    public final AppPreferences preferences;

    public CurrencyConverter2(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public boolean isMiles() {
        return preferences.isMilesUnit();
    }

    public boolean usesMiles() {
        return isMiles();
    }

    /**
     * A distance in the unit of the settings needs converting to reach kilometres.
     */
    public boolean isConversionEnabled() {
        return isMiles();
    }

    public double kilometersToMiles(double kilometers) {
        return kilometers / KILOMETERS_PER_MILE;
    }

    public double milesToKilometers(double miles) {
        return miles * KILOMETERS_PER_MILE;
    }

    /**
     * A distance in miles, in kilometres.
     */
    public double convert(double distance) {
        // Converts unconditionally, so only a value in miles should be passed, for example when
        // isConversionEnabled is true; 10 gives 16.09344.
        return milesToKilometers(distance);
    }

    public double toTrackingDistance(double distance) {
        // Also unconditional: 5 gives 8.04672 whether or not the settings use miles.
        return milesToKilometers(distance);
    }

    /**
     * A distance in kilometres, in the unit of the settings.
     */
    public double convertDistance(double kilometers) {
        return isMiles() ? kilometersToMiles(kilometers) : kilometers;
    }

    /**
     * A radius kept in the other unit, in the unit of the settings, after the unit changed.
     */
    public double convertRadius(double radius) {
        // Converts toward the current unit: with miles on, a 10 km radius becomes about 6.21
        // miles; with miles off, 10 miles becomes about 16.09 km.
        return isMiles() ? kilometersToMiles(radius) : milesToKilometers(radius);
    }

    /**
     * A distance in meters as text in the unit of the settings, with one decimal when precise,
     * else rounded to whole units.
     */
    public String formatDistance(int distanceMeters, boolean precise) {
        double value = distanceMeters / 1000.0;
        String unit;
        if (isMiles()) {
            value = kilometersToMiles(value);
            // The singular is chosen only when the converted value is exactly 1.0; for example,
            // 1609 m gives about 0.9998 miles and takes the plural.
            unit = context.getString(value == 1 ? R.string.Filter_Miles_Sg : R.string.Filter_Miles_Pl);
        } else {
            unit = context.getString(R.string.Filter_Kilometers);
        }
        // Uses the default locale, so the decimal separator follows the device; 2500 m in
        // kilometres shows 2.5 or 2,5 when precise, and 3 when rounded.
        String number = precise ? String.format(Locale.getDefault(), "%.1f", value) : String.valueOf(Math.round(value));
        return number + " " + unit;
    }

    /**
     * The text of a hotel's distance in meters; none for an unknown (negative) distance.
     */
    @Override
    public String convert(int distanceMeters) {
        // A distance of zero metres is still formatted, showing 0.0 and the unit.
        return distanceMeters < 0 ? null : formatDistance(distanceMeters, true);
    }
}
