/*
 * Declares the display name every destination has, plus static helpers that read and write the
 * selection fields, which only AutoCompletionResult carries, so callers need not cast.
 */
package com.garnolor.android.common.model.autocompletion;

import java.io.Serializable;

/**
 * A destination that the user can pick in the search mask: a location or hotel suggested by the
 * autocompletion service, or a location of the server. The search history keeps them.
 */
public interface DestinationItem extends Serializable {

    String getDisplayName();

    /**
     * Records how the user picked the item: 1 from the suggestions (matchmaker), 3 from the search
     * history. Only autocompletion results keep it.
     */
    static void applyMatchmakerInfo(DestinationItem item, int locationSelectionType) {
        // Any other DestinationItem is passed over silently, so the selection type is dropped for
        // it.
        if (item instanceof AutoCompletionResult) {
            ((AutoCompletionResult) item).setLocationSelectionType(locationSelectionType);
        }
    }

    /**
     * 0 when the item is not an autocompletion result or was not picked from a list.
     */
    static int getLocationSelectionType(DestinationItem item) {
        return item instanceof AutoCompletionResult ? ((AutoCompletionResult) item).getLocationSelectionType() : 0;
    }

    /**
     * The category that the autocompletion service gave the suggestion, or null.
     */
    static String getLocationSelectionCategory(DestinationItem item) {
        // Also null for an autocompletion result whose category was never written.
        return item instanceof AutoCompletionResult ? ((AutoCompletionResult) item).locationSelectionCategory : null;
    }
}
