/*
 * Receives a long type together with an array of origin strings.
 */
package unnamed;

public interface OriginsListener {
    void onOriginsChanged(long type, String[] origins);
}
