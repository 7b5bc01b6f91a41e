/*
 * Static helpers that app screens call to start activities, read device and screen traits from
 * resources, parse and format dates, round and split prices, turn status, breakfast and rating
 * codes into localized strings, and build share links, map intents and contact-insert intents. The
 * methods whose names start with start, and launchActivity through startActivity, share one
 * pattern: they return silently on null arguments, then call addNavigationHistory before
 * launching. That call means each started activity receives the caller's history chain plus the
 * caller's own component. Most of them also attach the slide animation bundle from
 * getSlideAnimationBundle. Date helpers build a new SimpleDateFormat on each call instead of
 * sharing one.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Intents;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.EditText;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.garnolor.android.common.R;
import com.garnolor.android.common.model.myhrs.HotelModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HotelUtils {
    /**
     * Log tag passed to DebugLog when loadAssetText or parseDate fails.
     */
    public static final String TAG = "Tnb";

    @edu.umd.cs.findbugs.annotations.SuppressWarnings("checkstyle:magicnumber")
    public static boolean isTablet(Context context) {
        // Reads the screen-class integer from resources; values of 3 or more count as tablet,
        // while isMediumScreen accepts 2 or more and isNotPhone accepts anything but 1.
        return context.getResources().getInteger(R.integer.device_sw_type) >= 3;
    }
    
    public static boolean isMediumScreen(Context context) {
        // Unlike isTablet, a null context yields false here instead of throwing.
        return context != null && context.getResources().getInteger(R.integer.device_sw_type) >= 2;
    }
    
    public static boolean isDensityAtLeast(Context context, int min) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Compares the raw densityDpi, so min must be given in dpi units, such as the
        // DisplayMetrics density constants, not as a scale factor.
        return metrics.densityDpi >= min;
    }

    public static int dpToPx(Context context, int dps) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts density-independent pixels to physical pixels; for example, density 2.0 and 16
        // dps give 32.
        return PixelUtils.round(scale * dps);
    }

    public static void startActivities(Context context, Intent[] intents) {
        // A null or empty array launches nothing.
        if (context == null || intents == null || intents.length == 0) {
            return;
        }

        // History is attached only to the first intent, the bottom of the launched stack.
        addNavigationHistory(context, intents[0]);
        
        // Only the first intent gets FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
        Intent activityIntent = intents[0];
        
        if (!(context instanceof Activity)) {
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The whole batch shares one slide animation bundle.
        context.startActivities(intents, getSlideAnimationBundle(context));
    }
    
    public static void startActivityForResultChecked(Activity activity, Intent intent, int requestCode, 
            ActivityOptions2 stepRequest) {
        // Returns without launching when the options yield no bundle; toBundle is called again
        // when launching.
        if (activity == null || intent == null ||
                stepRequest == null || stepRequest.toBundle() == null) {
            return;
        }
        
        addNavigationHistory(activity, intent);
        
        ActivityLauncher.startActivityForResult(activity, intent, requestCode, stepRequest.toBundle());
    }

    public static void startActivityWithExtra(
            Activity context, Intent intent, ActivityOptions2 request) {
        if (context == null || intent == null ||
                request == null || request.toBundle() == null) {
            return;
        }
        
        addNavigationHistory(context, intent);
        
        ColorResolver.startActivity(context, intent, request.toBundle());
    }

    public static void startActivityForResultUnchecked(Activity context, Intent intent, int requestCode, 
            ActivityOptionsCompat request) {
        // Unlike the checked variant, the bundle from request.toBundle() is not checked and is
        // passed on even when null.
        if (context == null || intent == null || request == null) {
            return;
        }
        
        addNavigationHistory(context, intent);
        
        ActivityLauncher.startActivityForResult(context, intent, requestCode, request.toBundle());
    }

    public static void startActivityForResult(Activity context, Intent intent, int requestCode) {
        if (context == null || intent == null) {
            return;
        }
        
        addNavigationHistory(context, intent);
        
        // Always uses the slide animation; callers cannot supply their own options here.
        context.startActivityForResult(intent, requestCode, getSlideAnimationBundle(context));
    }
    
    public static void startFragmentForResult(Fragment fragment, Intent intent, int requestCode) {
        if (fragment == null || intent == null) {
            return;
        }
        
        // If the fragment is detached, getContext() returns null; null is not an Activity, so no
        // history is added.
        addNavigationHistory(fragment.getContext(), intent);
        
        fragment.startActivityForResult(intent, requestCode, getSlideAnimationBundle(fragment.getContext()));
    }
    
    public static void startActivity(Context context, Intent intent) {
        startActivityInternal(context, intent, true);
    }
    
    public static void launchActivity(Context context, Intent intent) {
        startActivity(context, intent);
    }

    /**
     * Shared by startActivity and launchActivity.
     */
    public static void startActivityInternal(Context context, Intent intent, boolean animate) {
        if (context == null || intent == null) {
            return;
        }
        
        addNavigationHistory(context, intent);

        // A non-Activity context has no task of its own, so the activity must be started in a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        context.startActivity(intent, getSlideAnimationBundle(context));
    }
    
    public static void overrideSlideTransition(Activity activity) {
        // This pair is the reverse of the one used by getSlideAnimationBundle: scale up on enter,
        // slide out on exit.
        activity.overridePendingTransition(R.anim.act_enter_scale_up, R.anim.act_exit_slide_out);
    }
    
    public static void overrideFadeTransition(Activity activity, FeatureFlags3 flagsManager) {
        // When the flag is off, the system's default transition is left in place.
        if (flagsManager.isMeaningfulAnimationsEnabled()) {
            activity.overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.fade_out);
        }
    }
    
    /**
     * Builds the history chain by reading the array extra from the intent that started this
     * activity, appending this activity's ComponentName, and storing the result on the outgoing
     * intent. For example, if A started B with [A], then B launching C gives C the chain [A, B].
     * The chain grows by one on each hop and is never trimmed. A context that is not an Activity
     * leaves the intent unchanged.
     */
    public static void addNavigationHistory(Context context, Intent intent) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            
            Parcelable[] history = null;
            // With no incoming chain, this activity starts a new one-element chain.
            if (activity.getIntent().getParcelableArrayExtra("com.garnolor.android.navigation_history_extra") == null) {
                history = new Parcelable[1];
                history[0] = activity.getComponentName();
            } else {
                List<Parcelable> list = new ArrayList<>(Arrays.asList(activity.getIntent().getParcelableArrayExtra(
                        "com.garnolor.android.navigation_history_extra")));
                list.add(activity.getComponentName());
                history = list.toArray(new Parcelable[list.size()]);
            }
            
            intent.putExtra("com.garnolor.android.navigation_history_extra", history);
        }
    }

    /**
     * Reads the whole asset in one buffer sized by available() and decodes it as UTF-8. On
     * IOException the error is logged and an empty string is returned, so callers cannot tell a
     * missing asset from an empty one.
     */
    public static String loadAssetText(Context context, String fileName) {
        try {
            InputStream stream = context.getAssets().open(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            DebugLog.logErrorWithThrowable(TAG, "Unable to load text from assets:" + fileName, ex);
            return "";
        }
    }
    
    public static String readAssetText(Context context, String fileName) {
        return loadAssetText(context, fileName);
    }

    /**
     * Enter slides in and exit scales down; every launch helper that uses this bundle gets the
     * same pair.
     */
    public static Bundle getSlideAnimationBundle(Context context) {
        return ActivityOptions.makeCustomAnimation(
                context, 
                R.anim.act_enter_slide_in, 
                R.anim.act_exit_scale_down).toBundle();
    }
    
    /**
     * No check is made that any app can handle the URL before starting it.
     */
    public static void openUrl(Activity activity, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
    
    /**
     * When the isDefaultLanguage resource is true, US locale rules are used for month and weekday
     * names; otherwise the device locale is used.
     */
    public static SimpleDateFormat getDateFormat(Context context, String format) {
        if (isDefaultLanguage(context)) {
            return new SimpleDateFormat(format, Locale.US);
        } else {
            return new SimpleDateFormat(format, Locale.getDefault());
        }
    }
    
    public static boolean isDefaultLanguage(Context context) {
        return context.getResources().getBoolean(R.bool.isDefaultLanguage);
    }
    
    public static String formatVeryShortDate(Context context, Date date) {
        SimpleDateFormat df = HotelUtils.getDateFormat(
                context,
                context.getString(R.string.Date_Format_Very_Short_Year_Weekday));
        return df.format(date);
    }
    
    public static boolean isHrsApp(Context context) {
        return isPackageNamed(context, "com.garnolor.android");
    }
    
    public static boolean isB2cApp(Context context) {
        return isPackageNamed(context, "com.garnolor.b2c.android");
    }
    
    public static boolean isPackageNamed(Context context, String name) {
        return !TextUtils.isEmpty(context.getPackageName()) && 
                context.getPackageName().equals(name);
    }
    
    public static boolean isLandscape(Context context) {
        return context.getResources().getInteger(R.integer.landscape) == 1;
    }
    
    public static boolean isNotPhone(Context context) {
        return context.getResources().getInteger(R.integer.device_sw_type) != 1;
    }
    
    /**
     * Maps four known status codes to resource strings; any other non-null code is returned
     * unchanged as raw text, and null gives null.
     */
    public static String getReservationStatusText(Context context, String reservationStatus) {
        if (reservationStatus == null) {
            return null;
        }
        
        String reservationStatusString = reservationStatus;
        
        if (reservationStatus.equals("canceled")) {
            reservationStatusString = context.getString(R.string.Reservation_History_Cancelled);
        } else if (reservationStatus.equals("reserved")) {
            reservationStatusString = context.getString(R.string.Reservation_History_Reserved);
        } else if (reservationStatus.equals("reservedChanged")) {
            reservationStatusString = context.getString(R.string.Reservation_History_ReservationChanged);
        } else if (reservationStatus.equals("variant")) {
            reservationStatusString = context.getString(R.string.Reservation_History_StatusVariant);
        }
        
        return reservationStatusString;
    }
    
    public static String formatDateLocalized(boolean shouldUseUsLocale, Calendar calendar) {
        DateFormat dateFormat;
        if (shouldUseUsLocale) {
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
        } else {
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        }
        // Setting the calendar makes the formatter use that calendar's time zone instead of the
        // default one.
        dateFormat.setCalendar(calendar);

        String formattedDate = dateFormat.format(calendar.getTime());
        // Spaces become non-breaking spaces so the date is not split across lines in a text view.
        return formattedDate.replace(' ', '\u00A0');
    }
    
    /**
     * Wraps the date in a Calendar in the default time zone before formatting.
     */
    public static String formatDate(boolean shouldUseUsLocale, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatDateLocalized(shouldUseUsLocale, calendar);
    }
    
    public static String formatCalendarWithWeekday(Context context, Calendar calendar) {
        return formatDateWithWeekday(context, calendar.getTime());
    }
    
    public static String formatDateWithWeekday(Context context, Date date) {
        SimpleDateFormat df = HotelUtils.getDateFormat(
                context, 
                context.getString(R.string.Date_Format_With_WeekDay));
        return df.format(date);
    }
    
    /**
     * Expects a plain yyyy-MM-dd date; any exception is logged and gives null.
     */
    public static Date parseDate(String dateString) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        
        try {
            return df.parse(dateString);
        } catch (Exception ex) {
            DebugLog.logErrorWithThrowable(TAG, "Unable to parse date " + dateString, ex);
            return null;
        }
    }
    
    /**
     * Falls back to the current moment, including its time of day, not to midnight.
     */
    public static Date parseDateOrNow(String dateString) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        
        try {
            return df.parse(dateString);
        } catch (Exception ex) {
            // Today as default
            return new Date();
        }
    }
    
    public static Date parseDateTime(String dateTimeString) {
        // Tries a full timestamp with milliseconds and a numeric zone offset first; if that fails,
        // it falls back to parseDate, so the result is null only when both formats fail.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        
        try {
            return df.parse(dateTimeString);
        } catch (Exception ex) {
            return parseDate(dateTimeString);
        }
    }
    
    /**
     * Rate dates come as a timestamp or as a plain date; null when neither parses.
     */
    public static Date parseRateDate(String rateDate) {
        return parseDateTime(rateDate);
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings("checkstyle:booleanexpressioncomplexity")
    public static boolean isBefore(Calendar date1, Calendar date2) {
        return
            // date1: 2012
            // date2: 2013
            (date2.get(Calendar.YEAR) > date1.get(Calendar.YEAR))
            ||
            // date1: March
            // date2: May
            (date2.get(Calendar.MONTH) > date1.get(Calendar.MONTH)
            && date2.get(Calendar.YEAR) >= date1.get(Calendar.YEAR))
            ||
            // date1: 2 March
            // date2: 8 March
            (date2.get(Calendar.DAY_OF_MONTH) > date1.get(Calendar.DAY_OF_MONTH)
            && date2.get(Calendar.MONTH) >= date1.get(Calendar.MONTH)
            && date2.get(Calendar.YEAR) >= date1.get(Calendar.YEAR));
    }
    
    /**
     * True only when calendarDate falls on a calendar day before today; today itself gives false.
     */
    public static boolean isBeforeToday(Calendar calendarDate) {
        Calendar today = Calendar.getInstance();
        
        return isBefore(calendarDate, today);
    }
    
    public static byte[] bitmapToPng(Bitmap bitmap) {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, compressed);
            
        return compressed.toByteArray();
    }
    
    /**
     * Null-safe; each calendar's fields are read in its own time zone.
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        return date1 != null && date2 != null &&
                date2.get(Calendar.YEAR) == date1.get(Calendar.YEAR) &&
                date2.get(Calendar.MONTH) == date1.get(Calendar.MONTH) &&
                date2.get(Calendar.DAY_OF_MONTH) == date1.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Reformats an ISO date into the medium localized style; an unparseable input gives null.
     */
    public static String formatIsoDateLocalized(boolean shouldUseUsLocale, String dateString) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return formatDate(shouldUseUsLocale, inputDateFormat.parse(dateString));
        } catch (Exception ignored) {
            // Nothing to do
        }
        
        return null;
    }
    
    /**
     * Truncates to whole units and rounds the last digit half up to a multiple of ten: 24.9 gives
     * 20, and 25 gives 30. With alwaysTen, results under 10 become 10, so 0.4 gives 10, but
     * exactly 0 returns 0 early. For negatives, Java's remainder is negative, so -27 gives -20.
     */
    public static int roundPrice(double amount, boolean alwaysTen) {
        if (amount == 0) {
            return 0;
        }

        int baseAmount = (int) amount;
        int singleDigit = baseAmount % 10;
        int baseRoundedAmount = singleDigit >= 5 ? baseAmount + 10 : baseAmount;
        int roundedAmount = baseRoundedAmount - singleDigit;
        if (alwaysTen && roundedAmount < 10) {
            roundedAmount = 10;
        }
        
        return roundedAmount;
    }
    
    public static int roundUpToTen(int amount) {
        // Positive amounts round up: 21 gives 30 and 30 stays 30. Negative amounts have a
        // non-positive remainder and are returned unchanged, so -21 stays -21.
        int i = amount == 0 ? 0 : amount % 10;

        if (i > 0) {
            return (amount - i) + 10;
        }

        return amount;
    }

    public static String formatPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        // Strips every '+', drops a leading "00" international prefix, then puts a single '+' in
        // front, so both "00…" and "+…" forms end up with one leading plus.
        String finalNumber = number.replace("+", "");
        if (finalNumber.startsWith("00"))
            finalNumber = finalNumber.substring(2);
        finalNumber = "+" + finalNumber;

        return finalNumber;
    }

    /**
     * Returns null for null, for "notAvailable" and for any unrecognized code; "variant" and
     * "unknown" share the see-details label.
     */
    public static String getBreakfastLabel(Context context, String breakfastType) {
        String breakfastLabel = null;

        if (breakfastType == null || breakfastType.equals("notAvailable")) {
            return breakfastLabel;
        } else if (breakfastType.equals("exclusive")) {
            breakfastLabel = context.getString(R.string.Hotel_Detail_Offer_Breakfast_exclusive);
        } else if (breakfastType.equals("inclusive")) {
            breakfastLabel = context.getString(R.string.Hotel_Detail_Offer_Breakfast_Inclusive_label);
        } else if (breakfastType.equals("allInclusive")) {
            breakfastLabel = context.getString(R.string.Hotel_Detail_Offer_Breakfast_allinclusive);
        } else if (breakfastType.equals("inclusiveFullBoard")) {
            breakfastLabel = context.getString(R.string.Hotel_Detail_Offer_Breakfast_fullboard_noun);
        } else if (breakfastType.equals("inclusiveHalfBoard")) {
            breakfastLabel = context.getString(R.string.Hotel_Detail_Offer_Breakfast_halfboard_noun);
        } else if (breakfastType.equals("variant") || breakfastType.equals("unknown")) {
            breakfastLabel = context.getString(R.string.Hotel_Detail_Offer_Breakfast_SeeDetails);
        }
        
        return breakfastLabel;
    }

    public static String buildShareUrl(String shortHotelId, String hotelName) {
        String encodedHotelName = "";
        String encodedHotelId = "";
        try {
            if (hotelName != null) {
                // URLEncoder uses form encoding, so spaces become '+'; a null name or id leaves
                // its query value empty.
                encodedHotelName = URLEncoder.encode(hotelName, "UTF-8");
            }
            if (shortHotelId != null) {
                encodedHotelId = URLEncoder.encode(shortHotelId, "UTF-8");
            }
        } catch (UnsupportedEncodingException exception) {
            // Every Java platform must support UTF-8, so this rethrow does not happen in practice.
            throw new RuntimeException(exception.getMessage());
        }
        StringBuilder builder = new StringBuilder();
        builder.append("http://share.example/hotel");
        builder.append("?hotelname=").append(encodedHotelName);
        builder.append("&hotelnumber=").append(encodedHotelId);

        return builder.toString();
    }

    /**
     * The new-task flag lets this be called from a service or another non-Activity context.
     * Whether a handler exists is not checked; hasMapsApp can be called first.
     */
    public static void openMapsForHotel(Context serviceContext, HotelModel hotel) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("google.navigation:q=" + buildAddressQuery(hotel)));
        serviceContext.startActivity(intent);
    }

    public static boolean hasMapsApp(Context context) {
        Intent url = new Intent(Intent.ACTION_VIEW);
        url.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolves a navigation intent with a fixed sample address only to learn whether any
        // installed app handles this scheme.
        url.setData(Uri.parse("google.navigation:q=Example+Street+1,+12345+Sample+City"));

            return url.resolveActivity(new PackageContext(context).getPackageManager()) != null;

    }

    /**
     * Joins street, postal code and city with '+' and turns their inner spaces into '+'. Null
     * parts are skipped, so a missing street makes the query start with '+'.
     */
    public static String buildAddressQuery(HotelModel hotel) {
        StringBuilder addressBuilder = new StringBuilder();

        if (hotel.getStreet() != null) {
            addressBuilder.append(hotel.getStreet().replace(' ', '+'));
        }
        if (hotel.getPostalCode() != null) {
            addressBuilder.append("+").append(hotel.getPostalCode().replace(' ', '+'));
        }
        if (hotel.getCity() != null) {
            addressBuilder.append("+").append(hotel.getCity().replace(' ', '+'));
        }

        return addressBuilder.toString();
    }

    public static String formatIsoDate(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        // The pattern "##00" pads to at least two digits, so month index 2 becomes "03" once one
        // is added, because Calendar months start at 0. The US locale keeps the digits ASCII.
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        numberFormat.applyPattern("##00");
        return numberFormat.format(calendar.get(Calendar.YEAR)) + "-"
                + numberFormat.format(calendar.get(Calendar.MONTH) + 1) + "-"
                + numberFormat.format(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns true only when some activity can handle the insert-or-edit intent and it was
     * started; otherwise it returns false and nothing is launched.
     */
    public static boolean addContact(Activity activity, String name, String address, String phoneNumber, 
            String email, Bitmap hotelImage) {
        ArrayList<ContentValues> data = new ArrayList<>();
        
        Intent addContactIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        addContactIntent.setType(Contacts.CONTENT_ITEM_TYPE);
        addContactIntent.putExtra(Intents.Insert.NAME, name);
        addContactIntent.putExtra(Intents.Insert.PHONE, phoneNumber);
        addContactIntent.putExtra(Intents.Insert.POSTAL, address);
        addContactIntent.putExtra(Intents.Insert.EMAIL, email);
        
        // The photo travels as an extra data row holding PNG bytes.
        if (hotelImage != null) {
            ContentValues cvPhoto = new ContentValues();
            cvPhoto.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
            cvPhoto.put(Photo.PHOTO, HotelUtils.bitmapToPng(hotelImage));
            data.add(cvPhoto);
            addContactIntent.putParcelableArrayListExtra(Intents.Insert.DATA, data);
        }
        
        List<ResolveInfo> appList = 
            activity.getPackageManager().queryIntentActivities(addContactIntent, PackageManager.GET_RESOLVED_FILTER);
        
        if (appList != null && !appList.isEmpty()) {
           activity.startActivity(addContactIntent);
           return true;
        } else {
            return false;
        }
    }

    /**
     * A null field is never invalid. Otherwise it is invalid when the validation string is null or
     * empty, or when the field currently shows an error.
     */
    public static boolean isFieldInvalid(String validationString, EditText editText) {
        return editText != null && (TextUtils.isEmpty(validationString) ||
                (validationString != null && validationString.length() > 0 &&
                        !TextUtils.isEmpty(editText.getError())));
    }
    
    public static Date parseIsoDate(String dateString) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return inputDateFormat.parse(dateString);
        } catch (ParseException ignored) {
        }
        
        return null;
    }
    
    /**
     * Steps forward one day at a time from date1 while it is still before date2, keeping the time
     * of day, so a partial day counts as a whole one. For example, date2 25 hours after date1
     * gives 2. If date2 is not after date1, the result is 0. The loop runs once per day, so its
     * cost grows with the span.
     */
    public static int daysBetween(Date date1, Date date2) {
        Calendar day = Calendar.getInstance();
        day.setTime(date1);
        Calendar dateStart = Calendar.getInstance();
        dateStart.setTime(date2);
        
        int days = 0;
        Calendar tempDateStart = (Calendar) day.clone();
        while (tempDateStart.before(dateStart)) {
            tempDateStart.add(Calendar.DATE, 1);
            days++;
        }
        
        return days;
    }
    
    public static int countDaysBetween(Calendar startingCalendarDate,
            Calendar endingCalendarDate) {
        
        // Clones so the callers' calendars are not changed. Hour, minute and second are cleared,
        // but milliseconds are left as they were.
        Calendar startDate = (Calendar) startingCalendarDate.clone();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        
        Calendar endDate = (Calendar) endingCalendarDate.clone();
        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        
        int days = 0;
        // Keeps stepping while any of year, month or day-of-month is still below the end's. For
        // example, starting on day 30 of a 31-day month and ending on day 2 of the next month
        // gives 3 steps.
        while (startDate.get(Calendar.YEAR) < endDate.get(Calendar.YEAR) ||
                startDate.get(Calendar.MONTH) < endDate.get(Calendar.MONTH) ||
                startDate.get(Calendar.DAY_OF_MONTH) < endDate.get(Calendar.DAY_OF_MONTH)) {
            startDate.add(Calendar.DATE, 1);
            days++;
        }
        
        return days;
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings("checkstyle:booleanexpressioncomplexity")
    public static HotelModel.MediaModel findFirstMedia(List<HotelModel.MediaModel> media, boolean useVideos) {
        if (media == null) {
            return null;
        }

        for (HotelModel.MediaModel mediaModel : media) {
            if ((!TextUtils.isEmpty(mediaModel.getMediaType()) && !"video".equals(mediaModel.getMediaType()))
                    || (mediaModel.getMediaType() == null && mediaModel.getUrl() != null
                    && !"".equals(mediaModel.getUrl())
                    && (!useVideos || mediaModel.isPrimary()))) {
                return mediaModel;
            }
        }

        return null;
    }

    /**
     * Rounds to whole cents first, then splits them into units and a two-digit cents string: 9.5
     * gives "9" and "50", and 0.07 gives "0" and "07".
     */
    public static String[] splitPriceParts(double overallPrice) {
        long totalCents = Math.round(overallPrice * 100);
        String priceNumber = INTEGER_FORMAT.format(totalCents / 100);
        String priceNumberDecimalPlaces = TWO_DIGIT_FORMAT.format(totalCents % 100);

        return new String[]{priceNumber, priceNumberDecimalPlaces};
    }

    /**
     * Neither pattern has grouping; "00" pads the cents part to two digits.
     */
    public static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("0");
    public static final DecimalFormat TWO_DIGIT_FORMAT = new DecimalFormat("00");

    /**
     * Null or an unrecognized rating code gives an empty string, not null.
     */
    public static String getRatingLabel(Context context, String rating) {
        String ratingLabel = "";
        if ("average".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_OverallRating);
        } else if ("unknown".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_Unknown);
        } else if ("private".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_Private);
        } else if ("youngCouple".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_YoungCouple);
        } else if ("elderCouple".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_ElderCouple);
        } else if ("familyWithSmallChildren".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_FamilyWithSmallChildren);
        } else if ("familyWithOlderChildren".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_FamilyWithOlderChildren);
        } else if ("group".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_Group);
        } else if ("business".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_Business);
        } else if ("conference".equals(rating)) {
            ratingLabel = context.getString(R.string.Hotel_Detail_Rating_Conference);
        }

        return ratingLabel;
    }

    /**
     * Has three layouts. Mixed single and double rooms, or any children, give an abbreviated comma
     * list; for example, 2 singles and 1 child give "2 <single abbr>, 1 <child>". Only singles
     * give the full single-room noun, singular only for exactly 1, so 0 rooms of both kinds gives
     * "0" with the plural. Only doubles give the full double-room noun.
     */
    public static String getRoomGuestSummary(Context context, int rooms, int doubleRooms, int children) {
        if (context == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Rooms section
        if (rooms > 0 && doubleRooms > 0 || children > 0) { // Mixed room types or children
            if (rooms > 0) {
                stringBuilder.append(rooms).append(" ")
                        .append(context.getString(R.string.Hotel_Detail_SingleRoom_Abbr)).append(", ");
            }
            if (doubleRooms > 0) {
                stringBuilder.append(doubleRooms).append(" ")
                        .append(context.getString(R.string.Hotel_Detail_DoubleRoom_Abbr));
                if (children > 0) {
                    stringBuilder.append(", ");
                }
            }
            if (children == 1) {
                stringBuilder.append(children).append(" ").append(context.getString(R.string.Search_Child_Child));
            } else if (children > 1) {
                stringBuilder.append(children).append(" ").append(context.getString(R.string.Search_Child_Children));
            }
        } else if (doubleRooms == 0) {
            if (rooms == 1) {
                stringBuilder.append(rooms).append(" ").append(context.getString(R.string.Reservation_Information_SingleRoom));
            } else {
                stringBuilder.append(rooms).append(" ").append(context.getString(R.string.Reservation_Information_SingleRooms));
            }
        } else if (rooms == 0) {
            if (doubleRooms == 1) {
                stringBuilder.append(doubleRooms).append(" ").append(context.getString(R.string.Reservation_Information_DoubleRoom));
            } else if (doubleRooms > 1) {
                stringBuilder.append(doubleRooms).append(" ").append(context.getString(R.string.Reservation_Information_DoubleRooms));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone.
     */
    public static String formatTimestamp(long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date date = new Date(milliseconds);
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            return formatter.format(dateCalendar.getTime());
        } catch (Exception ignored) {
            return null;
        }
    }
}
