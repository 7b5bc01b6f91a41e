/*
 * Lays out RecyclerView children in rows, using item sizes that RowInfo computes from the
 * adapter's aspect ratios and the row width. onLayoutChildren resets RowInfo and refills from the
 * current row. scrollVerticallyBy clamps each move and refills when a row leaves or the last row
 * stops reaching the bottom, and scrollToPosition picks the start row and requests a layout.
 * fillLayout places items left to right, moves to a new row when an item would pass the right
 * edge, reuses attached views and recycles the rest. currentRow, firstVisibleItem and
 * scrollRequested are shared by these methods, and when hasHeader is set, position 0 is a header
 * and adapter positions shift by one.
 */
package com.garnolor.android.hoteldetail.media.greedolayout;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import unnamed.DebugLog;
import unnamed.ItemSize;
import unnamed.RowInfo;

public class GreedoLayoutManager extends RecyclerView.LayoutManager {
    public static final String TAG = GreedoLayoutManager.class.getSimpleName();
    /**
     * Row shown at the top of the viewport; with a header, row 0 is the header alone.
     */
    public int currentRow;
    /**
     * Added to the first row's top in fillLayout and reset to 0 after each full layout.
     */
    public int extraSpacing = 0;
    /**
     * Layout position of the first attached child; fillLayout maps child i to position
     * firstVisibleItem + i.
     */
    public int firstVisibleItem;
    public boolean hasHeader;
    /**
     * Measured in fillLayout each time position 0 is laid out with a header.
     */
    public ItemSize headerItemSize;
    public final RowInfo layoutInfo;
    /**
     * Set by scrollToPosition so the next onLayoutChildren starts the chosen row at the top
     * instead of keeping the first child's offset.
     */
    public boolean scrollRequested;

    /**
     * Tells fillLayout which way a scroll moved: UP and DOWN shift the start offset by one item
     * height, and only DOWN extends the stop line by overScroll.
     */
    public enum Direction {
        NONE,
        UP,
        DOWN
    }

    public GreedoLayoutManager(RowInfo.AspectRatioProvider aspectRatioProvider) {
        this.layoutInfo = new RowInfo(aspectRatioProvider);
    }

    /**
     * Vertical space inside the top and bottom padding; callers use it as the viewport height.
     */
    public final int getAvailableWidth() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Horizontal space inside the left and right padding; RowInfo and fillLayout use it as the row
     * width.
     */
    public final int getAvailableHeight() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * When children may draw into the padding, the header size is added to the fill limit;
     * otherwise the offset is 0.
     */
    public final int getHeaderOffset() {
        return !getClipToPadding() ? this.layoutInfo.getHeaderSize() : 0;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // The attached views and cached row sizes belong to the old adapter's items, so both are
        // dropped.
        removeAllViews();
        this.layoutInfo.clear();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(-2, -2);
    }

