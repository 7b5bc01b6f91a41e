/*
 * Receives a diff as calls: insertions, removals and changes give a start and a count, and moves
 * give two positions.
 */
package unnamed;

/**
 * Hears the changes that turn an old list into a new one, as ranges of positions.
 */
public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
