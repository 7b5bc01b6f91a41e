/*
 * Wraps the per-room rate pairs of one availability answer in a serializable value whose equality
 * is that of the ordered list of pairs.
 */
package com.garnolor.android.common.model.newhoteldetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of an availability answer with their rates, in the order of the request.
 */
public class RoomsRatesModel implements Serializable {

    public static final long serialVersionUID = -6585064935066283163L;

    public final ArrayList<RoomRatesModel> roomRates;

    public RoomsRatesModel(final List<RoomRatesModel> roomRates) {
        // Copies the list and keeps the given order; a null list throws NullPointerException.
        this.roomRates = new ArrayList<>(roomRates);
    }

    public ArrayList<RoomRatesModel> getRoomRates() {
        return roomRates;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof RoomsRatesModel && roomRates.equals(((RoomsRatesModel) o).roomRates);
    }

    @Override
    public int hashCode() {
        return roomRates.hashCode();
    }
}
