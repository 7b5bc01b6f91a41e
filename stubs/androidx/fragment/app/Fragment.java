// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment): a piece of an activity's screen whose
// lifecycle its FragmentManager drives (attach, create, view, start, resume and back down).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.loader.app.LoaderManager;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    Fragment parentFragment;
    Bundle arguments;
    Bundle savedState;
    String tag;
    int containerId;
    View view;
    boolean added;
    boolean detached;
    boolean hidden;
    boolean retainInstance;
    boolean fromLayout;
    boolean hasMenu;
    boolean userVisibleHint = true;
    Fragment target;
    int targetRequestCode;
    int backStackNesting;
    Object enterTransition;
    Object exitTransition;
    Object sharedElementEnterTransition;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleRegistry viewLifecycle;
    private LoaderManager loaderManager;

    public Fragment() {
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        final LifecycleRegistry registry = viewLifecycle;
        return () -> registry;
    }

    void setLifecycleState(Lifecycle.State next) {
        if (next == Lifecycle.State.DESTROYED && lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            return;
        }
        lifecycle.setCurrentState(next);
        if (viewLifecycle != null) {
            if (next.compareTo(Lifecycle.State.CREATED) <= 0 && view == null) {
                viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                viewLifecycle = null;
            } else {
                viewLifecycle.setCurrentState(next);
            }
        }
    }

    void onViewLifecycleStart() {
        viewLifecycle = new LifecycleRegistry(getViewLifecycleOwnerUnchecked());
        viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    private LifecycleOwner getViewLifecycleOwnerUnchecked() {
        return () -> viewLifecycle;
    }

    void resetForReuse() {
        lifecycle = new LifecycleRegistry(this);
        loaderManager = null;
        childFragmentManager = null;
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Object getHost() {
        return host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager requireFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host, this);
            childFragmentManager.moveToState(Math.min(state, RESUMED));
        }
        return childFragmentManager;
    }

    public final Fragment getParentFragment() {
        return parentFragment;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        this.target = fragment;
        this.targetRequestCode = requestCode;
    }

    public final Fragment getTargetFragment() {
        return target;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isDetached() {
        return detached;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    public void setRetainInstance(boolean retain) {
        this.retainInstance = retain;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded() && !hidden) {
                host.supportInvalidateOptionsMenu();
            }
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.userVisibleHint = isVisibleToUser;
    }

    public LoaderManager getLoaderManager() {
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(this);
        }
        return loaderManager;
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        requireActivity().startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        requireActivity().startActivityFromFragment(this, intent, requestCode, options);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public final LayoutInflater getLayoutInflater() {
        return onGetLayoutInflater(savedState);
    }

    /** The context's inflater; a <fragment> tag in the layouts it inflates becomes a child of this fragment. */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(requireContext()).cloneInContext(requireContext());
        final FragmentManager children = getChildFragmentManager();
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return children.onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return children.onCreateView(name, context, attrs);
            }
        });
        return inflater;
    }

    public void setEnterTransition(Object transition) {
        this.enterTransition = transition;
    }

    public void setExitTransition(Object transition) {
        this.exitTransition = transition;
    }

    public void setSharedElementEnterTransition(Object transition) {
        this.sharedElementEnterTransition = transition;
    }

    public View getView() {
        return view;
    }

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void onAttachFragment(Fragment childFragment) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** Whether the view goes into a dialog of its own rather than into a container. */
    boolean isDialogFragmentShowingDialog() {
        return false;
    }

    /** Called once the manager has made the view, before onActivityCreated. */
    void performViewCreated(Bundle savedInstanceState) {
    }

    void performStart() {
        onStart();
    }

    void performStop() {
        onStop();
    }

    void performDestroyView() {
        onDestroyView();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{')
                .append(Integer.toHexString(System.identityHashCode(this)));
        if (containerId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(containerId));
        }
        if (tag != null) {
            sb.append(" tag=").append(tag);
        }
        return sb.append('}').toString();
    }

    /** State a fragment saved, to give to a new instance of it. */
    public static class SavedState implements Parcelable {
        final Bundle state;

        SavedState(Bundle state) {
            this.state = state;
        }

        public SavedState(Parcel in, ClassLoader loader) {
            state = in.readBundle(loader);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(state);
        }
    }
}
