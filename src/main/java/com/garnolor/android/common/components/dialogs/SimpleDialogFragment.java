/*
 * A configurable dialog fragment built entirely from a bundle that AbstractBuilder writes.
 * onCreate reads the size and cancel flags. onCreateView inflates the layout, and setupViews fills
 * in the title, the message, clickable text spans and up to two buttons. onCreateDialog sizes the
 * window when the dialog is shown. Button and link clicks go first to an overridable intercept
 * hook, then to the host activity and the target fragment if they implement the listener
 * interfaces, and dismiss the dialog when neither does. Subclasses change the layout, the hooks,
 * or the builder's createFragment and createArguments.
 */
package com.garnolor.android.common.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnolor.android.common.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DialogFragmentRef;
import unnamed.HotelUtils;
import unnamed.LinkSpan;

public class SimpleDialogFragment extends DialogFragmentRef implements View.OnClickListener {
    public Button positiveButton;
    public Button negativeButton;
    /**
     * Fraction of the screen width used by the dialog. Values below 0.001, including the default
     * 0, fall back to the simple_dialog_weight dimension.
     */
    public float weight;
    public boolean fullScreen;
    public boolean fullWidth;
    public boolean wrapContent;
    /**
     * Set in setupViews. When true, onClick dismisses after the button's handler has run, whether
     * or not a listener handled the click.
     */
    public boolean dismissOnButtonPress;

    /**
     * Captured in onCreate. The weighted-width branch of the show listener needs it and throws if
     * it is still null.
     */
    public Context appContext;

    @Override
    public void onClick(View view) {
        // Views other than the two buttons reach neither handler but still trigger the optional
        // dismiss below.
        if (view.equals(positiveButton)) {
            handlePositiveButton();
        } else if (view.equals(negativeButton)) {
            handleNegativeButton();
        }

        if (dismissOnButtonPress) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            weight = arguments.getFloat("arg_weight");
            fullScreen = arguments.getBoolean("arg_is_full_screen");
            fullWidth = arguments.getBoolean("arg_is_full_width");
            wrapContent = arguments.getBoolean("arg_wrap_content");
            // Only arg_blocking turns cancelation off. No argument turns it back on.
            if (arguments.getBoolean("arg_blocking")) {
                setCancelable(false);
            }
        }
        // The full-screen flag picks a fixed style. Otherwise the activity theme's dialogStyle
        // attribute decides, and resolveDialogStyle dereferences the context, so this line expects
        // an attached activity.
        setStyle(2, fullScreen ? R.style.HRSDialogActivity : resolveDialogStyle(getActivity()));

        if (getActivity() != null) {
            appContext = getActivity().getApplicationContext();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface di) {
                // The window size is chosen when the dialog shows, with the first match winning.
                // Full screen fills both axes. Full width fills only the width, and only when
                // HotelUtils.isNotPhone returns false. Wrap content wraps both axes. Otherwise the
                // width is a weighted share of the screen.
                if (fullScreen) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (fullWidth && !HotelUtils.isNotPhone(appContext)) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (wrapContent) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    if (appContext != null) {
                        int screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
                        float dialogWidthWeight = weight;

                        // A weight below the threshold counts as unset, and the float stored in
                        // the dimension resource replaces it.
                        if (dialogWidthWeight < 0.001) {
                            TypedValue tv = new TypedValue();
                            appContext.getResources().
                                    getValue(R.dimen.simple_dialog_weight, tv, true);
                            dialogWidthWeight = tv.getFloat();
                        }

                        // The cast truncates toward zero, e.g. 1080 px times 0.75 gives 810 px.
                        int dialogWidth = (int) (screenWidth * dialogWidthWeight);

                        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        throw new IllegalStateException("Make sure onCreate() was called before starting this operation!");
                    }
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity currentActivity = getActivity();

        // Without an activity, this returns null before any inflation, so setupViews does not run.
        if (currentActivity == null) {
            return null;
        }

        LayoutInflater themedInflater = LayoutInflater.from(currentActivity);

        // Inflated with the activity's inflater, so views pick up the activity theme. getLayoutId
        // lets subclasses swap the layout, which should still supply the ids setupViews looks up.
        View root = themedInflater.inflate(getLayoutId(), container, false);
        setupViews(root, getArguments());

        // -1 is the builder's default and keeps the layout's own id. The fallback in the second
        // getInt never applies, because this branch is only reached when the key is present.
        if (getArguments().getInt("arg_root_view_id", -1) != -1) {
            root.setId(getArguments().getInt("arg_root_view_id", R.id.content_wrapper));
        }

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host activity and then the target fragment are notified, each only if it implements
        // DismissListener, so both can receive the call.
        FragmentActivity activity = getActivity();
        if (activity instanceof SimpleDialogFragment.DismissListener) {
            ((SimpleDialogFragment.DismissListener) activity).onDismissed(this);
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SimpleDialogFragment.DismissListener) {
            ((SimpleDialogFragment.DismissListener) targetFragment).onDismissed(this);
        }
    }

