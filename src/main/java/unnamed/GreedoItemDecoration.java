/*
 * Adds gaps between items that GreedoLayoutManager arranges in rows, and paints a black band
 * across the bottom of the RecyclerView. getItemOffsets looks up each item's row in the manager's
 * RowInfo. An item gets spacing on its left and top unless it starts a row or sits in the first
 * row. onDrawOver runs after the children are drawn and never paints above the lowest visible
 * item.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.hoteldetail.media.greedolayout.GreedoLayoutManager;

public class GreedoItemDecoration extends RecyclerView.ItemDecoration {

  public final int spacing;
  public final int dividerHeight;

  public final Rect bounds = new Rect();
  public final Paint paint = new Paint();


  public GreedoItemDecoration(int spacing, int dividerHeight) {
    this.spacing = spacing;
    this.dividerHeight = dividerHeight;

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.BLACK);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final int position = parent.getChildAdapterPosition(view);
    final int itemCount = parent.getAdapter().getItemCount();

    final GreedoLayoutManager layoutManager = (GreedoLayoutManager) parent.getLayoutManager();
    final RowInfo layoutInfo = layoutManager.getLayoutInfo();
    // Rows are worked out for every item first, so the row lookups below can answer for any
    // position. An empty adapter passes -1.
    layoutInfo.computeUpTo(itemCount - 1);

    // No spacing at the left edge of a row or above the first row
    outRect.left = outRect.top = spacing;
    if (isLeftmostInRow(layoutInfo, position)) {
      outRect.left = 0;
    }
    if (isTopRow(layoutInfo, position)) {
      outRect.top = 0;
    }
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int nbVisibleItems = parent.getChildCount();

    // Find the bottom edge of the lowest visible item
    int lowestVisibleItemPosition = 0;
    for (int i = 0; i < nbVisibleItems; i++) {
      final View v = parent.getChildAt(i);
      if (v.getBottom() > lowestVisibleItemPosition) {
        lowestVisibleItemPosition = v.getBottom();
      }
    }

    // Fill at most dividerHeight of the space below the lowest item
    bounds.left = 0;
    bounds.top = 0;
    bounds.right = parent.getWidth();
    bounds.top = lowestVisibleItemPosition;
    bounds.bottom = parent.getHeight();
    // Example: height 1000, dividerHeight 40 and lowest bottom 900 give top = max(960, 900) = 960,
    // a 40-pixel band. With the lowest bottom at 980, only 20 pixels are filled.
    bounds.top = Math.max(bounds.bottom - dividerHeight, lowestVisibleItemPosition);
    c.drawRect(bounds, paint);
  }

  public final boolean isTopRow(RowInfo info, int itemPos) {
    return getRowIndex(info, itemPos) == 0;
  }

  public final int getRowIndex(RowInfo layoutInfo, int itemPosition) {
    return layoutInfo.getRowForItem(itemPosition);
  }

  public final boolean isLeftmostInRow(RowInfo info, int itemPos) {
    if (itemPos == 0) {
      return true;
    } else if (itemPos > 1) {
      // Example: with rows {0, 1, 2} and {3, 4}, item 3 is in row 1 and item 2 is in row 0, so
      // item 3 is leftmost.
      return getRowIndex(info, itemPos - 1) != getRowIndex(info, itemPos);
    } else {
      return false;
    }
  }
}
