/*
 * Backs a favorites list screen by holding its visibility and sync flags, mapping list positions
 * to entries of a DataSource, and passing user actions to a FavoritesView. Row 0 of the list is a
 * header with no data entry, so getItemCount adds one and every per-hotel getter subtracts one
 * through toDataIndex before it reads the DataSource. Removal takes several calls: requestRemove
 * stores positionToRemove and asks the view to start a sync, and onDialogResult later either
 * reports the outcome and clears that position or asks for a confirmation that comes back through
 * handleTagAction. Setters for bound flags call firePropertyChanged with the property name, so a
 * bound view can refresh only what changed.
 */
package com.garnolor.android.myhrs.favorites;

import android.view.View;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.HotelDetailsBuilder;
import unnamed.IndexedFlag;

public class MyHrsFavoritesPresentationModel extends PresentationModel<MyHrsFavoritesPresentationModel.FavoritesView> {

    public static final long serialVersionUID = 7213221473739874578L;

    /**
     * True while a sync runs; during that time getLastSyncText returns an empty string and
     * swipe-to-refresh stays visible.
     */
    public boolean syncState = false;

    /**
     * Transient, like timeSource, so after deserialization both must be set again before any
     * getter or getLastSyncText is called.
     */
    public transient DataSource favorites;

    public boolean listVisible = true;

    public boolean emptyViewVisible = false;

    public boolean swipeToRefreshVisible = false;

    public transient TimeSource timeSource;

    /**
     * List position of the hotel awaiting removal, or -1 when none is pending; confirmRemoval does
     * nothing while it is -1.
     */
    public int positionToRemove = -1;

    public void setTimeSource(TimeSource _timeSource)
    {
        this.timeSource = _timeSource;
    }

    /**
     * Tags are compared ignoring case, and any other tag is ignored; these are the same strings
     * this model passes to view.showDialog, so a confirmed dialog lands here.
     */
    public void handleTagAction(String tag)
    {
        if ("TAG_REMOVE_FROM_FAVORITE".equalsIgnoreCase(tag))
        {
            confirmRemoval();
        }
        else if ("TAG_FAVORITE_SYNC".equalsIgnoreCase(tag))
        {
            startSync();
        }
    }

    // the first list entry is the sync header, so data indices are shifted by one
    public final int toDataIndex(int listIndex)
    {
        return listIndex - 1;
    }

    /**
     * The DataSource returns an Integer that is unboxed into int here, so a null hotel number
     * throws NullPointerException.
     */
    public int getHotelNumber(int pos)
    {
        return favorites.getHotelNumber(toDataIndex(pos));
    }

    public final void setSwipeToRefreshVisible(boolean swipeToRefreshVisible)
    {
        this.swipeToRefreshVisible = swipeToRefreshVisible;
        firePropertyChanged("swipeToRefreshVisible");
    }

    /**
     * Returns early when the value is unchanged, so repeated calls fire no property events;
     * otherwise swipe-to-refresh visibility is set to match the new state.
     */
    public void setSyncState(boolean syncState)
    {
        if (this.syncState == syncState)
        {
            return;
        }
        if (syncState)
        {
            setSwipeToRefreshVisible(true);
        }
        else
        {
            setSwipeToRefreshVisible(false);
        }
        // Assigned only after the swipe flag has changed, so listeners of swipeToRefreshVisible
        // still read the old syncState.
        this.syncState = syncState;
        firePropertyChanged("syncState");
    }

    public String getHotelTitle(int index)
    {
        int dataIndex = toDataIndex(index);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing. Example: name "Park" and region "Berlin" give "Park - Berlin", and a null or
        // empty region gives just "Park".
        String name = "" + favorites.getHotelName(dataIndex);
        String city = favorites.getHotelRegion(dataIndex);
        if (city == null || "".equals(city))
        {
            return name;
        }
        return name + " - " + city;
    }

    public String getHotelRegion(int index)
    {
        return favorites.getHotelRegion(toDataIndex(index));
    }

    public String getHotelCode(int pos)
    {
        return favorites.getHotelCode(toDataIndex(pos));
    }

    public boolean isSwipeToRefreshVisible()
    {
        return swipeToRefreshVisible;
    }

    public void confirmRemoval()
    {
        if (positionToRemove != -1)
        {
            requestRemove(positionToRemove);
        }
    }

    /**
     * getPrice returns a Double that is unboxed for the comparison, so a null price throws; a
     * price of zero or below counts as no price.
     */
    public boolean hasPrice(int position)
    {
        return getPrice(position) > 0.0d;
    }

    /**
     * The sync state is set before refreshList, so the redrawn header row already shows the
     * running sync.
     */
    public void startSync()
    {
        setSyncState(true);
        view.refreshList();
    }

    public void bookHotel(int position)
    {
        view.bookHotel(getHotelCode(position),
                getHotelDisplayName(position), getHotelImage(position));
    }

    /**
     * Error code -7000 opens the dialog tagged TAG_FAVORITE_SYNC, whose confirmation reaches
     * startSync through handleTagAction; any other code shows the view's generic error.
     */
    public void handleSyncError(int error)
    {
        if (error == -7000)
        {
            view.showDialog("TAG_FAVORITE_SYNC");
        }
        else
        {
            view.showError();
        }
    }

    /**
     * Stores the list position, not the data index, because every getter applies toDataIndex
     * itself.
     */
    public void requestRemove(int pos)
    {
        // remember that index
        positionToRemove = pos;
        view.startFavoriteSync(getHotelCode(positionToRemove));
    }