    public void setupViews(View root, Bundle arguments) {
        // Null arguments leave the layout as inflated and dismissOnButtonPress unchanged. Only
        // non-empty texts are shown; views for empty ones keep their layout visibility.
        if (arguments != null) {
            String titleText = arguments.getString("arg_title");
            if (!TextUtils.isEmpty(titleText)) {
                TextView titleView = (TextView) root.findViewById(R.id.title);
                titleView.setText(titleText);
                titleView.setVisibility(View.VISIBLE);
            }

            TextView messageView = (TextView) root.findViewById(R.id.message);
            CharSequence messageText = arguments.getCharSequence("arg_message");

            if (!TextUtils.isEmpty(messageText)) {
                messageView.setText(messageText);
                messageView.setVisibility(View.VISIBLE);
            }

            int messageTextStringId = arguments.getInt("arg_message_resource_id");

            // 0 means no resource. When both are given, this text replaces arg_message because it
            // is set second.
            if (messageTextStringId != 0) {
                messageView.setText(messageTextStringId);
                messageView.setVisibility(View.VISIBLE);
            }

            applyClickifyText(messageView, arguments.getStringArrayList("arg_clickify_text"));

            LinearLayout buttonBar = (LinearLayout) root.findViewById(R.id.button_bar);
            String negativeButtonText = arguments.getString("arg_neg_button_text");

            if (!TextUtils.isEmpty(negativeButtonText)) {
                // A null listener makes addButton wire the button to onClick. The negative button
                // is added first, so the positive one ends up last in the bar.
                negativeButton = addButton(buttonBar, negativeButtonText, null);
                negativeButton.setId(R.id.dialog_button_negative);
            }

            String positiveButtonText = arguments.getString("arg_pos_button_text");

            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveButton = addButton(buttonBar, positiveButtonText, null);
                positiveButton.setId(R.id.dialog_button_positive);
            }

            // compensate the last button's right padding in the button bar
            if (buttonBar != null) {
                // E.g. with a bar right padding of 16 px and a button padding of 8 px, the bar
                // keeps 8, and the button's own 8 restores the 16. With no children,
                // getChildAt(-1) returns null and nothing changes.
                View lastAddButton = buttonBar.getChildAt(buttonBar.getChildCount() - 1);

                if (lastAddButton != null) {
                    int paddingRight = buttonBar.getPaddingRight() - lastAddButton.getPaddingRight();
                    buttonBar.setPadding(buttonBar.getPaddingLeft(), buttonBar.getPaddingTop(), paddingRight, buttonBar.getPaddingBottom());
                }
            }

            boolean multiLineTitle = arguments.getBoolean("arg_multiline_title", false);

            if (multiLineTitle) {
                TextView titleView = (TextView) root.findViewById(R.id.title);
                titleView.setSingleLine(false);
            }

            dismissOnButtonPress = arguments.getBoolean("arg_dismiss_on_button_press", false);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss in this class goes through dismissAllowingStateLoss, so it does not throw
        // after the activity state is saved.
        dismissAllowingStateLoss();
    }

    public void setPositiveButtonEnabled(boolean enabled) {
        // Null until setupViews adds a positive button, so calls made earlier, or for a dialog
        // without positive text, do nothing.
        if (positiveButton != null) {
            positiveButton.setEnabled(enabled);
        }
    }

