/*
 * Both values load lazily through their getters and are then cached in fields. persist, saveState
 * and all readers go through those getters, so writing or saving loads first. restoreState and
 * setFilterSettings replace the fields directly.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.search.SearchParameter;

/**
 * Holds the search that the search mask edits and its filters. Both are read from the stored
 * search on first use, kept in the screen's saved state, and written back by persist().
 */
public class SearchParameterHolder {

    public static final String KEY_FILTER_SETTINGS = "keyFilterSettings";

    public final SearchParameterStore store;
    public final PreferencesHelper preferences;
    public final JsonSerializer serializer;
    public SearchParameter searchParameter;
    public FilterSettings filterSettings;

    public SearchParameterHolder(SearchParameterStore store, PreferencesHelper preferences, JsonSerializer serializer) {
        this.store = store;
        this.preferences = preferences;
        this.serializer = serializer;
    }

    public SearchParameter getSearchParameter() {
        if (searchParameter == null) {
            // A null from the store is not cached, so the store is asked again on the next call.
            searchParameter = store.getSearchParameter();
        }
        return searchParameter;
    }

    /**
     * The stored filters, or none set.
     */
    public FilterSettings getFilterSettings() {
        if (filterSettings == null) {
            String json = preferences.getString(KEY_FILTER_SETTINGS, null);
            filterSettings = json != null ? serializer.fromJson(json, FilterSettings.class) : null;
            // No stored JSON, or JSON that deserializes to null, falls back to a new
            // FilterSettings, so this getter never returns null.
            if (filterSettings == null) {
                filterSettings = new FilterSettings();
            }
        }
        return filterSettings;
    }

    public void setFilterSettings(FilterSettings filterSettings) {
        // Setting null makes the next getFilterSettings read the preferences again.
        this.filterSettings = filterSettings;
    }

    /**
     * Stores the search and the filters, so that the next start finds them.
     */
    public void persist() {
        // Goes through the getters, so values that were never loaded are read from storage and
        // written back unchanged.
        store.setSearchParameter(getSearchParameter());
        preferences.putString(KEY_FILTER_SETTINGS, serializer.toJson(getFilterSettings()));
    }

    public void saveState(Bundle outState) {
        outState.putParcelable("stateSearchParameter", getSearchParameter());
        outState.putParcelable("stateFilterSettings", getFilterSettings());
    }

    public void restoreState(Bundle savedState) {
        // Only keys present in the bundle replace a field, and the bundle must not be null. A
        // restored non-null value wins over the store, which is then not read.
        if (savedState.containsKey("stateSearchParameter")) {
            searchParameter = savedState.getParcelable("stateSearchParameter");
        }
        if (savedState.containsKey("stateFilterSettings")) {
            filterSettings = savedState.getParcelable("stateFilterSettings");
        }
    }
}
