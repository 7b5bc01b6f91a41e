/*
 * The three fields stay null until something assigns them; injectDependencies passes this fragment
 * to FragmentInjector2.inject.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment that has its fields injected through the application's injector; screens call
 * injectDependencies before super.onAttach.
 */
public abstract class InjectingFragment extends Fragment {

    public DebugInfoReport analyticsReport;
    public AppTracker2.AppTrackerBuilder fragmentListener;
    public Navigator unusedHelper;

    public void injectDependencies() {
        FragmentInjector2.inject(this);
    }
}
