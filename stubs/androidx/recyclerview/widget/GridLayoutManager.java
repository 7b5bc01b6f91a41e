// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX recyclerview): lays a recycler view's items out in rows of spanCount columns, each item taking its span size.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;
    public SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below 1 is raised to 1 here, where AndroidX throws
        // IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
        requestLayout();
    }

    public final int spanOf(int position) {
        // A span size above spanCount is cut down to spanCount and one below 1 raised to 1;
        // AndroidX throws IllegalArgumentException for an item needing more spans than the grid
        // has.
        return Math.min(spanCount, Math.max(1, spanSizeLookup.getSpanSize(position)));
    }

    @Override
    public int rowLength(int start) {
        int count = getItemCount();
        int used = 0;
        int length = 0;
        while (start + length < count && used + spanOf(start + length) <= spanCount) {
            used += spanOf(start + length);
            length++;
        }
        return Math.max(1, length);
    }

    @Override
    public int rowStart(int position) {
        int start = 0;
        while (true) {
            int length = rowLength(start);
            if (position < start + length) {
                return start;
            }
            start += length;
        }
    }

    @Override
    public int addRow(RecyclerView.Recycler recycler, int start, int top, int index) {
        int length = rowLength(start);
        int columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / spanCount;
        int left = getPaddingLeft();
        int height = 0;
        View[] views = new View[length];
        for (int i = 0; i < length; i++) {
            View child = recycler.getViewForPosition(start + i);
            addView(child, index < 0 ? -1 : index + i);
            int span = spanOf(start + i);
            measureChildWithMargins(child, getWidth() - getPaddingLeft() - getPaddingRight() - columnWidth * span, 0);
            height = Math.max(height, getDecoratedMeasuredHeight(child));
            views[i] = child;
        }
        for (int i = 0; i < length; i++) {
            int width = columnWidth * spanOf(start + i);
            layoutDecoratedWithMargins(views[i], left, top, left + width, top + getDecoratedMeasuredHeight(views[i]));
            left += width;
        }
        return height;
    }

    public abstract static class SpanSizeLookup {
        /** The number of columns the item at this position takes. */
        public abstract int getSpanSize(int position);
    }
}
