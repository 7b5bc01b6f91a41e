/*
 * Splits a marker pick into separate calls for the new marker, the previous icon and the listener.
 */
package unnamed;

/**
 * What a marker renderer does when the user picks a marker: it shows the picked marker as
 * active, puts the old one back and tells its listener.
 */
public interface MapMarkerCallbacks {
    void onMarkerSelected(MarkerWrapper marker);

    void resetSelectedIcon();

    void notifyListener();
}
