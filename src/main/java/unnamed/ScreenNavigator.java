/*
 * Turns each navigation request into one command and runs it through the inherited
 * executeCommands. The requests are: push a dialog screen, push a result screen, push a fragment
 * from a producer, or pop back to a result code. The three push methods first pass their object
 * argument to Preconditions2.checkNotNull.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ScreenNavigator extends ScreenCommandQueue {
    public final void pushScreen(DialogRequest screen) {
        Preconditions2.checkNotNull(screen, "screen");
        executeCommands(new Command[]{new ScreenWrapper(screen)});
    }

    public final void popTo(int resultCode) {
        executeCommands(new Command[]{new PopToCommand(resultCode)});
    }

    public final void pushResultScreen(ResultScreen resultScreen) {
        Preconditions2.checkNotNull(resultScreen, "resultScreen");
        executeCommands(new Command[]{new PushResultScreenCommand(resultScreen)});
    }

    public final void pushFragment(String str, Producer<? extends Fragment> fragmentBuilder) {
        Preconditions2.checkNotNull(fragmentBuilder, "fragmentBuilder");
        executeCommands(new Command[]{new FragmentSpec(str, fragmentBuilder)});
    }
}
