/*
 * Callers tell the view it was closed, then destroy it.
 */
package unnamed;

/**
 * The view of an ad overlay: told when it is closed, then destroyed.
 */
public interface OverlayView {
    void notifyClosed();

    void destroy();
}
