/*
 * Connects a FlyingView to the controller's visibility callbacks. A show call expands the view and
 * a hide call collapses it.
 */
package unnamed;

import com.garnolor.android.common.widget.FlyingView;

public class FlyingViewVisibilityAdapter implements FlyingViewController.VisibilityListener {

	public final FlyingView view;

	public FlyingViewVisibilityAdapter(FlyingView view) {
		this.view = view;
	}

	@Override
	public void show() {
		FlyingView.expand(view);
	}

	@Override
	public void hide() {
		FlyingView.collapse(view);
	}

}
