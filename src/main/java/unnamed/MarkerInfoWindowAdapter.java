/*
 * Info-window adapter that returns the same FrameLayout as the contents for every marker,
 * whichever marker is passed, and always returns null from getInfoWindow.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class MarkerInfoWindowAdapter implements MapDelegate.InfoWindowAdapter
{
	public final FrameLayout container;

	public MarkerInfoWindowAdapter(final FrameLayout frameLayout)
	{
		container = frameLayout;
	}

	@Override
	public View getInfoContents(MarkerWrapper marker)
	{
		return this.container;
	}

	@Override
	public View getInfoWindow(MarkerWrapper marker)
	{
		return null;
	}
}