    public RowInfo getLayoutInfo() {
        return this.layoutInfo;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void scrollToPosition(int position) {
        // Positions at or past the end are logged and ignored.
        if (position >= getItemCount()) {
            DebugLog.logWarning(TAG, String.format("Cannot scroll to %d, item count is %d", new Object[]{Integer.valueOf(position), Integer.valueOf(getItemCount())}));
            return;
        }
        this.scrollRequested = true;
        // With a header, position 0 is row 0 and position p goes one row after the RowInfo row of
        // adapter item p-1.
        int row = !this.hasHeader ? getLayoutInfo().getRowForItem(position) : position > 0 ? 1 + getLayoutInfo().getRowForItem(position - 1) : 0;
        this.currentRow = row;
        this.firstVisibleItem = getFirstRowPosition(this.currentRow);
        // If the rows from the target down cannot fill the view, the start row moves up one row at
        // a time until they do or row 0 is reached, so short lists show no gap at the bottom.
        if (!isViewportFilled()) {
            // Walk back row by row until the rows below fill the viewport
            while (row > 0 && !isViewportFilled()) {
                row--;
                this.currentRow = row;
                this.firstVisibleItem = getFirstRowPosition(this.currentRow);
            }
            // The row where the walk stopped becomes the current row.
            this.currentRow = row;
            this.firstVisibleItem = getFirstRowPosition(this.currentRow);
        }
        requestLayout();
    }

    /**
     * Adds the row heights from currentRow down, stopping at the last row or once the sum reaches
     * getHeight(), and returns whether the sum is at least that height.
     */
    public final boolean isViewportFilled() {
        boolean isViewportFilled = false;
        int rowsHeight = 0;
        int row = this.currentRow;
        do {
            rowsHeight += getRowItemCount(row);
            row++;
            if (getLayoutInfo().getRowStart(row) >= getItemCount()) {
                break;
            }
        } while (rowsHeight < getHeight());
        if (rowsHeight >= getHeight()) {
            isViewportFilled = true;
        }
        return isViewportFilled;
    }

    /**
     * Maps a row to its first layout position: row 0 is the header when there is one, and a later
     * row r is 1 + RowInfo's start of row r-1; e.g. with a header, row 2 gives 1 + rowStart(1).
     */
    public final int getFirstRowPosition(int row) {
        return (!this.hasHeader || row != 0) ? (this.hasHeader && row > 0) ? 1 + getLayoutInfo().getRowStart(row - 1) : getLayoutInfo().getRowStart(row) : 0;
    }

    /**
     * Returns the height of the row's first item, which serves as the row height.
     */
    public final int getRowItemCount(int row) {
        return getLayoutInfo().getItemSize(getLayoutInfo().getRowStart(row)).getHeight();
    }

    /**
     * Same mapping as getFirstRowPosition, but to the row's last position.
     */
    public final int getLastRowPosition(int row) {
        return (!this.hasHeader || row != 0) ? (this.hasHeader && row > 0) ? 1 + getLayoutInfo().getRowEnd(row - 1) : getLayoutInfo().getRowEnd(row) : 0;
    }

    public void setMaxRowHeight(int preferredHeight) {
        this.layoutInfo.setMaxRowHeight(preferredHeight);
    }

    /**
     * With a header, position 0 returns the measured header size and later positions are shifted
     * down by one into RowInfo.
     */
    public final ItemSize getItemSize(int position) {
        int adapterPosition;
        if (this.hasHeader && position == 0) {
            return this.headerItemSize;
        }
        if (this.hasHeader && position > 0) {
            adapterPosition = position - 1;
        } else {
            adapterPosition = position;
        }
        return this.layoutInfo.getItemSize(adapterPosition);
    }

    /**
     * Recomputes the row sizes for the current width, then refills from currentRow. The first
     * child's top is kept as the start offset so a relayout does not jump, except right after
     * scrollToPosition; with no children the layout starts at row 0.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // No items: all views are scrapped and nothing is laid out.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        this.layoutInfo.setAvailableWidth(getAvailableHeight());
        this.layoutInfo.clear();
        int suggestedOffset = 0;
        if (getChildCount() == 0) {
            this.firstVisibleItem = 0;
            this.currentRow = 0;
        } else {
            View firstView = getChildAt(0);
            if (this.scrollRequested) {
                this.scrollRequested = false;
            } else {
                suggestedOffset = getDecoratedTop(firstView);
            }
        }
        detachAndScrapAttachedViews(recycler);
        fillLayout(Direction.NONE, 0, suggestedOffset, recycler, state);
        this.extraSpacing = 0;
    }

    /**
     * dx is the vertical delta and is positive when scrolling down. maxScroll is the furthest the
     * content may move; dx is clamped to it, all children are shifted, and the consumed amount is
     * returned, e.g. a dx of 300 with a maxScroll of 120 returns 120.
     */
    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        int maxScroll;
        View firstView = getChildAt(0);
        View lastView = getChildAt(getChildCount() - 1);
        int maxScroll2 = getAvailableWidth();
        if (dx > 0) {
            boolean scrollReachedEnd;
            // All remaining items are already attached, so the scroll stops where the last view's
            // bottom meets the viewport bottom.
            if (this.firstVisibleItem + getChildCount() >= getItemCount()) {
                scrollReachedEnd = true;
            } else {
                scrollReachedEnd = false;
            }
            if (scrollReachedEnd) {
                maxScroll = Math.max(getDecoratedBottom(lastView) - getAvailableWidth(), 0);
            } else if (getDecoratedBottom(firstView) - dx <= 0) {
                this.currentRow++;
                maxScroll = fillLayout(Direction.DOWN, Math.abs(dx), 0, recycler, state);
            } else if (getDecoratedBottom(lastView) - dx < getAvailableWidth()) {
                maxScroll = fillLayout(Direction.DOWN, Math.abs(dx), 0, recycler, state);
            } else {
                maxScroll = maxScroll2;
            }
        } else if (this.currentRow == 0 && getDecoratedTop(firstView) - dx >= 0) {
            maxScroll = -getDecoratedTop(firstView);
        } else if (getDecoratedTop(firstView) - dx >= 0) {
            this.currentRow--;
            maxScroll = fillLayout(Direction.UP, Math.abs(dx), 0, recycler, state);
        } else if (getDecoratedTop(lastView) - dx > getAvailableWidth()) {
            maxScroll = fillLayout(Direction.UP, Math.abs(dx), 0, recycler, state);
        } else {
            maxScroll = maxScroll2;
        }
        if (Math.abs(dx) > maxScroll) {
            dx = ((int) Math.signum((float) dx)) * maxScroll;
        }
        offsetChildrenVertical(-dx);
        return dx;
    }

