/*
 * Turns batches of queued navigation commands into work on one activity. attach registers this
 * object as the callback of the router's queue and detach clears it, so commands reach the
 * activity only between the two calls. onBatchReady handles the commands in batch order: result
 * screens start with startActivityForResult, wrapped dialog requests go to showDialog, and a pop
 * sets the activity result and finishes it. Target fragments that the fragment manager lacks can
 * be built from the router's factories, keyed by tag.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

/**
 * Carries out the navigation commands that a router queues, on the screen it is attached to:
 * starts result screens, shows dialogs with their target fragments, and leaves the screen for a
 * destination. A screen attaches it to its router's queue while it is shown.
 */
public class CommandNavigator implements BatchResultListener {

    public final FragmentActivity activity;
    public final ScreenCommandQueue router;

    public CommandNavigator(FragmentActivity activity, ScreenCommandQueue router) {
        this.activity = activity;
        this.router = router;
    }

    public void attach() {
        router.getQueue().setCallback(this);
    }

    public void detach() {
        router.getQueue().clearCallback();
    }

    @Override
    public void onBatchReady(Command[] commands) {
        // Commands of other kinds are skipped; a pop does not stop the loop, so later commands in
        // the same batch still run.
        for (Command command : commands) {
            if (command instanceof PushResultScreenCommand) {
                ResultScreen screen = ((PushResultScreenCommand) command).getScreen();
                // The screen supplies the request code, so its result comes back under that code.
                activity.startActivityForResult(screen.createIntent(activity), screen.requestCode);
            } else if (command instanceof ScreenWrapper) {
                showDialog(((ScreenWrapper) command).screen);
            } else if (command instanceof PopToCommand) {
                int destination = ((PopToCommand) command).getDestination();
                // The default destination is the screen that opened this one; a numbered one is
                // handed back to it as the result code.
                activity.setResult(destination == PopToCommand.DEFAULT ? Activity.RESULT_OK : destination);
                activity.finish();
            }
        }
    }

    /**
     * A dialog whose tag is already shown is not shown twice.
     */
    public void showDialog(DialogRequest request) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The check runs before the builder is invoked, so a repeated request builds no second
        // dialog.
        if (fragmentManager.findFragmentByTag(request.getFragmentTag()) != null) {
            return;
        }
        DialogFragmentRef dialog = request.getDialogBuilder().invoke();
        Fragment target = request.getTargetFragment();
        // An explicitly given target wins; otherwise the target is looked up by tag, and one is
        // built from the factory registered for that tag only when no fragment has it.
        if (target == null && request.getTargetFragmentTag() != null) {
            target = fragmentManager.findFragmentByTag(request.getTargetFragmentTag());
            Function0<? extends Fragment> factory = router.targetFragmentFactories.get(request.getTargetFragmentTag());
            if (target == null && factory != null) {
                target = factory.invoke();
                // The fragment is added with no container, only under its tag, so later requests
                // with the same target tag find this same fragment.
                fragmentManager.beginTransaction().add(target, request.getTargetFragmentTag()).commit();
                // Runs the add at once, so the new fragment is in the manager before it becomes
                // the dialog's target.
                fragmentManager.executePendingTransactions();
            }
        }
        if (target != null) {
            dialog.setTargetFragment(target, 0);
        }
        // Shown under the request's tag, which is what the check above looks for next time.
        dialog.show(fragmentManager, request.getFragmentTag());
    }
}
