package unnamed;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

/**
 * Stretches the view over the whole cell. The offset is always 0 and the size is always cellSize.
 */
public final class FillAlignment extends GridLayout.a {

	@Override
	public int a(final View child, final int cellSize) {
		return 0;
	}

	@Override 
	public int a( final View view, final int viewSize, final int mode ) {
		return Integer.MIN_VALUE;
	}

	@Override
	public int b(final View view, final int viewSize, final int cellSize) {
		return cellSize;
	}

	@Override
	public String b() {
		return "FILL";
	}
}
