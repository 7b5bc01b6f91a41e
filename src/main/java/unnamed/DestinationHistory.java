package unnamed;

import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.common.prefs.searchhistory.DestinationItemTypeAdapter;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles loading and saving of the destination history.
 */
public final class DestinationHistory {

    public final AppPreferences preferences;

    public final JsonSerializer gson;

    public List<DestinationItem> items;

    /**
     * Creates a destination history using the specified user preferences instance to load
     * and store its items.
     *
     * @param preferences the user preferences to save and load the items with
     */
    public DestinationHistory(final AppPreferences preferences) {
        super();
        Preconditions2.checkParameterNotNull(preferences, "preferences");

        this.preferences = preferences;
        final JsonSerializerBuilder gbs = new JsonSerializerBuilder();
        // Items are read and written through DestinationItemTypeAdapter, registered before
        // create().
        gbs.registerTypeAdapter(DestinationItem.class, new DestinationItemTypeAdapter());
        gbs.serializeSpecialFloatValues();
        this.gson = gbs.create();

        // If nothing is stored, loadItems leaves this empty list in place, so items is never null
        // after construction.
        items = new ArrayList();

        // This may write preferences when a legacy history is migrated.
        loadItems();
    }

    /**
     * Returns all the items in this destination history.
     *
     * @return a copied list of all destination items
     */
    public final List<DestinationItem> getItems() {
        // A copy is returned so callers cannot change the history. The items themselves are
        // shared.
        return new ArrayList(this.items);
    }

    /**
     * Adds a new item to the destination history. If the list is currently full, the oldest item
     * is removed. If the item already exists in the list, it is first removed and then added again
     * in order for it to be at the beginning of the list.
     *
     * @param item the item to be added
     */
    public final void addItem(final DestinationItem item) {
        // Matching uses indexOfItem's rules rather than equals: locations match by location and
        // POI id, hotels by chain code, or by hotel code when there is no chain code.
        final int index = this.indexOfItem(item);
        if (index == -1) { // Includes the case where the list is empty, so no need to check for this separately.
            // The cap is five. When full, the last (oldest) entry is dropped before the new one
            // goes to the front.
            if (this.items.size() == 5) {
                this.items.remove(this.items.size() - 1);
            }

            this.items.add(0, item);
        }
        else {
            // On a match, the stored entry is replaced by the new object at the front, and the
            // size is unchanged.
            this.items.remove(index);
            this.items.add(0, item);
        }

        // Every add is persisted at once.
        saveItems();
    }

    /**
     * Saves all items in this destination history to the preferences.
     */
    public final void saveItems() {
        final Type sshToken = new DestinationListType().getType();
        preferences.setNewSearchHistory(this.gson.toJson(this.items, sshToken));
    }

    /**
     * HRSLocation is checked first, then AutoCompletionLocation. A missing id, or any other type,
     * gives 0.
     */
    public final int getPoiId(final DestinationItem item) {
        Integer pOIId = null;
        if (item instanceof HRSLocation) {
            pOIId = ((HRSLocation) item).getPoiId();
        }
        if (pOIId == null && item instanceof AutoCompletionLocation) {
            pOIId = ((AutoCompletionLocation) item).getPoiId();
        }
        return pOIId != null ? pOIId.intValue() : 0;
    }

