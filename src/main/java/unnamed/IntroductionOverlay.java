/*
 * Builds the overlay in code and adds it on top of the activity's decor view. It is a full-screen
 * frame in the background colour, with an oval ring over the target rectangle and a column of
 * texts above or below it. The two short overloads fill in the colours from saved preferences or
 * the target from a view, and both end in the full overload. A click on the frame removes it and
 * then runs the optional callback.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The feature introduction overlay: it covers the screen in its background colour, rings the
 * introduced view and explains it with a title, a description and a button text. A tap anywhere
 * closes it.
 */
public final class IntroductionOverlay {

    /**
     * With the colours that the developer options saved.
     */
    public static void show(Activity activity, Rect target, String title, String description, String buttonText) {
        IntroductionColorSetting colors = new IntroductionColorProvider(new PreferencesHelper(activity.getApplicationContext()),
                activity.getApplicationContext()).load();
        show(activity, target, title, description, buttonText, colors.getPrimaryTextColor(), colors.getSecondaryTextColor(),
                colors.getBackgroundColor(), null);
    }

    /**
     * A preview of the colours, anchored at the view and titled with the screen's title.
     */
    public static void show(Activity activity, View anchor, int primaryTextColor, int secondaryTextColor, int backgroundColor,
                            Runnable onDismiss) {
        Rect target = new Rect();
        // The view's visible rectangle in root-view coordinates becomes the ring's place; the
        // description and button text are null, so addText shows only the title.
        anchor.getGlobalVisibleRect(target);
        show(activity, target, String.valueOf(activity.getTitle()), null, null, primaryTextColor, secondaryTextColor,
                backgroundColor, onDismiss);
    }

    public static void show(Activity activity, Rect target, String title, String description, String buttonText,
                            int primaryTextColor, int secondaryTextColor, int backgroundColor, final Runnable onDismiss) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(backgroundColor);

        View ring = new View(activity);
        GradientDrawable ringShape = new GradientDrawable();
        ringShape.setShape(GradientDrawable.OVAL);
        // The stroke is a fortieth of the target width but at least 2 px: a 200 px target gets 5
        // px, and a 60 px one gets 2.
        ringShape.setStroke(Math.max(2, target.width() / 40), primaryTextColor);
        ring.setBackground(ringShape);
        FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams(target.width(), target.height());
        ringParams.leftMargin = target.left;
        ringParams.topMargin = target.top;
        overlay.addView(ring, ringParams);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        addText(texts, title, primaryTextColor, 22);
        addText(texts, description, secondaryTextColor, 16);
        addText(texts, buttonText, primaryTextColor, 16);
        // The texts go below a view in the upper half of the screen and above one in the lower half.
        boolean below = target.centerY() < root.getHeight() / 2;
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, below ? Gravity.TOP : Gravity.BOTTOM);
        // With a root 2000 px high, a target centred at y 500 puts the texts below target.bottom;
        // a target with top 1500 gets bottomMargin 2000 - 1500 = 500, ending the texts just above
        // it.
        if (below) {
            textParams.topMargin = target.bottom;
        } else {
            // max(0, …) keeps the margin from going negative when the target's top lies past the
            // root's height, for example while the root's height is still 0.
            textParams.bottomMargin = Math.max(0, root.getHeight() - target.top);
        }
        overlay.addView(texts, textParams);

        // The clickable frame takes every tap, so nothing under it gets clicks until it is
        // removed; the frame is detached before onDismiss runs.
        overlay.setOnClickListener(v -> {
            root.removeView(overlay);
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void addText(LinearLayout parent, String text, int color, int sizeSp) {
        // Null or empty text adds no view, so the column holds only the texts given; setTextSize
        // reads the size in sp.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        parent.addView(view);
    }
}
