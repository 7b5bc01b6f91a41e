/*
 * The constructor loads the history from JSON under the key lastUsedFilters. recordFilterChange
 * derives filter keys from the difference between two FilterSettings. addLastUsedFilters merges
 * those keys into the in-memory deque, whose front holds the newest entry, and writes the whole
 * deque back as JSON. Reads go through getLastUsedFilters, which throws while the field is null.
 */
package unnamed;

import com.garnolor.android.common.components.filter.FilterSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;

/**
 * Keeps a history of the most recently changed filters and stores it in preferences.
 */
public final class LastUsedFilterStore {

    public final PreferencesHelper preferencesHelper;
    public final JsonSerializer gson;
    public Deque<String> lastUsedFilters;

    public LastUsedFilterStore(PreferencesHelper preferencesHelper, JsonSerializer gson) {
        Preconditions2.checkParameterIsNotNull(preferencesHelper, "preferencesHelper");
        Preconditions2.checkParameterIsNotNull(gson, "gson");
        this.preferencesHelper = preferencesHelper;
        this.gson = gson;

        loadLastUsedFilters();
    }

    /**
     * Throws an uninitialized-property exception instead of returning null; after construction the
     * field is set, because loading checks that the parsed value is not null.
     */
    public final Deque<String> getLastUsedFilters() {
        if (lastUsedFilters != null) {
            return lastUsedFilters;
        } else {
            Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
            throw null;
        }
    }

    public final void loadLastUsedFilters() {
        // A missing preference falls back to the empty JSON array, which parses to an empty
        // history.
        String lastUsedFiltersJson = preferencesHelper.getString("lastUsedFilters", "[]");
        Type type = new DequeTypeToken().getType();
        Object fromJson = gson.fromJson(lastUsedFiltersJson, type);
        Preconditions2.checkExpressionValueIsNotNull(fromJson, "gson.fromJson(\n         \u2026         }.type\n        )");
        lastUsedFilters = (Deque<String>) fromJson;
    }

    public final void recordFilterChange(FilterSettings currentFilterSettings, FilterSettings previousFilterSettings) {
        Preconditions2.checkParameterIsNotNull(currentFilterSettings, "currentFilterSettings");
        Preconditions2.checkParameterIsNotNull(previousFilterSettings, "previousFilterSettings");

        ArrayList<String> lastUsed = new ArrayList<>();

        // Values removed from the brand, category and amenity lists since the previous settings
        // are collected; the three flag checks below add fixed amenity keys for options newly
        // turned on.
        lastUsed.addAll(currentFilterSettings.getRemovedBrandCodes(previousFilterSettings));
        lastUsed.addAll(currentFilterSettings.getRemovedCategories(previousFilterSettings));
        lastUsed.addAll(currentFilterSettings.getRemovedAmenities(previousFilterSettings));

        if (currentFilterSettings.isSortedByDistanceAdded(previousFilterSettings)) {
            lastUsed.add("amenity_top_quality");
        }
        if (currentFilterSettings.isFreeCancellationAdded(previousFilterSettings)) {
            lastUsed.add("amenity_flex_offers_only");
        }
        if (currentFilterSettings.isRefundableAdded(previousFilterSettings)) {
            lastUsed.add("amenity_no_credit_card");
        }

        addLastUsedFilters(lastUsed);
    }

    public final void addLastUsedFilters(ArrayList<String> lastUsed) {
        Preconditions2.checkParameterIsNotNull(lastUsed, "lastUsed");
        // Shuffling mutates the caller's list, so when more than five keys are given, a random
        // five of them are recorded.
        Collections.shuffle(lastUsed);

        // At most five of the given filters are recorded, the history keeps at most five entries
        int currentLastUsedFiltersCount = lastUsed.size() > 5 ? 5 : lastUsed.size();

        for (int i = 0; i < currentLastUsedFiltersCount; i++) {
            if (lastUsedFilters == null) {
                Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
                throw null;
            }
            // A key already in the history is removed first so that it moves to the front instead
            // of appearing twice; for example, history [a,b,c,d,e] plus c gives [c,a,b,d,e] with
            // no eviction.
            if (lastUsedFilters.contains(lastUsed.get(i))) {
                if (lastUsedFilters == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
                    throw null;
                }
                lastUsedFilters.remove(lastUsed.get(i));
            }

            if (lastUsedFilters == null) {
                Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
                throw null;
            }
            // A full history drops its oldest entry from the back before the push; for example,
            // [a,b,c,d,e] plus a new f gives [f,a,b,c,d].
            if (lastUsedFilters.size() >= 5) {
                if (lastUsedFilters == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
                    throw null;
                }
                lastUsedFilters.removeLast();
            }

            if (lastUsedFilters == null) {
                Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
                throw null;
            }
            lastUsedFilters.push(lastUsed.get(i));
        }

        if (lastUsedFilters == null) {
            Preconditions2.throwUninitializedPropertyAccessException("lastUsedFilters");
            throw null;
        }
        // The whole deque is serialized and saved once after the loop, so the stored history
        // matches memory after every call.
        preferencesHelper.putString("lastUsedFilters", gson.toJson(lastUsedFilters));
    }
}
