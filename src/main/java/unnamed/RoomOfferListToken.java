package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of the selected room offers (one offer key per room) that the booking mask reads from
 * its intent.
 */
public class RoomOfferListToken extends TypeToken<List<OfferKey>> {

    /** The owner is the screen that reads the list; the type doesn't depend on it. */
    public RoomOfferListToken(Object owner) {
    }
}
