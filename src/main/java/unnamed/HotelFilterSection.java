/*
 * Adds the filter dialog's tick options and keeps their values in fields that outlive the views.
 * bindViews restores the fields from saved state, builds the three single toggles and the three
 * amenity groups below the filter panel, and then calls refreshViews to push the fields into the
 * boxes. A user tick updates the matching field and reports the new value through Callbacks. The
 * setters change a field and refresh the boxes, with the updating flag keeping those programmatic
 * changes out of the callbacks. saveState writes the same bundle keys that bindViews reads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnolor.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The part of the filter dialog with the options to tick: top quality, flexible offers and
 * booking without credit card, then the hotel amenities, room amenities and hotel types. The
 * options the user ticked last come first in each group. Its rows are added below the filter
 * panel of the dialog.
 */
public class HotelFilterSection {

    public final Context context;
    /**
     * May be null; addGroup then keeps each group in its given key order.
     */
    public final LastUsedFilterStore lastUsedFilters;
    /**
     * While this is null, ticks are neither reported nor stored, because each field is only
     * updated inside the guarded listener.
     */
    public Callbacks callbacks;

    /**
     * Holds the top quality box's value, saved under "state_filter_top_quality"; the next two
     * fields hold the flexible offers and no credit card boxes.
     */
    public boolean sortedByDistance;
    public boolean freeCancellation;
    public boolean refundable;
    /**
     * Holds the checked hotel amenity keys; categories holds the room amenity keys and amenities
     * holds the hotel type keys, each matching its own box map.
     */
    public Set<String> brandCodes = new HashSet<>();
    public Set<String> categories = new HashSet<>();
    public Set<String> amenities = new HashSet<>();

    public CheckBox topQualityBox;
    public CheckBox flexBox;
    public CheckBox creditCardBox;
    public View amenitiesLayout;
    /**
     * Linked maps keep the boxes in display order, so check and checkedKeys walk them in the order
     * the rows were added.
     */
    public final Map<String, CheckBox> brandCodeBoxes = new LinkedHashMap<>();
    public final Map<String, CheckBox> categoryBoxes = new LinkedHashMap<>();
    public final Map<String, CheckBox> amenityBoxes = new LinkedHashMap<>();
    /**
     * Set while the views are updated from values, so no callback reports those changes.
     */
    public boolean updating;

