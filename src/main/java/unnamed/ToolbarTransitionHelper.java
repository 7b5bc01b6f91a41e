/*
 * Finds a Toolbar's title TextView and animates moving an outside TextView into the toolbar in its
 * place. findTitleTextView scans the toolbar's children for the first TextView; animateTitleSwap
 * starts a delayed transition on the given root, then removes the old title, moves the new view in
 * and recolours it, so the framework animates between the two layouts.
 */
package unnamed;

import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.common.R;

public final class ToolbarTransitionHelper {
    public static View getTitleView(Toolbar toolbar) {
        return findTitleTextView(toolbar);
    }

    public static View findTitleTextView(Toolbar toolbar) {
        CharSequence title = toolbar.getTitle();
        // A placeholder title makes sure the toolbar holds its title view while searching
        toolbar.setTitle(" ");
        // Returns the first TextView child, or null if there is none; the original title is
        // restored either way.
        TextView textView = null;
        int i = 0;
        while (true) {
            if (i >= toolbar.getChildCount()) {
                break;
            }
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                textView = (TextView) child;
                break;
            }
            i++;
        }
        toolbar.setTitle(title);
        return textView;
    }

    public static void animateTitleSwap(ViewGroup viewGroup, Toolbar toolbar, TextView textView, ViewGroup viewGroup2) {
        // This id lets the colour transition below target only this view.
        textView.setId(R.id.transition_intermediate_id);
        TransitionSet transitionSet = new TransitionSet();
        ChangeTransform changeTransform = new ChangeTransform();
        changeTransform.setReparent(true);
        changeTransform.setReparentWithOverlay(true);
        transitionSet.addTransition(changeTransform);
        transitionSet.addTransition(new ChangeClipBounds());
        transitionSet.addTransition(new ChangeBounds());
        Transition transition = new ColorTransition(ColorResolver.resolve(viewGroup.getContext(), R.color.jolo_darkgrey), 150);
        transition.addTarget(R.id.transition_intermediate_id);
        transitionSet.addTransition(transition);
        transitionSet.addListener(new ToolbarTransitionListener(toolbar));
        // Must run before the view changes below, since it records the start state the transition
        // animates from.
        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
        TextView textView2 = (TextView) findTitleTextView(toolbar);
        toolbar.removeView(textView2);
        viewGroup2.removeView(textView);
        textView2.setId(textView.getId());
        textView.setTextColor(textView2.getTextColors().getDefaultColor());
        // Index 0 places the view ahead of the other children, so later findTitleTextView calls
        // return it first.
        toolbar.addView(textView, 0);
    }
}
