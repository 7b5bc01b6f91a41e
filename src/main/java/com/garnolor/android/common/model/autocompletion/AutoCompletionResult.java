/*
 * Holds the fields every suggestion shares and lets the static helpers of DestinationItem read and
 * set how it was picked.
 */
package com.garnolor.android.common.model.autocompletion;

/**
 * One suggestion of the autocompletion service.
 */
public abstract class AutoCompletionResult implements DestinationItem {

    public String displayName;
    // how the user picked it, see DestinationItem.applyMatchmakerInfo
    public int locationSelectionType;
    /**
     * Has no setter; it is written directly and stays null until then.
     */
    public String locationSelectionCategory;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public int getLocationSelectionType() {
        return locationSelectionType;
    }

    public void setLocationSelectionType(int locationSelectionType) {
        this.locationSelectionType = locationSelectionType;
    }
}
