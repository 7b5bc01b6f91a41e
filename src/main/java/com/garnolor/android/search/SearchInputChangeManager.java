/*
 * Tracks search inputs in two maps keyed by a fixed set of change types. recordChange fills
 * changedStates as the user edits, and commitChanges copies it into usedStates as the committed
 * baseline. getChangedTypes compares the two maps type by type, and hasChanges asks whether that
 * comparison found anything. encodeTypes turns a list of types into a comma-separated string of
 * short keys. saveState and restoreState write both maps to a Bundle as JSON and read them back,
 * so both survive recreation of the owning screen.
 */
package com.garnolor.android.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.garnolor.android.common.util.Gsonable;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.JsonMapper;
import unnamed.SearchChangeHolder;

public class SearchInputChangeManager {

    public enum SearchChangeType implements Gsonable{SEARCH_TERM, DATE_OF_ARRIVAL, DATE_OF_DEPARTURE, SINGLE_ROOMS, DOUBLE_ROOMS, NUMBER_OF_CHILDREN, FILTER}

    public HashMap<SearchChangeType, String> usedStates; //committed states
    public HashMap<SearchChangeType, String> changedStates; //wip

    /**
     * Creates the work-in-progress map on first use; a later value for the same type replaces the
     * earlier one.
     */
    public void recordChange(SearchChangeType type, String aValue) {
        if (changedStates == null) {
            changedStates = new HashMap<>();
        }
        changedStates.put(type, aValue);
    }

    public boolean hasChanges() {
        // A null list means nothing was committed yet, and that counts as no changes.
        ArrayList<SearchChangeType> changedTypes = getChangedTypes();
        return changedTypes != null && changedTypes.size() > 0;
    }

    public void commitChanges() {
        // Needs changedStates to exist, from recordChange or restoreState, before it is called;
        // the copy lets later recordChange calls leave the committed map untouched.
        usedStates = new HashMap<>(changedStates);
    }

    public void saveState(Bundle stateToSave) {
        // Empty or null maps are not written, so restoreState later leaves the matching field as
        // it was.
        if (stateToSave != null && usedStates != null && usedStates.size() > 0) {
            stateToSave.putString("searchInputChangeStateUsed", JsonMapper.getInstance().toJson(usedStates));
        }

        if (stateToSave != null && changedStates != null && changedStates.size() > 0) {
            stateToSave.putString("searchInputChangeStateChange", JsonMapper.getInstance().toJson(changedStates));
        }
    }

    public void restoreState(Bundle oldState) {
        if (oldState != null && oldState.containsKey("searchInputChangeStateUsed")) {
            final String string = oldState.getString("searchInputChangeStateUsed");
            // Replaces the field only when its key was saved; an absent key keeps the current map.
            usedStates = JsonMapper.getInstance().fromJson(string, new SearchChangeHolder(this).getType());
        }

        if (oldState != null && oldState.containsKey("searchInputChangeStateChange")) {
            final String string = oldState.getString("searchInputChangeStateChange");
            changedStates = JsonMapper.getInstance().fromJson(string, new SearchChangeHolder(this).getType());
        }
    }

    public ArrayList<SearchChangeType> getChangedTypes() {
        // Without a committed baseline there is nothing to compare against.
        if (usedStates == null) {
            return null;
        }

        ArrayList<SearchChangeType> changes = new ArrayList<>();
        final SearchChangeType[] types = SearchChangeType.values();

        for (SearchChangeType type : types) {
            final String usedValue = usedStates.get(type);
            // With no work-in-progress map every changed value is null, so each committed type
            // that has a value is reported.
            final String changedValue = changedStates != null ? changedStates.get(type) : null;

            // Both branches give the same answer: used "2" against changed "3" or against null is
            // a change, and null against null is not.
            if (usedValue != null && changedValue != null) {
                if (usedValue.equals(changedValue) == false) {
                    changes.add(type);
                }
            } else {
                if (!TextUtils.equals(usedValue, changedValue)) {
                    changes.add(type);
                }
            }
        }

        return changes;
    }

    /**
     * Maps each type to a short key, e.g. DOUBLE_ROOMS to "rd" and SEARCH_TERM to "st".
     */
    public static String getTypeKey(SearchChangeType type) {
        switch (type) {
            case FILTER:
                return "sf";
            case DATE_OF_ARRIVAL:
                return "doa";
            case DATE_OF_DEPARTURE:
                return "dod";
            case DOUBLE_ROOMS:
                return "rd";
            case SINGLE_ROOMS:
                return "rs";
            case NUMBER_OF_CHILDREN:
                return "gc";
            case SEARCH_TERM:
                return "st";
        }
        return "";
    }

    /**
     * Example: [SEARCH_TERM, FILTER] becomes "st,sf"; a null or empty list gives null rather than
     * an empty string.
     */
    public String encodeTypes(ArrayList<SearchChangeType> types) {
        if (types == null || types.size() == 0) {
            return null;
        }

        StringBuilder output = new StringBuilder();

        for (SearchChangeType type : types) {
            // The comma goes in only once the builder already holds a key, so none appears before
            // the first one.
            if (!TextUtils.isEmpty(output)) {
                output.append(",");
            }

            output.append(getTypeKey(type));
        }

        return output.toString();
    }
}