    public HotelFilterSection(Context context, LastUsedFilterStore lastUsedFilters) {
        this.context = context;
        this.lastUsedFilters = lastUsedFilters;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void bindViews(View view, Bundle savedInstanceState) {
        // The saved values are read before any box exists, so the refreshViews call at the end
        // shows them in the new boxes; a missing list becomes an empty set.
        if (savedInstanceState != null) {
            sortedByDistance = savedInstanceState.getBoolean("state_filter_top_quality");
            freeCancellation = savedInstanceState.getBoolean("state_filter_flex");
            refundable = savedInstanceState.getBoolean("state_filter_no_credit_card");
            brandCodes = toSet(savedInstanceState.getStringArrayList("state_filter_hotel_amenities"));
            categories = toSet(savedInstanceState.getStringArrayList("state_filter_room_amenities"));
            amenities = toSet(savedInstanceState.getStringArrayList("state_filter_hotel_types"));
        }
        // The section is appended to the parent of the filter panel, so it follows that parent's
        // existing children.
        ViewGroup container = (ViewGroup) view.findViewById(R.id.filterJalousie).getParent();
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        // Each toggle stores its value and then reports to its own callback: top quality to
        // onAmenityToggled, flexible offers to onCategoryToggled, and no credit card to
        // onBreakfastChanged2.
        topQualityBox = addToggle(section, "amenity_top_quality", checked -> {
            sortedByDistance = checked;
            callbacks.onAmenityToggled(checked);
        });
        flexBox = addToggle(section, "amenity_flex_offers_only", checked -> {
            freeCancellation = checked;
            callbacks.onCategoryToggled(checked);
        });
        creditCardBox = addToggle(section, "amenity_no_credit_card", checked -> {
            refundable = checked;
            callbacks.onBreakfastChanged2(checked);
        });
        LinearLayout amenityGroups = new LinearLayout(context);
        amenityGroups.setOrientation(LinearLayout.VERTICAL);
        // The list is copied because removeAll changes it in place; the hotel amenity group then
        // holds the configuration keys minus the special amenity keys.
        List<String> hotelAmenityKeys = new ArrayList<>(FilterKeys.configurationKeys);
        hotelAmenityKeys.removeAll(FilterKeys.specialAmenityKeys);
        addGroup(amenityGroups, hotelAmenityKeys, brandCodeBoxes, () -> {
            brandCodes = checkedKeys(brandCodeBoxes);
            callbacks.onRatingsChanged(brandCodes);
        });
        addGroup(amenityGroups, FilterKeys.roomAmenityKeys, categoryBoxes, () -> {
            categories = checkedKeys(categoryBoxes);
            callbacks.onCategoriesChanged(categories);
        });
        addGroup(amenityGroups, FilterKeys.hotelTypeKeys, amenityBoxes, () -> {
            amenities = checkedKeys(amenityBoxes);
            callbacks.onChainsChanged(amenities);
        });
        section.addView(amenityGroups);
        amenitiesLayout = amenityGroups;
        container.addView(section);
        // Without this call, the new boxes would start unchecked whatever values were restored or
        // set before binding.
        refreshViews();
    }

    /**
     * Hides the options that the last search result offers none of.
     */
    public void setOptionsVisible(boolean flex, boolean creditCard, boolean topQuality, boolean amenityGroups) {
        // GONE also frees the row's space. All four views exist only after bindViews, so this must
        // be called after it.
        flexBox.setVisibility(flex ? View.VISIBLE : View.GONE);
        creditCardBox.setVisibility(creditCard ? View.VISIBLE : View.GONE);
        topQualityBox.setVisibility(topQuality ? View.VISIBLE : View.GONE);
        amenitiesLayout.setVisibility(amenityGroups ? View.VISIBLE : View.GONE);
    }

    public final CheckBox addToggle(ViewGroup parent, String key, Consumer<Boolean> toggle) {
        CheckBox box = new CheckBox(context);
        box.setText(FilterKeys.getLabelForKey(context, key));
        // The same guard as in addGroup: a change made by refreshViews, or made while no callbacks
        // are set, is not passed on.
        box.setOnCheckedChangeListener((button, checked) -> {
            if (!updating && callbacks != null) {
                toggle.accept(checked);
            }
        });
        parent.addView(box);
        return box;
    }

    /**
     * A group title and one box per key; the keys used last come first.
     */
    public final void addGroup(ViewGroup parent, List<String> keys, Map<String, CheckBox> boxes, Runnable onChange) {
        TextView title = new TextView(context);
        // The group title comes from the first key, so the key list must not be empty.
        title.setText(FilterKeys.getGroupTitle(context, keys.get(0)));
        parent.addView(title);
        List<String> ordered = new ArrayList<>();
        // Recently used keys of this group move to the front in last-used order, and the rest
        // follow in their given order. For example, keys [a, b, c] with last used [c, x, a] give
        // c, a, b.
        if (lastUsedFilters != null) {
            for (String used : lastUsedFilters.getLastUsedFilters()) {
                if (keys.contains(used)) {
                    ordered.add(used);
                }
            }
        }
        for (String key : keys) {
            if (!ordered.contains(key)) {
                ordered.add(key);
            }
        }
        for (String key : ordered) {
            CheckBox box = new CheckBox(context);
            box.setText(FilterKeys.getLabelForKey(context, key));
            box.setOnCheckedChangeListener((button, checked) -> {
                if (!updating && callbacks != null) {
                    // Any box in the group rebuilds the group's whole set from every box, not just
                    // the one that changed.
                    onChange.run();
                }
            });
            boxes.put(key, box);
            parent.addView(box);
        }
    }

    public final void refreshViews() {
        // Before bindViews there are no boxes, so the setters only store their values and the
        // boxes pick them up on binding.
        if (topQualityBox == null) {
            return;
        }
        // The flag covers every setChecked below, so none of these changes reaches a callback or
        // overwrites a field.
        updating = true;
        topQualityBox.setChecked(sortedByDistance);
        flexBox.setChecked(freeCancellation);
        creditCardBox.setChecked(refundable);
        check(brandCodeBoxes, brandCodes);
        check(categoryBoxes, categories);
        check(amenityBoxes, amenities);
        updating = false;
    }

    public static void check(Map<String, CheckBox> boxes, Set<String> keys) {
        for (Map.Entry<String, CheckBox> entry : boxes.entrySet()) {
            // A null key set leaves every box unchecked.
            entry.getValue().setChecked(keys != null && keys.contains(entry.getKey()));
        }
    }

    public static Set<String> checkedKeys(Map<String, CheckBox> boxes) {
        // A new set is built on each call, so each callback receives a set of its own.
        Set<String> keys = new HashSet<>();
        for (Map.Entry<String, CheckBox> entry : boxes.entrySet()) {
            if (entry.getValue().isChecked()) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    public static Set<String> toSet(List<String> keys) {
        return keys != null ? new HashSet<>(keys) : new HashSet<>();
    }

    public void saveState(Bundle outState) {
        outState.putBoolean("state_filter_top_quality", sortedByDistance);
        outState.putBoolean("state_filter_flex", freeCancellation);
        outState.putBoolean("state_filter_no_credit_card", refundable);
        // The sets go into lists in whatever order the set iterates; bindViews turns them back
        // into sets.
        outState.putStringArrayList("state_filter_hotel_amenities", new ArrayList<>(brandCodes));
        outState.putStringArrayList("state_filter_room_amenities", new ArrayList<>(categories));
        outState.putStringArrayList("state_filter_hotel_types", new ArrayList<>(amenities));
    }

    public boolean isSortedByDistance() {
        return sortedByDistance;
    }

    public void setSortedByDistance(boolean sortedByDistance) {
        this.sortedByDistance = sortedByDistance;
        refreshViews();
    }

    public boolean isFreeCancellation() {
        return freeCancellation;
    }

    public void setFreeCancellation(boolean freeCancellation) {
        this.freeCancellation = freeCancellation;
        refreshViews();
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
        refreshViews();
    }

    public Set<String> getBrandCodes() {
        // Returns a copy, so changing the returned set leaves the section's state alone.
        return new HashSet<>(brandCodes);
    }

    public void setBrandCodes(Set<String> brandCodes) {
        // Stores a copy of the given set; null becomes an empty set.
        this.brandCodes = toSet(brandCodes != null ? new ArrayList<>(brandCodes) : null);
        refreshViews();
    }

    public Set<String> getCategories() {
        return new HashSet<>(categories);
    }

    public void setCategories(Set<String> categories) {
        this.categories = toSet(categories != null ? new ArrayList<>(categories) : null);
        refreshViews();
    }

    public Set<String> getAmenities() {
        return new HashSet<>(amenities);
    }

    public void setAmenities(Set<String> amenities) {
        this.amenities = toSet(amenities != null ? new ArrayList<>(amenities) : null);
        refreshViews();
    }

    /**
     * Each method is called after the matching field is updated, with the new value, and only for
     * a user's tick.
     */
    public interface Callbacks {
        /**
         * Top quality only.
         */
        void onAmenityToggled(boolean toggled);

        /**
         * Flexible offers only.
         */
        void onCategoryToggled(boolean toggled);

        /**
         * Booking without credit card only.
         */
        void onBreakfastChanged2(boolean toggled);

        /**
         * The hotel amenities.
         */
        void onRatingsChanged(Set<String> ratings);

        /**
         * The room amenities.
         */
        void onCategoriesChanged(Set<String> categories);

        /**
         * The hotel types.
         */
        void onChainsChanged(Set<String> chains);
    }
}
