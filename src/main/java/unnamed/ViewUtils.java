package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.garnolor.android.common.util.TouchScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds generic utils for makeing UI coding easier.
 * 
 *
 */
@SuppressLint("PrivateApi")
final public class ViewUtils {

	
	/**
	 * Holds the next id to hand out; it starts at 1, so 0 is never returned.
	 */
	public final static AtomicInteger nextViewId = new AtomicInteger( 1 );

	/**
	 * @return A new view-id, see {@link #generateViewId()}.
	 */
	public static int getNextViewId() {
		return generateViewId();
	}

	/**
	 * Generates a view-id similar to {@link View#generateViewId()}.
	 * 
	 * @return A new view-id in the range 1 to 0x00FFFFFF.
	 */
	static public int generateViewId() {
	
		// Compare-and-set retries until it succeeds, so concurrent callers never get the same id.
		for ( ; ; ) { // loop until the counter was updated
			final int result = nextViewId.get();
			// Keep IDs within 0x00FFFFFF and wrap around to 1.
			int newValue = result + 1;

			// At 0x00FFFFFF that value is returned and the counter goes back to 1, so ids are
			// reused after the wrap.
			if (newValue > 0x00FFFFFF) newValue = 1;

			if (nextViewId.compareAndSet(result, newValue)) {
				return result;
			}
		}
		
	}
	
	/**
	 * Sets the provided view to <b>INVISIBLE</b> or <b>VISIBLE</b>.
	 * 
	 * @param view -- the view to be modified.
	 * @param visible -- true, if the view should be VISIBLE.
	 */
	public static void setVisibleOrInvisible( View view, boolean visible ) {
		view.setVisibility( visible ? View.VISIBLE : View.INVISIBLE );
	}

	/**
	 * Sets the provided view to <b>INVISIBLE</b> or <b>VISIBLE</b>.
	 * If it is currently not visible ({@link View#GONE} or {@link View#INVISIBLE}), animate To VISIBLE.
	 * 
	 * @param view -- the view to be modified.
	 * @param visible -- true, if the view should be VISIBLE.
	 */
	public static void setVisibleOrInvisibleAnimated( View view, boolean visible ) {
		// The old visibility is read before it changes, so the fade runs only when going from
		// hidden to visible.
		int oldValue = view.getVisibility();
		view.setVisibility( visible ? View.VISIBLE : View.INVISIBLE );
		if ((oldValue==View.GONE || oldValue==View.INVISIBLE) && visible) {
			fadeIn( view );
		}
	}
	
	/**
	 * Attaches a proper TouchListener to the provided scroll view.
	 * 
	 * @param scrollView -- the scrollView to be modified.
	 */
	public static void setScrollTouchListener( TouchScrollView scrollView ) {
		if( scrollView != null ) {
			scrollView.setOnTouchListener( new ScrollTouchListener( scrollView ) );
		}
	}
		
	/**
	 * Perfoms fade in animation on view.
	 * Do not use if you want to perform fade out animation.
	 * 
	 * @param view View to perform fade-in animation on.
	 */
	public static void fadeIn(View view) {
		// Alpha is set to 0 first because the view is already VISIBLE; otherwise it would show at
		// full opacity before fading.
		view.setAlpha( 0.0f );

		// animate() starts on its own; the fade takes 350 ms.
		view.animate()
		.alpha( 1.0f )
		.setDuration( 350L )
		.setInterpolator( new AccelerateInterpolator() );
	}
	
	/**
	 * Follows the focused children to find the focused TextView.
	 * 
	 * @param viewGroup -- the root view
	 * @return the focused TextView, or null if there is none.
	 */
	public static View findFocusedTextView( ViewGroup viewGroup ) {
		View result = null;
		
		// Follows the focus chain down; the result is null when no descendant has focus or the
		// chain ends in a non-TextView.
		View focusedView = viewGroup.getFocusedChild();
		if( focusedView instanceof TextView ) {
			result = focusedView;
		} else if( focusedView instanceof ViewGroup ) {
			result = findFocusedTextView( (ViewGroup) focusedView );
		}
		
		return result;
	}
	
