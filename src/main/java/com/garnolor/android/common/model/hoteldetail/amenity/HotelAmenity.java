/*
 * Holds one amenity as an immutable triple of id, key and text. getText() and getName() return the
 * same string.
 */
package com.garnolor.android.common.model.hoteldetail.amenity;

import java.io.Serializable;

/**
 * One amenity of a hotel: its numeric category id (-1 where the key is unknown), its key and the
 * text shown for it.
 */
public class HotelAmenity implements Serializable {

    /**
     * The fixed serialization id keeps stored amenities readable across recompiles.
     */
    public static final long serialVersionUID = -5049906236262470541L;

    public final int id;
    public final String key;
    public final String text;

    /**
     * Stores the values as given; no check ties the id to the key.
     */
    public HotelAmenity(final int id, final String key, final String text) {
        this.id = id;
        this.key = key;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    /**
     * The text a list shows for the amenity.
     */
    public String getName() {
        return text;
    }
}
