/*
 * Draws a copy of a view inside an ancestor FrameLayout while the original is hidden. addGhost
 * reuses the ghost already tagged on the view, or creates one and adds it to the nearest
 * FrameLayout, and counts each call. removeGhost decrements that count and detaches the ghost once
 * it reaches zero. Attaching tags the original view, measures the screen offset, registers a
 * pre-draw listener and hides the original; detaching removes the listener, shows the original and
 * clears the tag. onDraw applies the animation matrix plus the offset and draws the original view
 * onto this view's canvas.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.transition.R;

/**
 * Draws a ghosted copy of a view inside its nearest FrameLayout ancestor while the
 * original view is kept invisible.
 */
@SuppressLint("ViewConstructor")
public class GhostView extends View implements GhostViewHandle {

    public final View ghostedView;

    public ViewGroup ghostParent;
    public View ghostChild;
    public int offsetX;
    public int offsetY;

    /**
     * Number of addGhost calls not yet matched by removeGhost; the ghost leaves its parent once
     * this drops to zero or below.
     */
    public int refCount;

    public Matrix animationMatrix;

    public final Matrix drawMatrix = new Matrix();

    public final ViewTreeObserver.OnPreDrawListener preDrawListener =
            new GhostPreDrawListener(this);

    public GhostView(View view) {
        super(view.getContext());
        ghostedView = view;
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public static GhostViewHandle addGhost(View view, ViewGroup viewGroup) {
        GhostView ghostView = getGhost(view);
        if (ghostView == null) {
            FrameLayout decorOverlay = findFrameLayout(viewGroup);
            if (decorOverlay == null) {
                // With no FrameLayout ancestor no ghost is created, and the caller receives null.
                return null;
            }
            ghostView = new GhostView(view);
            decorOverlay.addView(ghostView);
        }
        // Incremented for a reused ghost as well, so each addGhost needs its own removeGhost.
        ghostView.refCount++;
        return ghostView;
    }

    public static void removeGhost(View view) {
        GhostView ghostView = getGhost(view);
        if (ghostView != null) {
            ghostView.refCount--;
            if (ghostView.refCount <= 0) {
                ViewParent parent = ghostView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) parent;
                    // Ends any pending view transition on the ghost before it is removed from the
                    // container.
                    container.endViewTransition(ghostView);
                    container.removeView(ghostView);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        setGhost(ghostedView, this);

        // Offset of the ghosted view from this view, ignoring the ghosted view's translation.
        int[] ghostLocation = new int[2];
        int[] referenceLocation = new int[2];
        getLocationOnScreen(ghostLocation);
        ghostedView.getLocationOnScreen(referenceLocation);
        // Subtracting the translation gives the untranslated position. For example, on-screen x
        // 150 with translationX 30 and the ghost at x 20 gives offsetX 120 - 20 = 100.
        referenceLocation[0] -= ghostedView.getTranslationX();
        referenceLocation[1] -= ghostedView.getTranslationY();
        offsetX = referenceLocation[0] - ghostLocation[0];
        offsetY = referenceLocation[1] - ghostLocation[1];

        ghostedView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        ghostedView.setVisibility(INVISIBLE);

    }

    @Override
    public void onDetachedFromWindow() {
        ghostedView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        ghostedView.setVisibility(VISIBLE);

        setGhost(ghostedView, null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Matrix.set(null) resets to identity, so with no animation matrix only the offset
        // translation is applied.
        drawMatrix.set(animationMatrix);
        drawMatrix.postTranslate(offsetX, offsetY);
        canvas.setMatrix(drawMatrix);
        ghostedView.draw(canvas);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the original opposite to the ghost: showing the ghost hides the original, and any
        // other visibility shows it.
        ghostedView.setVisibility(visibility == VISIBLE ? INVISIBLE : VISIBLE);
    }

    public static FrameLayout findFrameLayout(ViewGroup view) {
        // Find the nearest FrameLayout ancestor.
        ViewGroup current = view;
        // Starts at the given group itself, so a FrameLayout argument is returned unchanged.
        while (!(current instanceof FrameLayout)) {
            ViewParent parent = current.getParent();
            if (!(parent instanceof ViewGroup)) {
                return null;
            } else {
                current = (ViewGroup) parent;
            }
        }
        return (FrameLayout) current;
    }

    public static void setGhost(View view, GhostView ghostView) {
        view.setTag(R.id.ghost_view, ghostView);
    }

    public static GhostView getGhost(View view) {
        return (GhostView) view.getTag(R.id.ghost_view);
    }

    @Override
    public void reserveEndViewTransition(ViewGroup viewGroup, View view) {
        ghostParent = viewGroup;
        ghostChild = view;
    }

}
