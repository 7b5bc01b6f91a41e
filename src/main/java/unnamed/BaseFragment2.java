/*
 * Injection has three entry names that all end in injectDependencies. onCreate turns on the
 * options menu and replays saved state through restoreInstanceState into onRestoreState.
 * onViewCreated sets up the action bar, then calls the content hook, then the side-content hook if
 * the frame exists. Refresh requests from the side menu and from settings changes both end in
 * refreshView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.settings.SettingsChangeObserver;

/**
 * Base of the screens that the side menu shows: the search mask, deals and the myHRS screens. It
 * injects the screen, sets up the action bar, splits the view into the content and the optional
 * side content (the frame sub_fragment_wrapper) and hands saved state back to the screen.
 */
public abstract class BaseFragment2 extends Fragment {

    /**
     * Injects the screen's dependencies through the application's injector. Screens call it before
     * super.onAttach, so the injected fields are set when the base class's lifecycle runs.
     */
    public void injectDependencies() {
        FragmentInjector2.inject(this);
    }

    public void inject() {
        injectDependencies();
    }

    public void onPreAttach() {
        injectDependencies();
    }

    /**
     * The tag under which the side menu puts this screen.
     */
    public String getFragmentTag() {
        // Uses the simple class name, so two instances of the same screen class share one tag.
        return getClass().getSimpleName();
    }

    /**
     * 0 means no title.
     */
    public int getTitleResId() {
        return 0;
    }

    /**
     * 0 means no logo.
     */
    public int getLogoResId() {
        return 0;
    }

    /**
     * True when the screen handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onHeaderAction() {
    }

    /**
     * A screen that loads in the foreground shows its progress dialog here; none by default.
     */
    public void showProgressDialog() {
    }

    /**
     * Removes the child fragments that the screen added; nothing by default.
     */
    public void clearFragments() {
    }

    /**
     * Called before the side menu replaces this screen.
     */
    public void onSearchCleared() {
        clearFragments();
    }

    /**
     * Called by the side menu when the search state or the login changed.
     */
    public void refreshContent() {
        refreshView();
    }

    public void refreshView() {
    }

    /**
     * The default refreshes the view, which reads the settings again.
     */
    public void onSettingsChanged(SettingsChangeObserver observer) {
        // The observer is not used by the default; any settings change refreshes the whole view.
        refreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // On a first creation the bundle is null and the restore hooks are skipped, so
        // onRestoreState sees only a real saved state.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Called from onCreate with the saved state, when there is one.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        onRestoreState(savedInstanceState);
    }

    public void onRestoreState(Bundle savedState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action bar is set up before the content hook, so a screen can change the title or
        // the bar in onContentViewCreated and keep that change.
        setupActionBar();
        onContentViewCreated(view, savedInstanceState);
        // The cast assumes the frame is a FrameLayout; a view of another type with this id throws
        // ClassCastException.
        FrameLayout sideContent = (FrameLayout) view.findViewById(R.id.sub_fragment_wrapper);
        if (sideContent != null) {
            onSideContentCreated(view, sideContent, savedInstanceState);
        }
    }

    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
    }

    /**
     * Shows the side content frame; a screen that has no side content leaves it hidden by not
     * calling this.
     */
    public void onSideContentCreated(View contentView, FrameLayout sideLayout, Bundle savedInstanceState) {
        sideLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the host's action bar for this screen and shows the screen's title as the window
     * title.
     */
    public void setupActionBar() {
        setupToolbar();
        // The title is set only when it is non-zero, so a screen without one keeps the activity's
        // current title.
        if (getTitleResId() != 0) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            requireActivity().setTitle(getTitleResId());
        }
    }

    /**
     * Shows the support action bar of an AppCompat host.
     */
    public void setupToolbar() {
        // A host that is not an AppCompatActivity, or has no support action bar, is left as it is.
        // The instanceof test also returns false when getActivity is null.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }
}
