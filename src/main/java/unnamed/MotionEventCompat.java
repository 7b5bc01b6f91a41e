package unnamed;

import android.view.MotionEvent;

/**
 * Helper for accessing features in {@link MotionEvent}.
 */
public final class MotionEventCompat {
    /**
     * Returns the index of the pointer with the given id or -1 if the pointer is not currently down.
     * @param event the event for which the application requires the pointer index
     * @param pointerId the pointer id for which the application requires the pointer index
     * @return the index of the pointer in the given motion event or -1 if no such pointer exists
     * @deprecated Use {@link MotionEvent#findPointerIndex(int)} directly.
     */
    @Deprecated
    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    /**
     * Returns the pointer identifier associated with a particular pointer
     * data index in this event.  The identifier tells you the actual pointer
     * number associated with the data, accounting for individual pointers
     * going up and down since the start of the current gesture.
     * @param event the event for which to report the pointer index
     * @param pointerIndex Raw index of pointer to retrieve.  Value may be from 0
     *            (the first pointer that is down) to {@link MotionEvent#getPointerCount()}-1.
     * @return the pointer identifier associated with that index
     * @deprecated Use {@link MotionEvent#getPointerId(int)} directly.
     */
    @Deprecated
    public static int getPointerId(MotionEvent event, int pointerIndex) {
        // The index of a pointer can change as other pointers go up or down during a gesture, but
        // its id stays the same. Keep the id to follow one finger across events.
        return event.getPointerId(pointerIndex);
    }

    /**
     * Returns the X coordinate of this event for the given pointer
     * index. Whole numbers are pixels; the
     * value may have a fraction for input devices that are sub-pixel precise.
     * @param event the event for which the application requires the axis value
     * @param pointerIndex Raw index of pointer to retrieve.  Value may be from 0
     *            (the first pointer that is down) to {@link MotionEvent#getPointerCount()}-1.
     * @deprecated Use {@link MotionEvent#getX(int)} directly.
     */
    @Deprecated
    public static float getX(MotionEvent event, int pointerIndex) {
        // Use pointerIndex, not a pointer id. Turn an id into an index first with
        // findPointerIndex, and check the result for -1.
        return event.getX(pointerIndex);
    }

    /**
     * Returns the Y coordinate of this event for the given pointer
     * index. Whole numbers are pixels; the
     * value may have a fraction for input devices that are sub-pixel precise.
     * @param event the event for which the application requires the axis value
     * @param pointerIndex Raw index of pointer to retrieve.  Value may be from 0
     *            (the first pointer that is down) to {@link MotionEvent#getPointerCount()}-1.
     * @deprecated Use {@link MotionEvent#getY(int)} directly.
     */
    @Deprecated
    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }

    /**
     * Returns whether the event's source contains all bits of {@code source}.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        // True only if every bit of source is set in the event's source. For example, with event
        // source 0b0110, source 0b0010 gives true but 0b0011 gives false. A source of 0 always
        // gives true.
        return (event.getSource() & source) == source;
    }
}
