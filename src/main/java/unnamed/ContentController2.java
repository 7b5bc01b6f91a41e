/*
 * Static accessors let other classes read the target and mark it cleared. cleared starts false,
 * and nothing here resets it once onCleared has set it.
 */
package unnamed;

/**
 * Holds the target that ClearRunnable resets to "0", and whether it has been cleared since.
 */
public class ContentController2 {

    public Configurable target;
    public boolean cleared;

    public ContentController2(Configurable target) {
        this.target = target;
    }

    public static Configurable getTarget(ContentController2 controller) {
        return controller.target;
    }

    public static void onCleared(ContentController2 controller) {
        controller.cleared = true;
    }
}
