// Stand-in for androidx.gridlayout.widget.GridLayout (AndroidX gridlayout): lays its children out row by row in columnCount columns, each column as wide as its widest child and each row as high as its highest.
package androidx.gridlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayout extends ViewGroup {
    public int columnCount = 1;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("columnCount", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[] {attr});
            columnCount = Math.max(1, array.getInt(0, 1));
            array.recycle();
        }
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public int[] columnWidths;
    public int[] rowHeights;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                shown++;
            }
        }
        columnWidths = new int[columnCount];
        rowHeights = new int[(shown + columnCount - 1) / columnCount];
        int cell = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int column = cell % columnCount;
            int row = cell / columnCount;
            columnWidths[column] = Math.max(columnWidths[column], child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            rowHeights[row] = Math.max(rowHeights[row], child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            cell++;
        }
        int width = getPaddingLeft() + getPaddingRight();
        for (int columnWidth : columnWidths) {
            width += columnWidth;
        }
        int height = getPaddingTop() + getPaddingBottom();
        for (int rowHeight : rowHeights) {
            height += rowHeight;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = 0;
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int column = cell % columnCount;
            int row = cell / columnCount;
            if (column == 0) {
                left = getPaddingLeft();
                if (row > 0) {
                    top += rowHeights[row - 1];
                }
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + params.leftMargin;
            int childTop = top + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += columnWidths[column];
            cell++;
        }
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // In this stub, children get plain MarginLayoutParams, so layout_row, layout_column,
        // spans, weights and gravity are never read, and each visible child goes in the next cell
        // at its top-left corner. AndroidX uses GridLayout.LayoutParams and places children by
        // those specs.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /** How a view sits in its cell. */
    public abstract static class Alignment {
        /** Offset of the view in a cell that has this much room beside it. */
        public abstract int getGravityOffset(View view, int cellDelta);

        /** The view's alignment line for this size and measure mode. */
        public abstract int getAlignmentValue(View view, int viewSize, int mode);

        /** The size the view takes in a cell of this size. */
        public abstract int getSizeInCell(View view, int viewSize, int cellSize);

        /** A name for debugging. */
        public abstract String getDebugString();
    }
}
