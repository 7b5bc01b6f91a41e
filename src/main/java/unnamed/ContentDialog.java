/*
 * Builds a dialog layout in code: a vertical LinearLayout with an optional title, a content frame
 * and an end-aligned cancel button. setupDialog builds it once, and every public setter calls it
 * first, so the setters work in any order and before show. Content goes into the frame instead of
 * replacing the window content, which keeps the title and button around it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a content view and a negative (cancel) button, which dismisses the dialog
 * unless another click listener is set on it. The layout is built on first use.
 */
public class ContentDialog extends Dialog {
    public LinearLayout root;
    public TextView titleView;
    public FrameLayout contentContainer;
    public Button negativeButton;

    public ContentDialog(Context context) {
        super(context);
    }

    public void setupDialog() {
        // root doubles as the flag that the views exist, so every later call returns at once.
        if (root != null) {
            return;
        }
        // Must come before super.setContentView below, because Android requires window features to
        // be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // For example, at density 2.0 this gives 32 px, and padding / 2 gives 16 px.
        int padding = dp(16);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setPadding(padding, padding, padding, padding / 2);
        // Hidden until setTitle gives it non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentContainer = new FrameLayout(context);
        root.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        negativeButton = new Button(context);
        negativeButton.setText(android.R.string.cancel);
        // This default listener dismisses the dialog; a caller may replace it through
        // getNegativeButton.
        negativeButton.setOnClickListener(new DismissClickListener(this));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        buttonParams.setMargins(padding, padding / 2, padding, padding / 2);
        root.addView(negativeButton, buttonParams);

        // Calls super directly, because this class's own setContentView would put root inside its
        // own content frame.
        super.setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        setupDialog();
        titleView.setText(title);
        // A null or empty title hides the view, so no blank space is left above the content.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    /**
     * Puts the view in the content area, replacing the former content.
     */
    @Override
    public void setContentView(View view) {
        setContent(view, false);
    }

    /**
     * With fillHeight the content takes all the height the dialog has, so a long list scrolls
     * inside it while the button stays visible.
     */
    public void setContent(View view, boolean fillHeight) {
        setupDialog();
        contentContainer.removeAllViews();
        contentContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The cast holds because setupDialog added the frame to root with LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        // Height 0 with weight 1 gives the frame all the space left after the title and button.
        // WRAP_CONTENT with weight 0 sizes it to its content.
        params.height = fillHeight ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.weight = fillHeight ? 1f : 0f;
        contentContainer.setLayoutParams(params);
    }

    public void setNegativeText(CharSequence text) {
        setupDialog();
        negativeButton.setText(text);
    }

    public void setCancelButtonText(CharSequence text) {
        setNegativeText(text);
    }

    public Button getNegativeButton() {
        // Building first ensures a caller never gets null, even before setContentView or show.
        setupDialog();
        return negativeButton;
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel; for example, 16 at density 1.5 gives 24.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
