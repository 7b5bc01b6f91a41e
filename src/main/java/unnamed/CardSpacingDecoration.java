/*
 * RecyclerView asks for these offsets one child at a time, and they are worked out from the
 * child's adapter position and the list's inner width, so they change when either changes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cards of a vertical list: the first card gets the top space, every other card the
 * spacing above it and the last card the bottom space. Cards keep the horizontal margin to the
 * border, and on a list wider than the maximum card width the margins grow so that the cards stay
 * centred at that width.
 */
public class CardSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int top;
    public final int bottom;
    public final int horizontalMargin;
    public final int spacing;
    public final int maxCardWidth;

    public CardSpacingDecoration(int top, int bottom, int horizontalMargin, int spacing, int maxCardWidth) {
        this.top = top;
        this.bottom = bottom;
        this.horizontalMargin = horizontalMargin;
        this.spacing = spacing;
        this.maxCardWidth = maxCardWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition gives NO_POSITION (-1) for a view being removed. With no
        // adapter, itemCount - 1 is also -1, so such a view gets the bottom space.
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        int margin = horizontalMargin;
        final int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // A maximum of 0 or less, or a list not wider than it, keeps the plain margin.
        if (maxCardWidth > 0 && width > maxCardWidth) {
            // Example: inner width 1000, maximum 600 and margin 16 give max(16, 200) = 200 on each
            // side, leaving 600 for the card; the integer division drops an odd pixel.
            margin = Math.max(margin, (width - maxCardWidth) / 2);
        }
        outRect.left = margin;
        outRect.right = margin;
        // A single-item list gets both the top and the bottom space; only position 0 lacks the
        // spacing above it.
        outRect.top = position == 0 ? top : spacing;
        outRect.bottom = position == itemCount - 1 ? bottom : 0;
    }
}
