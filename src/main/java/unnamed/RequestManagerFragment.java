package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;

import java.util.HashSet;

/**
 * Fragment that forwards its lifecycle events to a {@link LifecycleListenerRegistry} and its memory callbacks to the current
 * {@link LifecycleEvent}, and keeps track of its child fragments.
 */
@TargetApi(11)
public class RequestManagerFragment extends Fragment {
    public final LifecycleListener lifecycleListener;
    public final HashSet<RequestManagerFragment> childFragments;
    public final LifecycleListenerRegistry lifecycle;
    public RequestManagerFragment parentFragment;
    public LifecycleEvent requestManager;

    public RequestManagerFragment() {
        this(new LifecycleListenerRegistry());
    }

    @SuppressLint("ValidFragment")
    public RequestManagerFragment(LifecycleListenerRegistry lifecycle) {
        this.lifecycleListener = new NullLifecycleListener();
        this.childFragments = new HashSet<>();
        this.lifecycle = lifecycle;
    }

    /**
     * Sets the current {@link LifecycleEvent}.
     *
     * @param requestManager The {@link LifecycleEvent} to set.
     */
    public void setRequestManager(LifecycleEvent requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Returns the lifecycle registry of this fragment.
     *
     * @return the {@link LifecycleListenerRegistry} of this fragment.
     */
    public LifecycleListenerRegistry getLifecycle() {
        return lifecycle;
    }

    /**
     * Returns the lifecycle listener of this fragment.
     *
     * @return the lifecycle listener for this fragment.
     */
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    /**
     * Returns the current {@link LifecycleEvent}
     * @return the current {@link LifecycleEvent}.
     */
    public LifecycleEvent getRequestManager() {
        return requestManager;
    }

    /**
     * Remove the child RequestManagerFragment
     *
     * @param childFragment Fragment
     */
    public final void removeChildFragment(RequestManagerFragment childFragment) {
        childFragments.remove(childFragment);
    }

    /**
     * Add the child RequestManagerFragment
     *
     * @param childFragment Fragment
     */
    public final void addChildFragment(RequestManagerFragment childFragment) {
        childFragments.add(childFragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentFragment = FragmentRetriever.getInstance().getFragment(getActivity().getFragmentManager());
        if (parentFragment != this) {
            parentFragment.addChildFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (parentFragment != null) {
            parentFragment.removeChildFragment(this);
            parentFragment = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.destroy();
    }

    @Override
    public void onLowMemory() {
        if (this.requestManager != null) {
            this.requestManager.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (this.requestManager != null) {
            this.requestManager.onTrimMemory(level);
        }
    }

    private class NullLifecycleListener implements LifecycleListener {
        public NullLifecycleListener() {}
    }
}