    /**
     * Starts at the first position of currentRow. Attached children are detached into a cache
     * keyed by position and reattached without rebinding when they stay in range. If that first
     * position differs from firstVisibleItem, the start top moves up by the height of the item
     * before firstVisibleItem or down by the height of firstVisibleItem. Returns the last child's
     * bottom, or 0 when nothing is attached.
     */
    @SuppressFBWarnings("SF_SWITCH_NO_DEFAULT")
    public final int fillLayout(Direction direction, int overScroll, int extraLayoutSpace, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemsInline = getFirstRowPosition(this.currentRow);
        SparseArray<View> displayedViewsCache = new SparseArray<>(getChildCount());
        int paddingLeft = getPaddingLeft();
        int topOffset = getPaddingTop() + extraLayoutSpace;
        if (getChildCount() != 0) {
            topOffset = getDecoratedTop(getChildAt(0));
            if (this.firstVisibleItem != itemsInline) {
                switch (direction) {
                    case UP:
                        topOffset -= getItemSize(this.firstVisibleItem - 1).getHeight();
                        break;
                    case DOWN:
                        topOffset += getItemSize(this.firstVisibleItem).getHeight();
                        break;
                    default:
                        break;
                }
            }
            for (int i = 0; i < getChildCount(); i++) {
                displayedViewsCache.put(this.firstVisibleItem + i, getChildAt(i));
            }
            for (int i = 0; i < displayedViewsCache.size(); i++) {
                detachView(displayedViewsCache.valueAt(i));
            }
        }
        this.firstVisibleItem = itemsInline;
        int rowTop = topOffset + this.extraSpacing;
        int currentLineX = paddingLeft;
        // Stops at the adapter's end or when the row top reaches the viewport bottom plus the
        // header offset, and plus overScroll only when scrolling down.
        for (int itemPosition = this.firstVisibleItem; itemPosition >= 0 && itemPosition < state.getItemCount(); itemPosition++) {
            View childView = displayedViewsCache.get(itemPosition);
            boolean retrieveNewView = childView == null;
            if (childView == null) {
                childView = recycler.getViewForPosition(itemPosition);
            }
            if (this.hasHeader && itemPosition == 0) {
                measureChildWithMargins(childView, 0, 0);
                this.headerItemSize = new ItemSize(childView.getMeasuredWidth(), childView.getMeasuredHeight());
            }
            ItemSize itemSize = getItemSize(itemPosition);
            // Item does not fit into the current row: continue on the next one
            if (itemSize.getWidth() + currentLineX > getAvailableHeight()) {
                rowTop += getItemSize(itemPosition - 1).getHeight();
                currentLineX = paddingLeft;
            }
            boolean endRecycling;
            switch (direction) {
                case DOWN:
                    endRecycling = rowTop >= getAvailableWidth() + overScroll + getHeaderOffset();
                    break;
                default:
                    endRecycling = rowTop >= getAvailableWidth() + getHeaderOffset();
                    break;
            }
            if (endRecycling) {
                break;
            }
            // New views are measured and placed at (x, rowTop) with their computed size; cached
            // views are reattached where they already were.
            if (retrieveNewView) {
                addView(childView);
                measureChildWithMargins(childView, 0, 0);
                layoutDecoratedWithMargins(childView, currentLineX, rowTop, currentLineX + itemSize.getWidth(), rowTop + itemSize.getHeight());
            } else {
                attachView(childView);
                displayedViewsCache.remove(itemPosition);
            }
            currentLineX += itemSize.getWidth();
        }
        // Cached views that were not reused fell outside the new range and go back to the
        // recycler.
        for (int i = 0; i < displayedViewsCache.size(); i++) {
            recycler.recycleView(displayedViewsCache.valueAt(i));
        }
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1).getBottom() : 0;
    }
}
