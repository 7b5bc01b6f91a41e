/*
 * All state sits in the static SCREENS map, and every access from this file holds the lock on
 * PendingActions.class. create builds an Action and withAction gives it the code to run. execute
 * either runs the action at once or appends it to the screen's queue, which resume drains on the
 * new target.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Actions on a screen that must wait while the screen is paused. Each screen is known by a tag:
 * between pause and resume its actions queue up, and resume runs them, in order, on the screen
 * given.
 */
public final class PendingActions {

    public static final Map<String, Screen> SCREENS = new HashMap<>();

    private PendingActions() {
    }

    public static <T, A> Action<T, A> create(Context context, String name, Class<T> targetClass, Class<A> argumentClass) {
        return new Action<>(name, targetClass);
    }

    /**
     * An unknown tag gets a screen here too, so actions for it queue until resume.
     */
    public static synchronized void pause(String tag) {
        screen(tag).resumed = false;
    }

    public static synchronized void resume(String tag, Object target) {
        Screen screen = screen(tag);
        screen.resumed = true;
        screen.target = target;
        // The queue is copied and cleared before any action runs, so each queued action runs once.
        // Executes started by an action do not land in the list being walked.
        List<Consumer<Object>> queued = new ArrayList<>(screen.queue);
        screen.queue.clear();
        for (Consumer<Object> action : queued) {
            action.accept(target);
        }
    }

    /**
     * Creates the screen on first use; it is not synchronized itself, and its callers here hold
     * the class lock.
     */
    public static Screen screen(String tag) {
        Screen screen = SCREENS.get(tag);
        if (screen == null) {
            screen = new Screen();
            SCREENS.put(tag, screen);
        }
        return screen;
    }

    public static final class Screen {
        public boolean resumed;
        public Object target;
        public final List<Consumer<Object>> queue = new ArrayList<>();
    }

    public static final class Action<T, A> {
        public final String name;
        public final Class<T> targetClass;
        public BiConsumer<T, A> action;

        public Action(String name, Class<T> targetClass) {
            this.name = name;
            this.targetClass = targetClass;
        }

        public Action<T, A> withAction(BiConsumer<T, A> action) {
            this.action = action;
            return this;
        }

        /**
         * Runs the action now on the resumed screen of that tag, else once it resumes.
         */
        public void execute(A argument, String tag) {
            synchronized (PendingActions.class) {
                Screen screen = screen(tag);
                // The argument is captured now; the cast happens only when a target arrives.
                Consumer<Object> run = target -> action.accept(targetClass.cast(target), argument);
                // A resumed screen whose target is not a T still queues the action, until a later
                // resume brings such a target.
                if (screen.resumed && targetClass.isInstance(screen.target)) {
                    run.accept(screen.target);
                } else {
                    screen.queue.add(run);
                }
            }
        }
    }
}
