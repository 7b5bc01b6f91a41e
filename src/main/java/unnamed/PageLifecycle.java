/*
 * Declares four callbacks for entering, leaving, pausing and resuming a page.
 */
package unnamed;

public interface PageLifecycle {
    void onEnter();
    void onExit();
    void onPause();
    void onResume();
}
