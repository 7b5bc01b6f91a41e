/*
 * Connects a fragment to the application's injector and splits view setup into two hooks. The
 * content hook always runs; the side-frame hook runs only for layouts that contain the wrapper
 * frame.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;

/**
 * Base of the booking and reservation fragments and of the retained request worker: injects the
 * fragment through the application's injector, and hands a created view on as the content
 * (onCreatedView) and, where the layout has the frame sub_fragment_wrapper, as the side content
 * (onSubFragmentCreated).
 */
public abstract class BaseFragment extends Fragment {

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass takes part in the options menu, so its menu callbacks are called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content hook runs before the side frame is looked up, so a subclass can set up its
        // content first.
        onCreatedView(view, savedInstanceState);
        // The cast assumes sub_fragment_wrapper is a FrameLayout in every layout that has it; a
        // view of any other type with that id throws ClassCastException here.
        FrameLayout subFragmentFrame = (FrameLayout) view.findViewById(R.id.sub_fragment_wrapper);
        if (subFragmentFrame != null) {
            onSubFragmentCreated(view, subFragmentFrame, savedInstanceState);
        }
    }

    /**
     * The fragment's view is created; its views can be looked up.
     */
    public void onCreatedView(View rootView, Bundle savedInstanceState) {
    }

    /**
     * Shows the side content frame of a layout that has one.
     */
    public void onSubFragmentCreated(View parentView, FrameLayout subFragmentFrame, Bundle savedInstanceState) {
        subFragmentFrame.setVisibility(View.VISIBLE);
    }
}
