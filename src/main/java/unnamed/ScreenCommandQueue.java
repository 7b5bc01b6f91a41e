/*
 * Every navigation method builds one command, puts it in a one-element array and passes that to
 * executeCommands, which dispatches it to getQueue(). The navigation methods are final and
 * executeCommands is the only step that can be overridden, so overriding it changes delivery for
 * all of them.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Router base: turns navigation calls into commands and queues them for the navigator.
 */
public class ScreenCommandQueue extends CommandQueueHolder {

    public final Map<String, Function0<? extends Fragment>> targetFragmentFactories = new HashMap<>();

    public void executeCommands(Command[] commands) {
        getQueue().dispatch(commands);
    }

    public final void navigate(ResultScreen screen) {
        // A null screen fails here, before any command is queued.
        Preconditions2.checkNotNull(screen, "screen");
        executeCommands(new Command[]{new PushResultScreenCommand(screen)});
    }

    public final void navigate(int destination) {
        // Takes a plain destination number; navigateToDefault sends PopToCommand.DEFAULT the same
        // way.
        executeCommands(new Command[]{new PopToCommand(destination)});
    }

    public final void navigateToDefault() {
        executeCommands(new Command[]{new PopToCommand(PopToCommand.DEFAULT)});
    }

    public final void show(DialogRequest screen) {
        Preconditions2.checkNotNull(screen, "screen");
        executeCommands(new Command[]{new ScreenWrapper(screen)});
    }

    /**
     * Registers how to build the target fragment that a dialog with this target tag reports to.
     */
    public final void setTargetFragmentFactory(String targetFragmentTag, Function0<? extends Fragment> factory) {
        // The map is keyed by tag, so a second registration for the same tag replaces the first.
        // The fragment is built only when the factory is invoked.
        targetFragmentFactories.put(targetFragmentTag, factory);
    }
}
