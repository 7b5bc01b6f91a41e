/*
 * Uses the decor view's overlay to draw a hand-laid-out TextView copy that can cross view bounds.
 * All positions are window coordinates made relative to the decor view. The real title is hidden
 * and given the text at once, and is shown again when the copy has arrived.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Moves a picked place's name from the location selection to the screen's title: a copy of the
 * name flies over the window from its place in the selection to the title, while the selection
 * fades out.
 */
public final class LocationTitleAnimator {
    public static final long DURATION_MILLIS = 300L;

    private LocationTitleAnimator() {
    }

    public static void animate(ViewGroup decorView, View titleView, TextView sourceView, ViewGroup selectionLayout) {
        // If any of these three views is null, nothing is animated and the title keeps its text;
        // the selection layout is optional.
        if (decorView == null || titleView == null || sourceView == null) {
            return;
        }
        int[] decor = new int[2];
        int[] from = new int[2];
        int[] to = new int[2];
        decorView.getLocationInWindow(decor);
        sourceView.getLocationInWindow(from);
        titleView.getLocationInWindow(to);
        TextView flying = new TextView(decorView.getContext());
        flying.setText(sourceView.getText());
        flying.setTextColor(sourceView.getCurrentTextColor());
        flying.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sourceView.getTextSize());
        // A child of an overlay gets no layout pass, so the copy is measured and laid out by hand
        // at its natural size.
        flying.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        flying.layout(0, 0, flying.getMeasuredWidth(), flying.getMeasuredHeight());
        // Example: a decor at (0, 72) and a source at (40, 300) place the copy at translation (40,
        // 228) from the overlay's origin.
        flying.setTranslationX(from[0] - decor[0]);
        flying.setTranslationY(from[1] - decor[1]);
        decorView.getOverlay().add(flying);
        // Hidden at once so the new text does not show before the copy lands.
        titleView.setAlpha(0f);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(sourceView.getText());
        }
        if (selectionLayout != null) {
            selectionLayout.animate().alpha(0f).setDuration(DURATION_MILLIS).start();
        }
        flying.animate().translationX(to[0] - decor[0]).translationY(to[1] - decor[1]).setDuration(DURATION_MILLIS)
                .withEndAction(() -> {
                    // At the end the copy leaves the overlay and the title becomes visible again.
                    decorView.getOverlay().remove(flying);
                    titleView.setAlpha(1f);
                }).start();
    }
}
