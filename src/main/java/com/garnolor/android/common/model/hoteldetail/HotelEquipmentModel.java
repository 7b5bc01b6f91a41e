/*
 * Holds one group of Equipment entries under a fixed type string. Entries are added one by one and
 * kept in insertion order, keyed by what their a() returns.
 */
package com.garnolor.android.common.model.hoteldetail;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * One group of a hotel's equipment: the group type (hotelInformation, hotelConfiguration,
 * roomConfiguration or service) and its entries by key.
 */
public class HotelEquipmentModel implements Serializable {

    public static final long serialVersionUID = -1796484519815180436L;

    public final String type;
    /**
     * The LinkedHashMap behind the HashMap type keeps add() order. Re-adding a key replaces the
     * entry but keeps its original place.
     */
    public final HashMap<String, Equipment> equipment = new LinkedHashMap<>();

    public HotelEquipmentModel(final String type) {
        this.type = type;
    }

    public void add(final Equipment entry) {
        // A later entry with the same a() key overwrites the earlier one.
        equipment.put(entry.a(), entry);
    }

    /**
     * The group type.
     */
    public String a() {
        return type;
    }

    /**
     * The entries by key.
     */
    public HashMap<String, Equipment> b() {
        // Returns the live map, so a caller's changes alter this model.
        return equipment;
    }
}
