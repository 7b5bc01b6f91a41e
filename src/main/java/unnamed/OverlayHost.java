/*
 * The overlay field is null while no overlay is set; the static accessors read and write it on the
 * host passed in.
 */
package unnamed;

/**
 * Holds the ad overlay that is shown, if any.
 */
public class OverlayHost {
    public OverlayView overlay;

    public static OverlayView getOverlay(OverlayHost host) {
        return host.overlay;
    }

    public static void setOverlay(OverlayHost host, OverlayView overlay) {
        host.overlay = overlay;
    }
}
