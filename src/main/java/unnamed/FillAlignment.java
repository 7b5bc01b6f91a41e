/*
 * GridLayout alignment that gives every child the full cell size at offset zero and reports
 * Integer.MIN_VALUE, the value of GridLayout.UNDEFINED, as its alignment value.
 */
package unnamed;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

public final class FillAlignment extends GridLayout.Alignment {

	@Override
	public int getGravityOffset(final View child, final int cellSize) {
		return 0;
	}

	@Override 
	public int getAlignmentValue( final View view, final int viewSize, final int mode ) {
		return Integer.MIN_VALUE;
	}

	@Override
	public int getSizeInCell(final View view, final int viewSize, final int cellSize) {
		return cellSize;
	}

	@Override
	public String getDebugString() {
		return "FILL";
	}
}