    public final void applyClickifyText(TextView textView, List<String> elements) {
        if (elements != null) {
            for (final String element : elements) {
                if (!TextUtils.isEmpty(element)) {
                    // Each non-empty entry goes to LinkSpan.addLink with a callback that reports
                    // that exact string to notifyTextClicked.
                    LinkSpan.addLink(textView, element, () -> notifyTextClicked(element));
                }
            }
        }
    }

    public void notifyTextClicked(String clickedString) {
        // Same dispatch as the button handlers: the hook first, then the activity and the target
        // fragment, then a dismiss when nobody listened.
        if (interceptTextClick(clickedString)) {
            return;
        }

        boolean handled = false;
        FragmentActivity activity = getActivity();
        if (activity instanceof SimpleDialogFragment.TextClickListener) {
            ((SimpleDialogFragment.TextClickListener) activity).onTextClicked(this, clickedString);
            handled = true;
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SimpleDialogFragment.TextClickListener) {
            ((SimpleDialogFragment.TextClickListener) targetFragment).onTextClicked(this, clickedString);
            handled = true;
        }
        if (!handled) {
            dismiss();
        }
    }

    public boolean interceptTextClick(String clickedString) {
        return false;
    }

    public int getLayoutId() {
        return R.layout.dialog_simple;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public Button addButton(LinearLayout buttonBar, CharSequence text, View.OnClickListener clickListener) {
        // Created with the activity so the dialogButtonStyle theme attribute applies. The text is
        // upper-cased in the default locale, e.g. "ok" becomes "OK".
        Button button = new Button(getActivity(), null, R.attr.dialogButtonStyle);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(layoutParams);
        button.setGravity(Gravity.CENTER);

        if (clickListener == null) {
            button.setOnClickListener(this);
        } else {
            button.setOnClickListener(clickListener);
        }

        button.setSingleLine();
        button.setText(text.toString().toUpperCase(Locale.getDefault()));

        buttonBar.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The bar becomes visible as soon as one button is added, so a layout can keep it hidden
        // for dialogs without buttons.
        buttonBar.setVisibility(View.VISIBLE);

        return button;
    }

    public boolean interceptNegativeButton() {
        return false;
    }

    public void handleNegativeButton() {
        // Returning true here skips both listeners and the fallback dismiss, so the override must
        // close the dialog itself if it should close.
        if (interceptNegativeButton()) {
            return;
        }

        boolean handled = false;
        FragmentActivity activity = getActivity();
        if (activity instanceof SimpleDialogFragment.ButtonClickListener) {
            ((SimpleDialogFragment.ButtonClickListener) activity).onNegativeButtonClick(this);
            handled = true;
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SimpleDialogFragment.ButtonClickListener) {
            ((SimpleDialogFragment.ButtonClickListener) targetFragment).onNegativeButtonClick(this);
            handled = true;
        }
        if (!handled) {
            dismiss();
        }
    }

    public boolean interceptPositiveButton() {
        return false;
    }

    public void handlePositiveButton() {
        // Returning true here skips both listeners and the fallback dismiss, so the override must
        // close the dialog itself if it should close.
        if (interceptPositiveButton()) {
            return;
        }

        boolean handled = false;
        FragmentActivity activity = getActivity();
        if (activity instanceof SimpleDialogFragment.ButtonClickListener) {
            ((SimpleDialogFragment.ButtonClickListener) activity).onPositiveButtonClick(this);
            handled = true;
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SimpleDialogFragment.ButtonClickListener) {
            ((SimpleDialogFragment.ButtonClickListener) targetFragment).onPositiveButtonClick(this);
            handled = true;
        }
        if (!handled) {
            dismiss();
        }
    }

    /**
     * If the theme lacks the attribute, resolveAttribute leaves the TypedValue untouched and 0 is
     * returned.
     */
    public static int resolveDialogStyle(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogStyle, tv, true);
        return tv.resourceId;
    }

