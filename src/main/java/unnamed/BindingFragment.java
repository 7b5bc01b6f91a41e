/*
 * A base fragment whose subclasses give a layout id. Its binder is injected at attach time and
 * bound to the inflated view in onViewCreated. A CommandNavigator over the router lives only from
 * onResume to onPause. The injection has to come before the view exists, since onViewCreated calls
 * bind on binding.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose layout is bound to its injected binder once the view exists.
 *
 * @param <VB> the binder of the layout
 */
public abstract class BindingFragment<VB extends PropertyBinder<?>> extends Fragment {

    public VB binding;

    /**
     * The screen's router: the navigation handlers of its binder are given it, and the commands
     * they queue run while the fragment is resumed.
     */
    public final ScreenNavigator router = new ScreenNavigator();
    /**
     * Null until the first onResume.
     */
    public CommandNavigator navigator;

    public abstract int getLayoutId();

    public final VB getBinding() {
        return binding;
    }

    /**
     * Injects the fragment's binder and view model from the application's graph.
     */
    public void injectDependencies() {
        FragmentInjector2.inject(this);
    }

    /**
     * A fragment that has not injected itself before attaching is injected here.
     */
    @Override
    public void onAttach(Context context) {
        if (binding == null) {
            injectDependencies();
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; passing true would add it twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super, once the view is complete, using the binder set when the fragment
        // attached.
        binding.bind(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new navigator on each resume, over the activity the fragment is in now, so it never
        // holds an activity from before a recreation.
        navigator = new CommandNavigator(requireActivity(), router);
        navigator.attach();
    }

    @Override
    public void onPause() {
        // Detached before super.onPause, mirroring onResume, where attach comes after
        // super.onResume.
        navigator.detach();
        super.onPause();
    }

    /**
     * Called after the view is destroyed, for what the subclass keeps of it.
     */
    public void onBindingDestroyed() {
    }
}
