/*
 * Gives fragments three names for the same injection call, plus a start hook: onStart runs the
 * framework's start first and then onStart2, which is empty unless overridden.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the detail, list and setup screens' fragments: injects the fragment's dependencies
 * through the application's injector.
 */
public abstract class BaseFragment3 extends Fragment {

    /**
     * Injects the fragment's fields. Fragments call it before super.onAttach, so the fields are
     * set while the base class's lifecycle runs.
     */
    public void injectDependencies() {
        FragmentInjector2.inject(this);
    }

    public void inject() {
        injectDependencies();
    }

    public void initialize() {
        injectDependencies();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStart2();
    }

    /**
     * Runs each time the fragment is started, after the base class's start.
     */
    public void onStart2() {
    }
}