    /**
     * K is the concrete builder type, so chained setters return the subclass and its own setters
     * stay callable, e.g. new
     * SimpleCheckboxDialogFragment.Builder().setTitle(t).setCheckboxText(c). Each field becomes a
     * bundle entry whose key onCreate, setupViews or subclasses read back.
     */
    public static abstract class AbstractBuilder<T extends SimpleDialogFragment, K extends AbstractBuilder<T, K>>
            implements Serializable {
        public String title;
        public CharSequence message;
        public String positiveButtonText;
        public String negativeButtonText;
        public boolean isFullScreen;
        public float weight;
        public ArrayList<String> clickifyText = new ArrayList<>();
        public boolean multilineTitle;
        public boolean wrapContent;
        public int messageResourceId;
        /**
         * -1 tells onCreateView to keep the inflated root's own id.
         */
        public int rootViewId = -1;
        public boolean dismissOnButtonPress;
        public boolean blocking;

        public K setTitle(String title) {
            this.title = title;
            return castToBuilder();
        }

        public K setMessage(CharSequence message) {
            this.message = message;
            return castToBuilder();
        }

        public K setMessageResourceId(int messageResourceId) {
            this.messageResourceId = messageResourceId;
            return castToBuilder();
        }

        public K setMessage(int messageResourceId) {
            return setMessageResourceId(messageResourceId);
        }

        public K setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return castToBuilder();
        }

        public K setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return castToBuilder();
        }

        public K setPositiveButton(String positiveButtonText) {
            return setPositiveButtonText(positiveButtonText);
        }

        public K setNegativeButton(String negativeButtonText) {
            return setNegativeButtonText(negativeButtonText);
        }

        public K setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return castToBuilder();
        }

        public K setFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            return castToBuilder();
        }

        public K setMultilineTitle(boolean multilineTitle) {
            this.multilineTitle = multilineTitle;
            return castToBuilder();
        }

        public K addClickifyText(String clickifyText) {
            // Each call appends, so repeated calls add several links. Null or empty entries are
            // skipped later in applyClickifyText.
            this.clickifyText.add(clickifyText);
            return castToBuilder();
        }

        public K enableWrapContent() {
            this.wrapContent = true;
            return castToBuilder();
        }

        public K enableDismissOnButtonPress() {
            this.dismissOnButtonPress = true;
            return castToBuilder();
        }

        /**
         * A blocking dialog can't be cancelled: only its buttons close it.
         */
        public K setBlocking() {
            this.blocking = true;
            return castToBuilder();
        }

        /**
         * A dialog is cancelable unless its fragment is told otherwise; this keeps it so.
         */
        public K cancelable() {
            return castToBuilder();
        }

        @SuppressWarnings("unchecked")
        private K castToBuilder() {
            return (K) this;
        }

        public abstract T createFragment();

        public Bundle createArguments() {
            // Subclass overrides call this first and then add their own keys, as the checkbox and
            // edit builders do.
            Bundle arguments = new Bundle();
            arguments.putString("arg_title", title);
            arguments.putCharSequence("arg_message", message);
            arguments.putStringArrayList("arg_clickify_text", clickifyText);
            arguments.putInt("arg_message_resource_id", messageResourceId);
            arguments.putString("arg_pos_button_text", positiveButtonText);
            arguments.putString("arg_neg_button_text", negativeButtonText);
            arguments.putFloat("arg_weight", weight);
            arguments.putBoolean("arg_is_full_screen", isFullScreen);
            arguments.putBoolean("arg_wrap_content", wrapContent);
            arguments.putBoolean("arg_multiline_title", multilineTitle);
            arguments.putBoolean("arg_dismiss_on_button_press", dismissOnButtonPress);
            arguments.putInt("arg_root_view_id", rootViewId);
            arguments.putBoolean("arg_blocking", blocking);
            return arguments;
        }

        public T build() {
            // The bundle is built at this moment, so setters called after build do not affect the
            // returned fragment.
            T fragment = createFragment();
            fragment.setArguments(createArguments());
            return fragment;
        }
    }

    public static class Builder extends AbstractBuilder<SimpleDialogFragment, Builder> {
        @Override
        public SimpleDialogFragment createFragment() {
            return new SimpleDialogFragment();
        }
    }

    public interface DismissListener {
        /** This method is always called when dialogs is dismissed */
        void onDismissed(SimpleDialogFragment dialogFragment);
    }

    /**
     * Every implementer found, activity or target fragment, is called, and finding one stops the
     * fallback dismiss.
     */
    public interface ButtonClickListener {
        void onPositiveButtonClick(SimpleDialogFragment dialogFragment);
        void onNegativeButtonClick(SimpleDialogFragment dialogFragment);
    }

    public interface TextClickListener {
        void onTextClicked(SimpleDialogFragment dialogFragment, String clickedText);
    }
}
