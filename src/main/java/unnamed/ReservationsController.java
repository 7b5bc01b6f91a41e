/*
 * Holds the state of the bookings screen and maps adapter positions to data-source positions.
 * setDataSource rebuilds the row index, whose entries are section markers or data positions, and
 * then fires its events. The view-type and reservation lookups read that index with an offset of
 * one for the header. sync starts a sync and setSyncing ends or resets it. The visibility setters
 * always fire, while setSyncing fires only on a real change. The data source, sync listener and
 * row index are transient, so they are not serialized.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.common.model.reservation.ParcelableBasicReservation;
import com.garnolor.android.common.model.reservation.ReceptionTimes;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the bookings list: the stored reservations, split into current and old ones, the
 * visibility of list and empty view, and the sync state. Each change is announced to the added
 * listeners by its key: "data", "listVisible", "emptyViewVisible", "syncState" and
 * "swipeToRefreshVisible".
 * <p>
 * The list shows a header with the time of the last sync at position 0, then a section title and
 * the rows of the current reservations, then a section title and the rows of the old ones; a
 * section without reservations has no title.
 */
public class ReservationsController extends PresentationModel<ReservationsController.ReservationsListener> {

    public static final long serialVersionUID = 3460283757103456781L;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_RESERVATION = 2;

    public transient ReservationDataSource dataSource;
    public transient SyncListener syncListener;

    public boolean syncing;
    public boolean listVisible = true;
    public boolean emptyViewVisible;
    public boolean swipeToRefreshVisible;

    /**
     * The rows after the header: a negative entry is a section title (-1 current, -2 old), any
     * other entry the data position of a reservation.
     */
    public transient List<Integer> rows = new ArrayList<>();

    public ReservationsController(ReservationsListener listener, SyncListener syncListener) {
        setListener(listener);
        this.syncListener = syncListener;
    }

    public void setDataSource(ReservationDataSource dataSource) {
        this.dataSource = dataSource;
        // Rows are rebuilt before any event, so listeners read the new layout. A null source
        // counts as zero reservations and gives an empty row list.
        buildRows();
        // The data event fires before the visibility changes, so listeners see the new rows
        // first. No reservations show the empty view instead of the list.
        firePropertyChanged("data");
        boolean empty = getReservationCount() == 0;
        setEmptyViewVisible(empty);
        setListVisible(!empty);
    }

    public final void buildRows() {
        List<Integer> current = new ArrayList<>();
        List<Integer> old = new ArrayList<>();
        // Data positions keep their order within each group and are only split by isCurrent. For
        // example, isCurrent giving true, false, true for positions 0, 1, 2 gives rows [-1, 0, 2,
        // -2, 1].
        for (int i = 0; i < getReservationCount(); i++) {
            if (dataSource.isCurrent(i)) {
                current.add(i);
            } else {
                old.add(i);
            }
        }
        // A new list replaces the old one rather than being cleared in place.
        rows = new ArrayList<>();
        if (!current.isEmpty()) {
            rows.add(-1);
            rows.addAll(current);
        }
        if (!old.isEmpty()) {
            rows.add(-2);
            rows.addAll(old);
        }
    }

    public int getReservationCount() {
        return dataSource != null ? dataSource.getCount() : 0;
    }

    /**
     * The header and the rows; 0 without reservations.
     */
    public int getItemCount() {
        // For example, rows [-1, 0, 2, -2, 1] give 6 items: the header at 0 and the rows at 1 to
        // 5.
        return getReservationCount() == 0 ? 0 : rows.size() + 1;
    }

