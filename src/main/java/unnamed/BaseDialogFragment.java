/*
 * onCreateView builds the frame through the superclass, finds the container, asks the
 * createContentView chain for content and adds it. It then fires onRootViewChanged and the
 * view-ready chain that ends in bindViews. Button presses from the superclass run down the
 * positive or negative chain, whose last link calls launchConfiguration or onCancelClicked and
 * returns false. onCreateDialog routes the back key through onBackPressed.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.common.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

/**
 * A {@link SimpleDialogFragment} with a content view of its own: the title, message and buttons
 * come from the arguments as in the simple dialog, and the subclass adds its content into the
 * layout's content_wrapper. The buttons exist before the content is created, so a subclass may
 * enable or disable the positive button while it builds its content.
 *
 * The dialogs name their hooks in several ways. Each hook below hands on to the next name, so the
 * first one that a subclass overrides is the one that runs.
 */
public class BaseDialogFragment extends SimpleDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the frame: title, message and buttons; a dialog made without arguments has none of them.
        if (getArguments() == null) {
            // The empty bundle stays set on the fragment, so later getArguments calls also see a
            // bundle rather than null.
            setArguments(new Bundle());
        }
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root == null) {
            // With no root view there is nowhere to put content, so neither the content chain nor
            // the view-created hooks run.
            return null;
        }

        ViewGroup contentRoot = root.findViewById(R.id.content_wrapper);
        // A layout without content_wrapper falls back to the root itself as the container, if the
        // root is a ViewGroup. Otherwise contentRoot stays null, and the content is created but
        // never added.
        if (contentRoot == null && root instanceof ViewGroup) {
            contentRoot = (ViewGroup) root;
        }
        // The inflater is built from the activity rather than taken from the one passed in, so
        // content is inflated with the activity's context.
        View content = createContentView(LayoutInflater.from(getActivity()), contentRoot, savedInstanceState);
        // Content that already has a parent, such as a view inflated with attachToRoot true, is
        // not added again, because addView throws IllegalStateException for a view that has a
        // parent.
        if (content != null && content.getParent() == null && contentRoot != null) {
            contentRoot.addView(content);
        }

        onRootViewChanged(root);
        onContentViewCreated(root);
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key goes to onBackPressed first; when it returns false the dialog is cancelled
        // as usual.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && onBackPressed());
        // The listener answers only the key-up of BACK, so the down event passes through
        // untouched. Returning true for the up event consumes it, which keeps the dialog from
        // being cancelled.
        return dialog;
    }

    /**
     * The layout of the dialog's frame.
     */
    @Override
    public int getLayoutId() {
        // Hands on to getLayoutResId, which by default returns the superclass's layout, so a
        // subclass may override either name.
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return super.getLayoutId();
    }

    /**
     * Creates the dialog's content; container is the view it is added to. Null means no content.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateDialogView(inflater, container, savedInstanceState);
    }

    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The end of the content chain returns null, so a subclass that overrides none of the
        // three names gets a dialog with only its frame.
        return null;
    }

    /**
     * Called with the dialog's root view once the content is in it.
     */
    public void onRootViewChanged(View root) {
    }

    /**
     * Called with the dialog's root view once the content is in it, after onRootViewChanged.
     */
    public void onContentViewCreated(View view) {
        onDialogViewCreated(view);
    }

    public void onDialogViewCreated(View view) {
        setupView(view);
    }

    public void setupView(View view) {
        onViewReady(view);
    }

    public void onViewReady(View view) {
        onBindView(view);
    }

    public void onBindView(View view) {
        // clearBackground and applyLoadingMessage do nothing to the view here; they only pass it
        // on toward bindViews.
        clearBackground(view);
    }

    public void clearBackground(View view) {
        applyLoadingMessage(view);
    }

    public void applyLoadingMessage(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        bindViews(view);
    }

    /**
     * The last link of the view-ready chain; empty by default.
     */
    public void bindViews(View view) {
    }

    /**
     * True when the back key was handled and the dialog must not be cancelled.
     */
    public boolean onBackPressed() {
        // Returning false lets the back key cancel the dialog as usual.
        return false;
    }

    /**
     * True when the subclass handled the positive button; otherwise the activity and the target
     * fragment hear of it, and with no listener the dialog dismisses.
     */
    @Override
    public boolean interceptPositiveButton() {
        // The chain ends in onPositiveButtonClicked, which runs launchConfiguration and returns
        // false, so by default the click still goes on to the listeners.
        return onPositiveButtonClick();
    }

    public boolean onPositiveButtonClick() {
        return onPositiveClick();
    }

    public boolean onPositiveClick() {
        return onOkClick();
    }

    public boolean onOkClick() {
        return onPositiveClicked();
    }

    public boolean onPositiveClicked() {
        return onPositiveButtonClicked();
    }

    public boolean onPositiveButtonClicked() {
        launchConfiguration();
        // Returns false even after launchConfiguration has run, so the superclass still notifies
        // the listeners or dismisses the dialog.
        return false;
    }

    /**
     * The positive button's action, for a dialog that has one beside the listeners.
     */
    public void launchConfiguration() {
    }

    @Override
    public boolean interceptNegativeButton() {
        // Mirrors the positive chain: it ends in onNegativeButtonClicked, which runs
        // onCancelClicked and returns false.
        return onNegativeButtonClick();
    }

    public boolean onNegativeButtonClick() {
        return onNegativeClick();
    }

    public boolean onNegativeClick() {
        return onCancelClick();
    }

    public boolean onCancelClick() {
        return onNegativeClicked();
    }

    public boolean onNegativeClicked() {
        return onNegativeButtonClicked();
    }

    public boolean onNegativeButtonClicked() {
        onCancelClicked();
        // Returns false, so the superclass goes on to its usual handling of the negative button
        // after onCancelClicked.
        return false;
    }

    /**
     * The negative button's action, for a dialog that has one beside the listeners.
     */
    public void onCancelClicked() {
    }
}
