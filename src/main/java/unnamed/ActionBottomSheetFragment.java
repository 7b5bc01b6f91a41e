/*
 * Shows a bottom-sheet dialog whose title, message and up to two buttons come from the fragment's
 * argument Bundle. onCreateView inflates the layout, then bindViews fills it and creates the
 * buttons, and setupBehavior makes the sheet open expanded and keep its peek height in step with
 * the content. Clicks go through onClick to onPositiveClick or onNegativeClick, which notify the
 * hosting activity and the target fragment when they implement ButtonActionListener, and dismiss
 * when neither does. dismiss() routes through ConfigManager under the fragment's tag, which is
 * registered in onResume and unregistered in onPause.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garnolor.android.common.R;

import java.util.Locale;

public class ActionBottomSheetFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    public Button positiveButton;
    public Button negativeButton;

    /**
     * Read from arg_dismiss_on_button_press; when true, a click on either button dismisses the
     * sheet after the listeners have run.
     */
    public boolean dismissOnButtonPress;

    /**
     * Read from arg_dismiss_by_dragging; setupBehavior passes its negation to setSkipCollapsed.
     */
    public boolean dismissByDragging;

    /**
     * Assigned only in the dialog's show listener, so layout callbacks that run before the dialog
     * is shown find null and skip the peek-height update.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    public interface ButtonActionListener {
        void onPositive(ActionBottomSheetFragment actionBottomSheetFragment);

        void onNegative(ActionBottomSheetFragment actionBottomSheetFragment);
    }

    public interface DismissListener {
        void onDismissed(ActionBottomSheetFragment actionBottomSheetFragment);
    }

    // Removes the trailing padding of the last button from the bar's right padding
    public void adjustButtonBarPadding(LinearLayout linearLayout) {
        if (linearLayout != null) {
            View childAt = linearLayout.getChildAt(linearLayout.getChildCount() - 1);
            if (childAt != null) {
                linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), linearLayout.getPaddingRight() - childAt.getPaddingRight(), linearLayout.getPaddingBottom());
            }
        }
    }

    /**
     * Narrows the dialog window to a fraction of the screen width given by bottom_sheet_weight,
     * truncated to whole pixels, with -1 (MATCH_PARENT) as the height. For example, a 1080-pixel
     * screen with weight 0.8 gives 864 pixels. A weight of 1 or more, or a dialog with no window,
     * leaves the layout unchanged.
     */
    public final void updateWidth() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.bottom_sheet_weight, typedValue, true);
        float weight = typedValue.getFloat();
        if (weight < 1.0f && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) (((float) widthPixels) * weight), -1);
        }
    }

    /**
     * Calls the inherited dismiss directly and skips the override below; dismiss() passes this
     * method to ConfigManager as its action.
     */
    public final void dismissInternal() {
        super.dismiss();
    }

    public final void setupBehavior(final View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Posts the update so that it runs after the current layout pass, when getHeight
                // reports the view's new height.
                changedView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ActionBottomSheetFragment.this.bottomSheetBehavior != null) {
                            ActionBottomSheetFragment.this.bottomSheetBehavior.setPeekHeight(changedView.getHeight());
                        }
                    }
                });
            }
        });
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The behavior belongs to the parent that wraps the inflated view, so it can be
                // looked up only after the dialog is shown and the view is attached.
                ActionBottomSheetFragment.this.bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
                BottomSheetBehavior behavior = ActionBottomSheetFragment.this.bottomSheetBehavior;
                behavior.setHideable(true);
                behavior.setSkipCollapsed(!ActionBottomSheetFragment.this.dismissByDragging);
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                // expanded.
                behavior.setState(3);
            }
        });
    }

    /**
     * Subclasses can override this hook, or shouldBlockPositive below, to return true and suppress
     * the matching click handling; both return false here.
     */
    public boolean shouldBlockNegative() {
        return false;
    }

    public boolean shouldBlockPositive() {
        return false;
    }

    public Button createButton(LinearLayout linearLayout, CharSequence charSequence) {
        Button button = new Button(getActivity(), null, R.attr.dialogButtonStyle);
        button.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Gravity 17 is Gravity.CENTER.
        button.setGravity(17);
        button.setOnClickListener(this);
        button.setSingleLine();
        button.setText(charSequence.toString().toUpperCase(Locale.getDefault()));
        linearLayout.addView(button, new LinearLayout.LayoutParams(-2, -2));
        // The bar is made visible only when a button is added to it, so with no buttons it keeps
        // the visibility set in the layout.
        linearLayout.setVisibility(View.VISIBLE);
        return button;
    }

    /**
     * Does nothing when the Bundle is null, which leaves both buttons null and both flags false.
     * The title and message are shown only for non-empty values. The negative button is added
     * before the positive one, so it comes first in the bar.
     */
    public void bindViews(View view, Bundle bundle) {
        if (bundle != null) {
            String string = bundle.getString("arg_title");
            if (!TextUtils.isEmpty(string)) {
                TextView textView = (TextView) view.findViewById(R.id.title);
                textView.setText(string);
                textView.setVisibility(View.VISIBLE);
            }
            TextView textView2 = (TextView) view.findViewById(R.id.message);
            CharSequence charSequence = bundle.getCharSequence("arg_message");
            if (!TextUtils.isEmpty(charSequence)) {
                textView2.setText(charSequence);
                textView2.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.button_bar);
            String string2 = bundle.getString("arg_neg_button_text");
            if (!TextUtils.isEmpty(string2)) {
                this.negativeButton = createButton(linearLayout, string2);
                this.negativeButton.setId(R.id.dialog_button_negative);
            }
            String string3 = bundle.getString("arg_pos_button_text");
            if (!TextUtils.isEmpty(string3)) {
                this.positiveButton = createButton(linearLayout, string3);
                this.positiveButton.setId(R.id.dialog_button_positive);
            }
            // Runs after the buttons are added, so the last child is the final button. With no
            // children, getChildAt(-1) returns null and the padding stays as it is.
            adjustButtonBarPadding(linearLayout);
            this.dismissOnButtonPress = bundle.getBoolean("arg_dismiss_on_button_press", false);
            this.dismissByDragging = bundle.getBoolean("arg_dismiss_by_dragging", false);
        }
    }

    public int getLayoutResId() {
        return R.layout.bottom_sheet_default;
    }

    @Override
    public void dismiss() {
        // Instead of dismissing directly, this hands ConfigManager an action that calls
        // dismissInternal on the fragment, keyed by this fragment's tag and the name dismissSafe.
        ConfigManager.create(getContext(), "dismissSafe", ActionBottomSheetFragment.class, Void.class).withAction((fragment, unused) -> fragment.dismissInternal()).execute(null, getTag());
    }

    @Override
    public void onClick(View view) {
        if (view.equals(this.positiveButton)) {
            onPositiveClick();
        } else if (view.equals(this.negativeButton)) {
            onNegativeClick();
        }
        // Checked after either click handler has run, so when the flag is set the sheet is
        // dismissed even after a listener handled the click.
        if (this.dismissOnButtonPress) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(getLayoutResId(), viewGroup, false);
        // getArguments may return null, which bindViews treats as nothing to bind.
        bindViews(inflate, getArguments());
        setupBehavior(inflate);
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        FragmentActivity activity = getActivity();
        // The activity is notified first, then the target fragment, and each one is notified if it
        // implements DismissListener.
        if (activity instanceof DismissListener) {
            ((DismissListener) activity).onDismissed(this);
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof DismissListener) {
            ((DismissListener) targetFragment).onDismissed(this);
        }
    }

    /**
     * Unless blocked, the activity and then the target fragment each receive onNegative if they
     * implement ButtonActionListener. When neither does, the sheet dismisses itself.
     */
    public void onNegativeClick() {
        if (!shouldBlockNegative()) {
            FragmentActivity activity = getActivity();
            boolean handled = false;
            if (activity instanceof ButtonActionListener) {
                ((ButtonActionListener) activity).onNegative(this);
                handled = true;
            }
            Fragment targetFragment = getTargetFragment();
            if (targetFragment instanceof ButtonActionListener) {
                ((ButtonActionListener) targetFragment).onNegative(this);
                handled = true;
            }
            if (!handled) {
                dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so the fragment is registered under its tag only while
        // it is resumed.
        ConfigManager.unregister(getTag());
    }

    /**
     * Same routing as onNegativeClick, but calls onPositive and is gated by shouldBlockPositive.
     */
    public void onPositiveClick() {
        if (!shouldBlockPositive()) {
            FragmentActivity activity = getActivity();
            boolean handled = false;
            if (activity instanceof ButtonActionListener) {
                ((ButtonActionListener) activity).onPositive(this);
                handled = true;
            }
            Fragment targetFragment = getTargetFragment();
            if (targetFragment instanceof ButtonActionListener) {
                ((ButtonActionListener) targetFragment).onPositive(this);
                handled = true;
            }
            if (!handled) {
                dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfigManager.register(getTag(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // updateWidth reads the dialog's window, so it is skipped when the fragment has no dialog.
        if (getDialog() != null) {
            updateWidth();
        }
    }
}
