// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX recyclerview): lays a recycler view's items out in a vertical list, in rows, and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** Position of the first item shown and the offset of its top from the top padding. */
    public int anchorPosition;
    public int anchorOffset;

    public LinearLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(-1, -2);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /** The first position of the row that holds this position. */
    public int rowStart(int position) {
        return position;
    }

    /**
     * Adds the views of the row starting at this position with its top at top, at this child index
     * (-1: after the others); returns the row's height.
     */
    public int addRow(RecyclerView.Recycler recycler, int start, int top, int index) {
        View child = recycler.getViewForPosition(start);
        addView(child, index);
        measureChildWithMargins(child, 0, 0);
        int height = getDecoratedMeasuredHeight(child);
        layoutDecoratedWithMargins(child, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(child), top + height);
        return height;
    }

    /** Number of items in the row starting at this position. */
    public int rowLength(int start) {
        return 1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            anchorPosition = 0;
            anchorOffset = 0;
            return;
        }
        anchorPosition = rowStart(Math.min(Math.max(anchorPosition, 0), count - 1));
        int top = getPaddingTop() + anchorOffset;
        int position = anchorPosition;
        while (position < count && top < getHeight() - getPaddingBottom()) {
            top += addRow(recycler, position, top, -1);
            position += rowLength(position);
        }
        // Keeps the list end at the bottom when the items after the anchor leave room below.
        if (top < getHeight() - getPaddingBottom() && (anchorPosition > 0 || anchorOffset < 0)) {
            scrollVerticallyBy(top - (getHeight() - getPaddingBottom()), recycler, state);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Long scrolls go in steps of one view height, so views that leave are reused on the way.
        int step = Math.max(1, getHeight());
        int moved = 0;
        while (dy != 0) {
            int part = Math.max(-step, Math.min(step, dy));
            int done = scrollStep(part, recycler, state);
            moved += done;
            if (done != part) {
                break;
            }
            dy -= part;
        }
        return moved;
    }

    public final int scrollStep(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int count = state.getItemCount();
        int bottomLimit = getHeight() - getPaddingBottom();
        int moved;
        if (dy > 0) {
            View last = getChildAt(getChildCount() - 1);
            int lastPosition = RecyclerView.holderOf(last).position;
            int nextStart = lastPosition + 1;
            int bottom = getDecoratedBottom(last);
            while (bottom - dy < bottomLimit && nextStart < count) {
                bottom += addRow(recycler, nextStart, bottom, -1);
                nextStart += rowLength(nextStart);
            }
            moved = nextStart >= count ? Math.min(dy, Math.max(0, bottom - bottomLimit)) : dy;
        } else {
            View first = getChildAt(0);
            int firstPosition = rowStart(RecyclerView.holderOf(first).position);
            int top = getDecoratedTop(first);
            while (top - dy > getPaddingTop() && firstPosition > 0) {
                int start = rowStart(firstPosition - 1);
                int height = addRowAbove(recycler, start, top);
                top -= height;
                firstPosition = start;
            }
            moved = firstPosition == 0 ? Math.max(dy, Math.min(0, top - getPaddingTop())) : dy;
        }
        offsetChildrenVertical(-moved);
        // Views that left the list go back to the recycler.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedBottom(child) <= getPaddingTop() || getDecoratedTop(child) >= bottomLimit) {
                recycler.recycleView(child);
            }
        }
        if (getChildCount() > 0) {
            anchorPosition = rowStart(RecyclerView.holderOf(getChildAt(0)).position);
            anchorOffset = getDecoratedTop(getChildAt(0)) - getPaddingTop();
        }
        return moved;
    }

    /** Adds the row starting at this position so that its bottom is at bottom; returns its height. */
    public int addRowAbove(RecyclerView.Recycler recycler, int start, int bottom) {
        int before = getChildCount();
        int height = addRow(recycler, start, bottom, 0);
        // The row was placed below bottom: move its views up by its height.
        int added = getChildCount() - before;
        for (int i = 0; i < added; i++) {
            getChildAt(i).offsetTopAndBottom(-height);
        }
        return height;
    }

    @Override
    public void scrollToPosition(int position) {
        anchorPosition = position;
        anchorOffset = 0;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putInt("anchorPosition", anchorPosition);
        bundle.putInt("anchorOffset", anchorOffset);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            anchorPosition = ((Bundle) state).getInt("anchorPosition");
            anchorOffset = ((Bundle) state).getInt("anchorOffset");
            requestLayout();
        }
    }
}
