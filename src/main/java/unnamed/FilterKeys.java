/*
 * Holds the known hotel filter keys in three ordered groups, plus a subset of special amenity
 * keys. Callers can turn a key into a localized group title or label, or filter a set of selected
 * keys down to one group. getGroupTitle and getLabelForKey return an empty string for keys they do
 * not know. getKeysByGroup returns keys in list order rather than in the caller's set order. Every
 * key in the three group lists has a matching label case in getLabelForKey. Adding a key to a list
 * without adding a case there would give it an empty label.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FilterKeys {

    /**
     * Every member is static, so this instance holds no state.
     */
    public static final FilterKeys INSTANCE = new FilterKeys();
    /**
     * Group 0, which mixes numeric ids and named keys. Its order decides the output order of
     * getKeysByGroup for groups 0 and 3.
     */
    public static final ArrayList<String> configurationKeys = CollectionFactory.arrayListOf(new String[]{"1129", "amenity_flex_offers_only", "5490", "5215", "5445", "amenity_top_quality", "amenity_no_credit_card", "5425", "3310", "5430", "5600", "5610", "3198", "5520", "5665", "3245", "5225", "5270"});
    /**
     * Group 1. getGroupTitle checks this list only after configurationKeys, so a key in both would
     * get the configuration title.
     */
    public static final ArrayList<String> roomAmenityKeys = CollectionFactory.arrayListOf(new String[]{"7205", "6235", "6030", "6170", "6135", "6290", "6130", "5615", "6040"});
    /**
     * Group 2. Keys are matched by exact string equality, so each spelling here must match its
     * case in getLabelForKey and the keys callers pass in.
     */
    public static final ArrayList<String> hotelTypeKeys = CollectionFactory.arrayListOf(new String[]{"hotel_type_design", "hotel_type_business", "hotel_type_family", "hotel_type_holiday", "hotel_type_country", "hotel_type_sport", "hotel_type_city", "hotel_type_congress", "hotel_type_welness"});
    /**
     * All three keys also appear in configurationKeys. They therefore get the configuration group
     * title and are returned for group 0.
     */
    public static final ArrayList<String> specialAmenityKeys = CollectionFactory.arrayListOf(new String[]{"amenity_top_quality", "amenity_flex_offers_only", "amenity_no_credit_card"});

        /**
         * Checks the lists in this order: configuration, room amenity, hotel type. The first match
         * wins. For example, "6130" gets the room amenity title, and an unknown key gets the empty
         * string set below.
         */
        public static final String getGroupTitle(Context context, String key) {
            Preconditions2.checkParameterIsNotNull(context, "context");
            Preconditions2.checkParameterIsNotNull(key, "key");

            String groupTitle = "";

            if(configurationKeys.contains(key)) {
                groupTitle = context.getString(R.string.Hotel_Detail_Information_Configuration_Title);
                Preconditions2.checkExpressionValueIsNotNull(groupTitle, "context.getString(R.stri…tion_Configuration_Title)");
            } else if(roomAmenityKeys.contains(key)) {
                groupTitle = context.getString(R.string.Hotel_Detail_Information_Room_Amenity_Title);
                Preconditions2.checkExpressionValueIsNotNull(groupTitle, "context.getString(R.stri…ation_Room_Amenity_Title)");
            } else if(hotelTypeKeys.contains(key)) {
                groupTitle = context.getString(R.string.Filter_Categories);
                Preconditions2.checkExpressionValueIsNotNull(groupTitle, "context.getString(R.string.Filter_Categories)");
            }

            return groupTitle;
        }

        /**
         * The three amenity-style keys at the top fall in the configuration group, like the
         * numeric ids. A key with no case leaves the label as the empty string.
         */
        public static final CharSequence getLabelForKey(Context context, String key) {
            Preconditions2.checkParameterIsNotNull(context, "context");
            Preconditions2.checkParameterIsNotNull(key, "key");

            CharSequence label = "";

            // A switch on a String compares with equals, so matching is exact and case-sensitive.
            switch(key) {
                // Configuration keys
                case "1129":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Open24Hours);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…otel_Amenity_Open24Hours)");
                    break;
                case "amenity_flex_offers_only":
                    // This is the only case that uses getText. It keeps any styling spans in the
                    // resource, where getString would return plain text.
                    label = context.getText(R.string.Filter_Offer_Flex);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getText(R.string.Filter_Offer_Flex)");
                    break;
                case "5215":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Elevator);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…r_Hotel_Amenity_Elevator)");
                    break;
                case "5225":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Parking);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…er_Hotel_Amenity_Parking)");
                    break;
                case "5270":
                    label = context.getString(R.string.Filter_Hotel_Amenity_ParkingWithCharging);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…nity_ParkingWithCharging)");
                    break;
                case "5490":
                    label = context.getString(R.string.Filter_Hotel_Amenity_SwimmingPool);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…tel_Amenity_SwimmingPool)");
                    break;
                case "amenity_top_quality":
                    label = context.getString(R.string.Filter_FilterTopQualityHotels);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…r_FilterTopQualityHotels)");
                    break;
                case "amenity_no_credit_card":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Credit_Card);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…otel_Amenity_Credit_Card)");
                    break;
                case "5425":
                    label = context.getString(R.string.Filter_Hotel_Amenity_AirConditioning);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…_Amenity_AirConditioning)");
                    break;
                case "3310":
                    label = context.getString(R.string.Filter_Hotel_Amenity_NonSmokingRoom);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…l_Amenity_NonSmokingRoom)");
                    break;
                case "5430":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Restaurant);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…Hotel_Amenity_Restaurant)");
                    break;
                case "5600":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Wifi);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…ilter_Hotel_Amenity_Wifi)");
                    break;
                case "5610":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Wheelchair_Hotel);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…Amenity_Wheelchair_Hotel)");
                    break;
                case "3198":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Wellness);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…r_Hotel_Amenity_Wellness)");
                    break;
                case "5520":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Sauna);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…lter_Hotel_Amenity_Sauna)");
                    break;
                case "5665":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Fitnessstudio);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…el_Amenity_Fitnessstudio)");
                    break;
                case "5445":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Hotel_Bar);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…_Hotel_Amenity_Hotel_Bar)");
                    break;
                case "3245":
                    label = context.getString(R.string.Filter_Hotel_Amenity_Pets);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…ilter_Hotel_Amenity_Pets)");
                    break;
                // Room amenity keys
                case "6235":
                    label = context.getString(R.string.Filter_Room_Amenity_BathRoom);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…er_Room_Amenity_BathRoom)");
                    break;
                case "5615":
                    label = context.getString(R.string.Filter_Room_Amenity_WheelChair);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…_Room_Amenity_WheelChair)");
                    break;
                case "6290":
                    label = context.getString(R.string.Filter_Room_Amenity_BroadbandLan);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…oom_Amenity_BroadbandLan)");
                    break;
                case "7205":
                    label = context.getString(R.string.Filter_Room_Amenity_Wifi);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…Filter_Room_Amenity_Wifi)");
                    break;
                case "6030":
                    label = context.getString(R.string.Filter_Room_Amenity_CableTV);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…ter_Room_Amenity_CableTV)");
                    break;
                case "6170":
                    label = context.getString(R.string.Filter_Room_Amenity_AirConditioning);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…_Amenity_AirConditioning)");
                    break;
                case "6135":
                    label = context.getString(R.string.Filter_Room_Amenity_Mini_Bar);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…er_Room_Amenity_Mini_Bar)");
                    break;
                case "6040":
                    label = context.getString(R.string.Filter_Room_Amenity_Pay_TV);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…lter_Room_Amenity_Pay_TV)");
                    break;
                case "6130":
                    label = context.getString(R.string.Filter_Room_Amenity_Safe);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…Filter_Room_Amenity_Safe)");
                    break;
                // Hotel type keys
                case "hotel_type_design":
                    label = context.getString(R.string.Filter_Categories_Design);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…Filter_Categories_Design)");
                    break;
                case "hotel_type_business":
                    label = context.getString(R.string.Filter_Categories_Business);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…lter_Categories_Business)");
                    break;
                case "hotel_type_family":
                    label = context.getString(R.string.Filter_Categories_Family);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…Filter_Categories_Family)");
                    break;
                case "hotel_type_holiday":
                    label = context.getString(R.string.Filter_Categories_Holiday);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…ilter_Categories_Holiday)");
                    break;
                case "hotel_type_country":
                    label = context.getString(R.string.Filter_Categories_Country);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…ilter_Categories_Country)");
                    break;
                case "hotel_type_sport":
                    label = context.getString(R.string.Filter_Categories_Sport);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri….Filter_Categories_Sport)");
                    break;
                case "hotel_type_city":
                    label = context.getString(R.string.Filter_Categories_City);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.string.Filter_Categories_City)");
                    break;
                case "hotel_type_congress":
                    label = context.getString(R.string.Filter_Categories_Congress);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…lter_Categories_Congress)");
                    break;
                case "hotel_type_welness":
                    label = context.getString(R.string.Filter_Categories_Wellness);
                    Preconditions2.checkExpressionValueIsNotNull(label, "context.getString(R.stri…lter_Categories_Wellness)");
                    break;
            }

            return label;
        }


    /**
     * Builds a new list on each call in the order configuration, room amenity, hotel type. That
     * gives 18 + 9 + 9 = 36 keys. specialAmenityKeys is not added, because its keys are already in
     * the configuration list.
     */
    public static final List<String> getAllKeys() {
        ArrayList result = new ArrayList();
        result.addAll(configurationKeys);
        result.addAll(roomAmenityKeys);
        result.addAll(hotelTypeKeys);
        return result;
    }

    /**
     * group 0 is configuration, 1 is room amenity, 2 is hotel type and 3 is all three. The result
     * keeps list order, and keys in the set that are not in the chosen list are dropped. For
     * example, group 1 with {"6130", "5600", "7205"} gives ["7205", "6130"], because "5600" is a
     * configuration key.
     */
    public static final List<String> getKeysByGroup(int group, Set<String> keys) {
        List<String> filtered;

        Preconditions2.checkParameterIsNotNull(keys, "keys");

        switch(group) {
            // All
            case 3:
                // Iterates the combined list so the output follows configuration, then room, then
                // hotel type order.
                filtered = new ArrayList<>();
                for (String key : getAllKeys()) {
                    if(keys.contains(key)) {
                        filtered.add(key);
                    }
                }
                break;
            // Hotel type keys
            case 2:
                filtered = new ArrayList<>();
                for (String key : hotelTypeKeys) {
                    if(keys.contains(key)) {
                        filtered.add(key);
                    }
                }
                break;
            // Room amenity keys
            case 1:
                filtered = new ArrayList<>();
                for (String key : roomAmenityKeys) {
                    if(keys.contains(key)) {
                        filtered.add(key);
                    }
                }
                break;
            // Configuration keys
            case 0:
                filtered = new ArrayList<>();
                for (String key : configurationKeys) {
                    if(keys.contains(key)) {
                        filtered.add(key);
                    }
                }
                break;
            default:
                // Any other group number gives an empty mutable list, not null.
                filtered = new ArrayList<>();
                break;
        }

        return filtered;
    }
}
