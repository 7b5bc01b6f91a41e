/*
 * Receives a location's snapshot on change, or the error when listening is cancelled.
 */
package unnamed;

/**
 * Listens to the value at a database location.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