	public static boolean isFullyVisible( View view ) {
		boolean result = false;
		Rect rect = new Rect();
		// False when the view is fully clipped. Equal heights mean no vertical clipping; width is
		// not checked.
		if( view.getLocalVisibleRect( rect ) ) {
			if( rect.height() == view.getMeasuredHeight() ) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * True when some part of the view is on screen, unclipped.
	 */
	public static boolean isVisible( View view ) {
		return view.isShown() && view.getLocalVisibleRect( new Rect() );
	}

	/**
	 * A view takes part in a shared element transition when it is attached and carries a
	 * transition name (see setTransitionNameIfVisible).
	 */
	public static boolean isTransitionReady( View view ) {
		String transitionName = view.getTransitionName();
		return view.isAttachedToWindow() && transitionName != null && transitionName.length() > 0;
	}

	public static void stopNestedScroll( View view ) {
		view.stopNestedScroll();
	}

	/**
	 * Sets the provided view to <b>GONE</b> or <b>VISIBLE</b>.
	 * If it is currently not visible ({@link View#GONE} or {@link View#INVISIBLE}), animate To VISIBLE.
	 *
	 * @param view -- the view to be modified.
	 * @param visible -- true, if the view should be VISIBLE.
	 */
	public static void setVisibleOrGoneAnimated( View view, boolean visible ) {
		int oldValue = view.getVisibility();
		view.setVisibility( visible ? View.VISIBLE : View.GONE );
		if ((oldValue==View.GONE || oldValue==View.INVISIBLE) && visible) {
			ViewUtils.fadeIn(view);
		}
	}

	/**
	 * Tries to hide TextError bubble on target view.
	 * You should only capture RuntimeException, since we immediately log other exceptions as warning.
	 * 
	 * @param targetView View to hide error from.
	 */
	public static void hideTextError(View targetView) {
		if (targetView != null) {
			if (targetView instanceof TextView) {
				Field mEditorField;
				Object mEditor;
				try {
					// Reflection on a private TextView field; if the field or its hideError method
					// is missing, the catch below falls back to TextView.hideError.
					mEditorField = TextView.class.getDeclaredField("mEditor");
					mEditorField.setAccessible(true);
					mEditor = mEditorField.get(targetView);
					if (mEditor != null) {
						Method m = mEditor.getClass().getDeclaredMethod("hideError");
						m.setAccessible(true);
						m.invoke(mEditor);
					}
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					// Fall back to the hideError method of TextView itself.
					try {
						Method m = TextView.class.getDeclaredMethod("hideError");
						m.setAccessible(true);
						m.invoke(targetView);
					} catch (RuntimeException rex) {
						throw rex;
					} catch (Exception ex) {
						// If the fallback also fails, the problem is only logged.
						DebugLog.logWarning("ViewUtils", "Problem hiding error popup. " + ex);
					}
				}
			}
		}
	}
	
	/**
	 * Finds a view by ID or throws if it is missing.
	 * 
	 * @param viewId ID of the view to find.
	 * @return {@link View} found by ID 'viewId'.
	 */
	@SuppressWarnings( "unchecked" )
	public static <T extends View> T findViewOrThrow( View container, int viewId ) {
		if( container == null ) {
			throw new IllegalArgumentException( "Don't pass NULL here." );
		}

		// findViewById searches the container itself and all of its descendants.
		View v = container.findViewById( viewId );
		if( v != null ) {
			return (T) v;
		}

		// Debug builds resolve the resource name for the message; getResourceEntryName throws
		// NotFoundException itself if the id has no resource.
		if (AppFlags.DEBUG) {
			// If we have access to resource name we can call this extended
			// resolving.
			final String rname = container.getResources().getResourceEntryName(viewId);
			throw new Resources.NotFoundException(String.format(Locale.US, "View '%s' not found", rname));
		} else {
			throw new Resources.NotFoundException(String.format(Locale.US, "View %d not found", viewId));
		}
	}

	/**
	 * Sets the provided view to <b>GONE</b> or <b>VISIBLE</b>.
	 * 
	 * @param view -- the view to be modified.
	 * @param visible -- true, if the view should be VISIBLE.
	 */
	public static void setVisibleOrGone( View view, boolean visible ) {
		view.setVisibility( visible ? View.VISIBLE : View.GONE );
	}

    /**
     * Returns true only when the transition name was set; a missing parent or view gives false.
     */
    public static boolean setTransitionNameIfVisible(View parentView, int containerId, String transitionName, boolean enabled) {
        View transitionElement = parentView != null ? parentView.findViewById(containerId) : null;

        if (transitionElement != null) {
            if (enabled && isFullyVisible(transitionElement)) {
                transitionElement.setTransitionName(transitionName);
                return true;
            } else {
                // Clearing the name stops a hidden or partly visible view from taking part in the
                // transition.
                transitionElement.setTransitionName(null); // revert back
            }
        }
        return false;
    }
}
