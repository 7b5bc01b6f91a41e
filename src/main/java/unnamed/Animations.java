/*
 * Only the nested types hold code: AnimationCallback has one method for an animation's start and
 * one for its end.
 */
package unnamed;

/**
 * Animations of views, with callbacks for their start and end.
 */
public final class Animations {

    public static final class Animation {

        public interface AnimationCallback {
            void onStarted();

            void onFinished();
        }
    }
}