    public final int indexOfItem(final DestinationItem item) {
        int i = 0;
        for (final Object next : this.items) {
            // This guards against the counter wrapping negative.
            final int nextIndex = i + 1;
            if (i < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            final DestinationItem destinationItem = (DestinationItem) next;
            // HRSLocation and AutoCompletionLocation both count as locations, so they can match
            // each other. A location never matches a hotel.
            if (isLocationItem(item) && isLocationItem(destinationItem)) {
                if (isSameDestination(item, destinationItem)) {
                    return i;
                }
            }
            else if ((item instanceof AutoCompletionHotel) && (destinationItem instanceof AutoCompletionHotel) && isSameHotel((AutoCompletionHotel) item, (AutoCompletionHotel) destinationItem)) {
                return i;
            }
            i = nextIndex;
        }
        return -1;
    }

    public final boolean isLocationItem(final DestinationItem item) {
        return (item instanceof HRSLocation) || (item instanceof AutoCompletionLocation);
    }

    public final boolean isValidItem(final DestinationItem item) {
        if (item instanceof HRSLocation) {
            final HRSLocation hRSLocation = (HRSLocation) item;
            final CharSequence locationName = hRSLocation.getLocationName();
            // && binds tighter than ||, so an item is invalid when its name is empty or when both
            // ids are 0.
            if (locationName == null || locationName.length() == 0 || getLocationId(item) == 0 && getPoiId(item) == 0) {
                return false;
            }
        }
        else if (item instanceof AutoCompletionLocation) {
            final AutoCompletionLocation autoCompletionLocation = (AutoCompletionLocation) item;
            final CharSequence locationName2 = autoCompletionLocation.getLocationName();
            if (locationName2 == null || locationName2.length() == 0 || getLocationId(item) == 0 && getPoiId(item) == 0) {
                return false;
            }
        }
        else if (item instanceof AutoCompletionHotel) {
            final AutoCompletionHotel autoCompletionHotel = (AutoCompletionHotel) item;
            final CharSequence chainCode = autoCompletionHotel.getChainCode();
            // The hotel code is checked only when the chain code is empty.
            if (chainCode == null || chainCode.length() == 0) {
                final CharSequence hotelCode = autoCompletionHotel.getHotelCode();
                if (hotelCode == null || hotelCode.length() == 0) {
                    return false;
                }
            }
        }
        else {
            // Any other type, including null, is invalid.
            return false;
        }
        return true;
    }

    public final void addIfValid(final DestinationItem item) {
        // Invalid items are ignored silently. null never passes isValidItem, so the throw below is
        // not reached from here.
        if (isValidItem(item)) {
            if (item != null) {
                this.addItem(item);
                return;
            }
            Preconditions2.throwNpe();
            throw null;
        }
    }

    public final int getLocationId(final DestinationItem item) {
        Integer locationId = null;
        if (item instanceof HRSLocation) {
            locationId = ((HRSLocation) item).getLocationId();
        }
        if (locationId == null && item instanceof AutoCompletionLocation) {
            locationId = ((AutoCompletionLocation) item).getLocationId();
        }
        return locationId != null ? locationId.intValue() : 0;
    }

    public final boolean isSameHotel(final AutoCompletionHotel hotel1, final AutoCompletionHotel hotel2) {
        Preconditions2.checkParameterNotNull(hotel1, "hotel1");
        Preconditions2.checkParameterNotNull(hotel2, "hotel2");
        // Chain codes are compared. Hotel codes are compared only when neither hotel has a chain code.
        final boolean sameChain = CommonUtils.areEqual(hotel1.getChainCode(), hotel2.getChainCode());
        final CharSequence chainCode = hotel1.getChainCode();
        if (sameChain && (chainCode == null || chainCode.length() == 0)) {
            return CommonUtils.areEqual(hotel1.getHotelCode(), hotel2.getHotelCode());
        }
        return sameChain;
    }

    public final boolean isSameDestination(final DestinationItem loc1, final DestinationItem loc2) {
        Preconditions2.checkParameterNotNull(loc1, "loc1");
        Preconditions2.checkParameterNotNull(loc2, "loc2");
        // Both ids must be equal, and 0 counts as a value. For example, two items with no ids at
        // all (0 and 0) match.
        return getLocationId(loc1) == getLocationId(loc2) && getPoiId(loc1) == getPoiId(loc2);
    }

    public final void loadItems() {
        final String destinationHistoryJson = preferences.getSearchHistory();
        // A legacy history takes precedence over the current one.
        if (destinationHistoryJson == null || destinationHistoryJson.length() == 0) {
            final String json = preferences.getNewSearchHistory();
            if (!(json == null || json.length() == 0)) {
                final Type sshToken = new StoredDestinationListType().getType();
                final List<DestinationItem> destinationItemList = (List) this.gson.fromJson(json, sshToken);
                List<DestinationItem> destinationItem;
                // A null parse result becomes an empty list.
                if (destinationItemList == null) {
                    final ArrayList destinationItem1 = new ArrayList();
                    destinationItem = destinationItem1;
                } else {
                    destinationItem = destinationItemList;
                }
                // The loaded list is used as is, without trimming to five or validation.
                this.items = destinationItem;
            }
        }
        else {
            // Migrate the legacy history to the current storage and drop the legacy entry
            final Type sshToken = new HRSLocationList().getType();
            final List<DestinationItem> destinationItemList2 = (List) this.gson.fromJson(destinationHistoryJson, sshToken);
            List<DestinationItem> destinationItem;
            if (destinationItemList2 == null) {
                final ArrayList destinationItem2 = new ArrayList();
                destinationItem = destinationItem2;
            } else {
                destinationItem = destinationItemList2;
            }
            this.items = destinationItem;
            // Saving happens before the legacy entry is removed. If saving throws, the legacy data
            // stays and migration is tried again on the next load.
            this.saveItems();
            this.preferences.clearSearchHistory();
        }
    }
}
