/*
 * Checks and converts the children's accommodation choices of a search: JSON text to a criterion
 * list and back, counts of children without an assigned bed type, and a room check that returns a
 * state code from 10 to 15. getErrorMessage and getErrorViewId turn that code into a text and a
 * view id, giving "" and 0 for 10 or any unknown code.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garnolor.android.common.R;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ChildAccommodationUtils {
    public static final String TAG = "wtb";

    /**
     * A null or empty list counts as having no unassigned child.
     */
    public static boolean hasUnassignedChild(List<HRSHotelChildAccommodationCriterion> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (HRSHotelChildAccommodationCriterion criterion : list) {
            if (criterion.getChildAccommodation() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Malformed JSON yields an empty list, and an element that is not an object or fails fromJson
     * is logged with the whole input and skipped, so the result may be shorter than the array.
     */
    public static List<HRSHotelChildAccommodationCriterion> parseCriteria(String str) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(str);
        } catch (JSONException e) {
            jsonArray = new JSONArray();
        }
        ArrayList arrayList = new ArrayList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            try {
                arrayList.add(HRSHotelChildAccommodationCriterion.fromJson(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                DebugLog.logErrorWithThrowable(TAG, "Unable to deserialize json " + str, e);
            }
        }
        return arrayList;
    }

    /**
     * Serializes in list order; a null list throws NullPointerException from the loop.
     */
    public static String toJson(List<HRSHotelChildAccommodationCriterion> list) {
        JSONArray jsonArray = new JSONArray();
        for (HRSHotelChildAccommodationCriterion criterion : list) {
            jsonArray.put(criterion.toJson());
        }
        return jsonArray.toString();
    }

    /**
     * Counts criteria whose accommodation is null; the list must not be null.
     */
    public static int countUnassigned(List<HRSHotelChildAccommodationCriterion> list) {
        int i = 0;
        for (HRSHotelChildAccommodationCriterion criterion : list) {
            if (criterion.getChildAccommodation() == null) {
                i++;
            }
        }
        return i;
    }

    @SuppressLint("SwitchIntDef")
    public static String getErrorMessage(Context context, int i) {
        if (i == 10) {
            return "";
        }
        if (i == 11) {
            // The string resource is parsed as HTML and flattened to plain text, dropping its
            // markup.
            return HtmlSpanUtils.htmlToSpanned(context.getString(R.string.Search_Child_Error_Too_Old)).toString();
        }
        if (i == 12) {
            return HtmlSpanUtils.htmlToSpanned(context.getString(R.string.Search_Child_Error_Too_Many_Children)).toString();
        }
        if (i == 13) {
            return HtmlSpanUtils.htmlToSpanned(context.getString(R.string.Search_Child_Error_Too_Many_In_Parents_Bed)).toString();
        }
        if (i == 14) {
            return HtmlSpanUtils.htmlToSpanned(context.getString(R.string.Search_Child_Error_Only_Single_Room_Selected)).toString();
        }
        if (i == 15) {
            return HtmlSpanUtils.htmlToSpanned(context.getString(R.string.Search_Child_Error_No_Rooms)).toString();
        }
        return "";
    }

    public static int getErrorViewId(int i) {
        if (i == 11) {
            return R.id.child_check_state_too_old;
        }
        if (i == 12) {
            return R.id.child_check_state_too_many;
        }
        if (i == 13) {
            return R.id.child_check_state_too_many_in_parents_bed;
        }
        if (i == 14) {
            return R.id.child_check_state_only_single_room_selected;
        }
        if (i == 15) {
            return R.id.child_check_state_no_rooms;
        }
        return 0;
    }

    // Returns 10 when valid, otherwise an error state from 11 to 15.
    public static int getChildCheckError(int i, int i2, HRSHotelChildAccommodationCriterion criterion, List<HRSHotelChildAccommodationCriterion> list) {
        // When i and i2 are both zero the result is 15 before the list is looked at.
        if (i == 0 && i2 == 0) {
            return 15;
        }
        int i3 = 0;
        int i4 = 0;
        for (HRSHotelChildAccommodationCriterion criterion2 : list) {
            if ("childExtraBed".equals(criterion2.getChildAccommodation())) {
                i3++;
            } else if ("parentsBed".equals(criterion2.getChildAccommodation())) {
                i4++;
            }
        }
        // The extra criterion is counted on top of the list entries, and an accommodation other
        // than the two bed strings counts toward neither tally.
        if (criterion != null) {
            if ("childExtraBed".equals(criterion.getChildAccommodation())) {
                i3++;
            } else if ("parentsBed".equals(criterion.getChildAccommodation())) {
                i4++;
            }
            String childAccommodation = criterion.getChildAccommodation();
            Integer childAge = criterion.getChildAge();
            // Only parentsBed with a known age above 12 gives 11; an age of exactly 12 passes.
            if (childAccommodation != null && childAge != null && "parentsBed".equals(childAccommodation) && childAge.intValue() > 12) {
                return 11;
            }
        }
        if (i > 0 && i2 == 0 && (i4 > 0 || i3 > 0)) {
            return 14;
        }
        // The total of both bed kinds may not exceed twice i2: with i2 = 1 and three bed
        // assignments, 2 - 3 < 0 gives 12.
        if ((i2 * 2) - (i3 + i4) < 0) {
            return 12;
        }
        // Parents-bed assignments may not exceed i2: i2 = 1 with two parentsBed entries gives 13,
        // while one gives 10.
        return i2 < i4 ? 13 : 10;
    }
}
