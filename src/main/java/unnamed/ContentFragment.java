/*
 * Implementations supply only trackPageView. onShown calls it once per show, so a reused fragment
 * tracks again each time.
 */
package unnamed;

/**
 * A screen that a side menu host shows in its content area. The host calls onShown each time it
 * shows the fragment, new or reused, and the fragment then tracks its page view.
 */
public interface ContentFragment {

    void trackPageView();

    default void onShown() {
        trackPageView();
    }
}