    public void showHotelOnMap(int position)
    {
        view.showHotelOnMap(getHotelCode(position),
                getHotelDisplayName(position), getHotelName(position));
    }

    /**
     * Acts only when the flag is disabled. Indexes 0 and 1 report the pending hotel's syncing
     * state as true or false and then clear positionToRemove, so they rely on requestRemove having
     * set it first. Index 2 shows the removal dialog and keeps the position for confirmRemoval.
     * Any other index is ignored.
     */
    public void onDialogResult(IndexedFlag info)
    {
        if (!info.isEnabled())
        {
            switch (info.getIndex())
            {
                case 0:
                    view.setSyncingState(
                        getHotelDisplayName(positionToRemove), true);
                    positionToRemove = -1;
                    break;

                case 1:
                    view.setSyncingState(
                        getHotelDisplayName(positionToRemove), false);
                    positionToRemove = -1;
                    break;

                case 2:
                    view.showDialog("TAG_REMOVE_FROM_FAVORITE");
                    break;
            }

        }
    }

    public boolean isEmptyViewVisible()
    {
        return emptyViewVisible;
    }

    public boolean isListVisible()
    {
        return listVisible;
    }

    public String getHotelImage(int pos)
    {
        return favorites.getHotelImage(toDataIndex(pos));
    }

    public final void setListVisible(boolean listVisible)
    {
        this.listVisible = listVisible;
        firePropertyChanged("listVisible");
    }

    public String getHotelName(int position)
    {
        return favorites.getHotelName(toDataIndex(position));
    }

    public String getHotelDisplayName(int position)
    {
        return favorites.getName(toDataIndex(position));
    }

    /**
     * Gathers every field of one position into the builder; doubleValue() needs a non-null price.
     * The hotel code is also passed to the view on its own next to the model.
     */
    public void openHotelDetails(int pos)
    {
        HotelDetailsBuilder builder = new HotelDetailsBuilder();
        builder.setHotelCode(getHotelCode(pos));
        builder.setDisplayName(getHotelDisplayName(pos));
        builder.setHotelName(getHotelName(pos));
        builder.setRegion(getHotelRegion(pos));
        builder.setImage(getHotelImage(pos));
        builder.setPrice(getPrice(pos).doubleValue());
        builder.setHotelNumber(getHotelNumber(pos));
        builder.setCity(getHotelCity(pos));
        HotelDetailsModel model = builder.build();

        view.showHotelDetails(getHotelCode(pos), model);
    }

    public Double getPrice(int pos)
    {
        return favorites.getPrice(toDataIndex(pos));
    }

    /**
     * A null source gives 0 rows, with no header row either; otherwise the header adds one, so 3
     * favorites give 4 rows.
     */
    public int getItemCount()
    {
        if (favorites == null)
        {
            return 0;
        }
        return favorites.getCount() + 1;
    }

    public String getHotelCity(int position)
    {
        return favorites.getHotelCity(toDataIndex(position));
    }

    /**
     * Row 0 is the header type 0, and every other row is hotel type 1.
     */
    public int getViewType(int pos)
    {
        return pos == 0 ? 0 : 1;
    }

    /**
     * Needs timeSource to be set. The result is empty while syncing or when the recorded time is 0
     * or below; otherwise timeSource formats the time.
     */
    public String getLastSyncText()
    {
        long lastSyncTime = timeSource.getLastSyncTime();
        if (!syncState && lastSyncTime > 0)
        {
            return timeSource.formatTime(lastSyncTime);
        }
        return "";
    }

    /**
     * Fires "data" before the visibility flags so that listeners rebind first. A null or empty
     * source shows the empty view and hides the list, and any other source does the reverse.
     */
    public void setFavorites(DataSource source)
    {
        this.favorites = source;
        firePropertyChanged("data");
        if (source == null || source.getCount() == 0)
        {
            setEmptyViewVisible(true);
            setListVisible(false);
        }
        else
        {
            setEmptyViewVisible(false);
            setListVisible(true);
        }
    }

    public final void setEmptyViewVisible(boolean emptyViewVisible)
    {
        this.emptyViewVisible = emptyViewVisible;
        firePropertyChanged("emptyViewVisible");
    }

    /**
     * Callbacks this model drives; showDialog receives one of the tag strings that handleTagAction
     * later accepts.
     */
    public interface FavoritesView
    {
        void showHotelDetails(String string, HotelDetailsModel model);

        void bookHotel(String string, String string2, String string3);

        void setSyncingState(String string, boolean synced);

        void showHotelOnMap(String string, String string2, String string3);

        void showDialog(String string);

        void startFavoriteSync(String string);

        void refreshList();

        /**
         * A tap on the view shown while there are no favorites.
         */
        void onEmptyViewClick(View view);

        void showError();
    }

    /**
     * Indexed by data index, which is the list position minus one, from 0 to getCount() - 1.
     */
    public interface DataSource
    {
        Integer getHotelNumber(int i);

        String getHotelName(int i);

        String getHotelCity(int i);

        String getHotelImage(int i);

        String getHotelCode(int i);

        String getHotelRegion(int i);

        Double getPrice(int i);

        int getCount();

        String getName(int i);
    }

    /**
     * formatTime receives the value returned by getLastSyncTime, and getLastSyncText only calls it
     * when that value is above 0.
     */
    public interface TimeSource
    {
        long getLastSyncTime();

        String formatTime(long j);
    }

}
