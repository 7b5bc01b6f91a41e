/*
 * One abstract method, so each subclass alone decides the text, including what -1 becomes.
 */
package unnamed;

/**
 * Turns the value that a hit-list hotel hands on to the hotel details screen (its distance to the
 * searched place in meters, -1 when unknown, which the hotel model reads out as its deal index)
 * into the text that the screen receives with its start intent.
 */
public abstract class DealIndexConverter {

    public abstract String convert(int dealIndex);
}
