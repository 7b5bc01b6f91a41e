/*
 * A linear layout manager, vertical by default, tied to a full-screen cards layout; it reports no
 * vertical scrolling, so touch drags do not scroll the list.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnolor.android.common.widget.FullScreenCardsLayout;

public class FullScreenCardsLayoutManager extends LinearLayoutManager {
	public final FullScreenCardsLayout layout;

	public FullScreenCardsLayoutManager(FullScreenCardsLayout layout, Context context) {
		super(context);
		this.layout = layout;
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
