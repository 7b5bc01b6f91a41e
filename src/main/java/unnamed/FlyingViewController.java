/*
 * Only holds VisibilityListener, a pair of show and hide callbacks for flying views.
 */
package unnamed;

/**
 * Shows and hides flying views.
 */
public final class FlyingViewController {

    public interface VisibilityListener {
        void show();

        void hide();
    }
}
