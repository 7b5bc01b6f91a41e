// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX fragment): a set of fragment operations
// that its FragmentManager carries out on commit, and undoes when it is popped off the back stack.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public static final int TRANSIT_FRAGMENT_CLOSE = 8194;
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    private static final int OP_ADD = 1;
    private static final int OP_REPLACE = 2;
    private static final int OP_REMOVE = 3;
    private static final int OP_HIDE = 4;
    private static final int OP_SHOW = 5;
    private static final int OP_DETACH = 6;
    private static final int OP_ATTACH = 7;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final List<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean addToBackStack;
    private String name;
    private boolean committed;
    private int id = -1;
    private static int nextId;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    private FragmentTransaction doAddOp(int containerId, Fragment fragment, String tag, int cmd) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.tag
                        + " now " + tag);
            }
            fragment.tag = tag;
        }
        if (containerId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerId;
        }
        ops.add(new Op(cmd, fragment));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAddOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(OP_HIDE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(OP_SHOW, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(new Op(OP_DETACH, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(new Op(OP_ATTACH, fragment));
        return this;
    }

    /**
     * This stub ignores the animation resources and transition arguments. AndroidX stores them on
     * the transaction and plays them when the operations run.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    /** Names a view shared with the next screen; transitions are not animated here. */
    public FragmentTransaction addSharedElement(android.view.View sharedElement, String name) {
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public boolean isEmpty() {
        return ops.isEmpty();
    }

    /**
     * In this stub, commit behaves exactly like commitAllowingStateLoss. In AndroidX, commit
     * throws IllegalStateException once the manager has saved its state.
     */
    public int commit() {
        return commitInternal();
    }

    public int commitAllowingStateLoss() {
        return commitInternal();
    }

    private int commitInternal() {
        checkNotCommitted();
        committed = true;
        if (addToBackStack) {
            // In this stub, back stack ids come from one static counter shared by every manager.
            // AndroidX hands out these ids per FragmentManager.
            id = nextId++;
        }
        manager.enqueue(this::run);
        return id;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
    }

    String getName() {
        return name;
    }

    private void run() {
        for (Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    manager.addFragment(f);
                    break;
                case OP_REPLACE:
                    for (Fragment old : manager.getFragments()) {
                        if (old.containerId == f.containerId && old != f) {
                            op.replaced.add(old);
                            if (addToBackStack) {
                                old.backStackNesting++;
                            }
                            manager.removeFragment(old, addToBackStack);
                        }
                    }
                    manager.addFragment(f);
                    break;
                case OP_REMOVE:
                    if (addToBackStack) {
                        f.backStackNesting++;
                    }
                    manager.removeFragment(f, addToBackStack);
                    break;
                case OP_HIDE:
                    manager.showFragment(f, false);
                    break;
                case OP_SHOW:
                    manager.showFragment(f, true);
                    break;
                case OP_DETACH:
                    manager.detachFragment(f);
                    break;
                case OP_ATTACH:
                    manager.attachFragment(f);
                    break;
                default:
                    break;
            }
        }
        if (addToBackStack) {
            manager.addToBackStack(this);
        }
    }

    /** Reverses the operations, last first; called when the entry is popped off the back stack. */
    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    manager.removeFragment(f, false);
                    break;
                case OP_REPLACE:
                    manager.removeFragment(f, false);
                    for (Fragment old : op.replaced) {
                        old.backStackNesting--;
                        manager.addFragment(old);
                    }
                    break;
                case OP_REMOVE:
                    f.backStackNesting--;
                    manager.addFragment(f);
                    break;
                case OP_HIDE:
                    manager.showFragment(f, true);
                    break;
                case OP_SHOW:
                    manager.showFragment(f, false);
                    break;
                case OP_DETACH:
                    manager.attachFragment(f);
                    break;
                case OP_ATTACH:
                    manager.detachFragment(f);
                    break;
                default:
                    break;
            }
        }
    }
}
