/*
 * Holds an immutable pairing of a room's int id with the string code of the rate chosen for it;
 * the getters return the same public final fields.
 */
package unnamed;

/**
 * A room of a booking with the rate chosen for it: the room's id in the availability request
 * and the rate's code.
 */
public class SelectedRoomRate {

    public final int roomId;
    public final String rateId;

    public SelectedRoomRate(int roomId, String rateId) {
        this.roomId = roomId;
        this.rateId = rateId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRateId() {
        return rateId;
    }
}
