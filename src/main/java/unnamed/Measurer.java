/*
 * Pairs an ad measurement with the single ClickListener, fixed at construction, that is told of
 * clicks.
 */
package unnamed;

/**
 * Measures an ad; its listener is told of clicks.
 */
public class Measurer {
    public final ClickListener listener;

    public Measurer(ClickListener listener) {
        this.listener = listener;
    }

    /** Told of a click on the ad. */
    public interface ClickListener {
        void onClick();
    }
}