    public int getViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Positions from 1 on are shifted by one for the header. With rows [-1, 0, 2, -2, 1],
        // position 4 reads -2 and is a section title, while position 5 reads 1 and is a
        // reservation.
        return rows.get(position - 1) < 0 ? TYPE_SECTION : TYPE_RESERVATION;
    }

    /**
     * Whether a section title row heads the current reservations, rather than the old ones.
     */
    public boolean isCurrentSection(int position) {
        // Meaningful only for section rows, where -1 is current and -2 is old.
        return rows.get(position - 1) == -1;
    }

    /**
     * The reservation shown at a row position; only for rows of type TYPE_RESERVATION.
     */
    public BasicReservation getReservation(int position) {
        // The row entry is the data-source position that every getter below uses. With the rows
        // above, position 3 reads data position 2.
        int i = rows.get(position - 1);
        ReceptionTimes receptionTimes = dataSource.getReceptionTimes(i);
        // Each call builds a new object from the data source and marks it as read from the
        // database.
        return new ParcelableBasicReservation.Builder()
                .processKey(dataSource.getProcessKey(i))
                .processPassword(dataSource.getProcessPassword(i))
                .arrivalDate(dataSource.getArrivalDate(i))
                .departureDate(dataSource.getDepartureDate(i))
                .hotelName(dataSource.getName(i))
                .hotelKey(dataSource.getHotelKey(i))
                .city(dataSource.getCity(i))
                .district(dataSource.getDistrict(i))
                .street(dataSource.getStreet(i))
                .mainMediaUrl(dataSource.getMainMediaUrl(i))
                .category(dataSource.getCategory(i))
                .receptionTimes(receptionTimes)
                .favorite(dataSource.isFavorite(i))
                .conichiHotel(dataSource.getConichiHotel(i))
                .reservationStatus(dataSource.getReservationStatus(i))
                .checkInEarliestTime(dataSource.getCheckInEarliestTime(i))
                .fromDatabase(true)
                .build();
    }

    /**
     * Blank while a sync runs or before the first sync; otherwise the time of the last sync as
     * the listener formats it.
     */
    public String getLastSyncText() {
        long lastSyncTime = syncListener.getLastSyncTime();
        // A last sync time of 0 or less counts as never synced.
        if (!syncing && lastSyncTime > 0) {
            return listener.getLastUpdatedText(lastSyncTime);
        }
        return "";
    }

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        // Setting the same value again fires no events.
        if (this.syncing == syncing) {
            return;
        }
        this.syncing = syncing;
        // The refresh indicator follows the sync state and fires its own event before syncState.
        setSwipeToRefreshVisible(syncing);
        firePropertyChanged("syncState");
    }

    /**
     * Shows the sync as running and asks for it; the end of the sync comes back through
     * setSyncing(false).
     */
    public void sync() {
        // If a sync is already marked as running, setSyncing(true) fires nothing, but requestSync
        // is still called.
        setSyncing(true);
        syncListener.requestSync();
    }

    /**
     * The reservations of the account are no longer shown after a logout.
     */
    public void onLoggedOut() {
        // Syncing is reset first, so the refresh indicator hides. The null source then gives zero
        // rows, shows the empty view and hides the list, and only after that is the listener told.
        setSyncing(false);
        setDataSource(null);
        listener.onDataCleared();
    }

    public boolean isRefreshing() {
        return swipeToRefreshVisible;
    }

    public boolean isListVisible() {
        return listVisible;
    }

    public boolean isEmptyViewVisible() {
        return emptyViewVisible;
    }

    public final void setSwipeToRefreshVisible(boolean swipeToRefreshVisible) {
        // Unlike setSyncing, this and the other visibility setters fire even when the value is
        // unchanged.
        this.swipeToRefreshVisible = swipeToRefreshVisible;
        firePropertyChanged("swipeToRefreshVisible");
    }

    public final void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
        firePropertyChanged("listVisible");
    }

    public final void setEmptyViewVisible(boolean emptyViewVisible) {
        this.emptyViewVisible = emptyViewVisible;
        firePropertyChanged("emptyViewVisible");
    }

    /**
     * The stored reservations by position.
     */
    public interface ReservationDataSource {
        int getCount();

        int getCategory(int position);

        String getCity(int position);

        String getConichiHotel(int position);

        String getMainMediaUrl(int position);

        String getHotelKey(int position);

        String getDistrict(int position);

        boolean isCurrent(int position);

        String getName(int position);

        String getReservationStatus(int position);

        String getProcessPassword(int position);

        String getProcessKey(int position);

        ReceptionTimes getReceptionTimes(int position);

        boolean isFavorite(int position);

        String getStreet(int position);

        String getDepartureDate(int position);

        String getArrivalDate(int position);

        String getCheckInEarliestTime(int position);
    }

    /**
     * The screen that shows the list.
     */
    public interface ReservationsListener {
        String getCurrentTabTitle();

        String getOldTabTitle();

        String getLastUpdatedText(long lastUpdatedTime);

        void onDataCleared();

        void openSideMenu();

        void showViewActions(View viewButton);
    }

    /**
     * Starts syncs and knows when the last one ran.
     */
    public interface SyncListener {
        void requestSync();

        long getLastSyncTime();
    }
}
