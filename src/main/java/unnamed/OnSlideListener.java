/*
 * Callback for slide progress, given as an active flag and an offset, and for visibility changes.
 */
package unnamed;

public interface OnSlideListener {
    void onSlide(boolean active, float offset);

    void onVisibilityChanged(boolean visible);
}
