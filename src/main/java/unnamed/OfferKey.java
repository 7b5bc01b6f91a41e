/*
 * Serializable pair of a room id and the key of the offer chosen for that room, both final and set
 * once.
 */
package unnamed;

import java.io.Serializable;

/**
 * The offer chosen for one room of a booking: the room's id and the key of its offer.
 */
public class OfferKey implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored keys readable across rebuilds of an unchanged class.
     */
    private static final long serialVersionUID = 1L;

    public final int id;
    public final String offerKey;

    public OfferKey(int id, String offerKey) {
        this.id = id;
        this.offerKey = offerKey;
    }

    public int getId() {
        return id;
    }

    public String getOfferKey() {
        return offerKey;
    }
}
