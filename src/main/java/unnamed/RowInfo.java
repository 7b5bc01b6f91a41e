/*
 * Lays out a justified grid lazily. sizes, rowStarts and rowOfItem grow one row at a time, only as
 * far as a query needs. Changing the width or the maximum height clears them, and they are rebuilt
 * on the next query. computeNextRow adds items until the width divided by the summed aspect ratios
 * is at most the maximum height. It then sizes each item as ratio times height and gives the last
 * item of a full row whatever width is left.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the items of the media grid into rows that fill the available width: items are added
 * to a row, keeping their aspect ratios, until the row's height drops to the maximum row height;
 * the last row keeps the maximum height. Rows are computed as far as they are asked for.
 */
public class RowInfo {

    public final AspectRatioProvider aspectRatioProvider;
    /**
     * Defaults to 600 until setMaxRowHeight is called.
     */
    public int maxRowHeight = 600;
    public int availableWidth;
    public int headerSize;
    /**
     * Indexed by item position, it always holds a prefix of the items that ends with the last
     * computed row.
     */
    public final List<ItemSize> sizes = new ArrayList<>();
    /**
     * The start position of each computed row, in row order.
     */
    public final List<Integer> rowStarts = new ArrayList<>();
    /**
     * Maps item position to row index; SparseIntArray.get returns 0 for positions not yet
     * computed.
     */
    public final SparseIntArray rowOfItem = new SparseIntArray();

    public RowInfo(AspectRatioProvider aspectRatioProvider) {
        this.aspectRatioProvider = aspectRatioProvider;
    }

    public void setMaxRowHeight(int maxRowHeight) {
        // The cache is cleared only on an actual change, so repeated calls with the same value
        // keep the computed rows.
        if (this.maxRowHeight != maxRowHeight) {
            this.maxRowHeight = maxRowHeight;
            clear();
        }
    }

    public void setAvailableWidth(int availableWidth) {
        if (this.availableWidth != availableWidth) {
            this.availableWidth = availableWidth;
            clear();
        }
    }

    /**
     * The height of the header above the rows.
     */
    public int getHeaderSize() {
        return headerSize;
    }

    public void clear() {
        sizes.clear();
        rowStarts.clear();
        rowOfItem.clear();
    }

    /**
     * Computes the rows up to the one of the item at that position.
     */
    public void computeUpTo(int position) {
        final int itemCount = aspectRatioProvider.getItemCount();
        // The loop stops once the position is covered or all items are done. A position past the
        // end leaves sizes short, and getItemSize then throws IndexOutOfBoundsException.
        while (sizes.size() <= position && sizes.size() < itemCount) {
            computeNextRow(itemCount);
        }
    }

    private void computeNextRow(int itemCount) {
        final int start = sizes.size();
        final int row = rowStarts.size();
        rowStarts.add(start);
        // A zero or negative width is treated as 1 pixel.
        final int width = Math.max(availableWidth, 1);
        double ratioSum = 0;
        int end = start;
        int height = maxRowHeight;
        while (end < itemCount) {
            // Ratios below 0.01, including zero or negative ones, count as 0.01, which keeps the
            // division below finite.
            ratioSum += Math.max(aspectRatioProvider.getAspectRatio(end), 0.01);
            end++;
            // Example: with width 1000, maximum 600 and ratios 1.0 and 1.5, one item gives height
            // 1000, which is too tall. Two items give 1000/2.5 = 400, so the row holds two items
            // at height 400.
            final int rowHeight = (int) Math.round(width / ratioSum);
            if (rowHeight <= maxRowHeight) {
                height = rowHeight;
                break;
            }
        }
        // The widths of the row's items add up to the available width, except in a last row that
        // is not full.
        final boolean full = height < maxRowHeight || end < itemCount;
        int used = 0;
        for (int i = start; i < end; i++) {
            // A last row that never reached the limit keeps the maximum height, and its items keep
            // their natural widths, leaving the row shorter than the width.
            int itemWidth = (int) Math.round(Math.max(aspectRatioProvider.getAspectRatio(i), 0.01) * height);
            if (full && i == end - 1) {
                // The last item of a full row absorbs rounding: in the example above, 400 plus 600
                // fills 1000, and had the first rounded to 401 the last would take 599.
                itemWidth = Math.max(width - used, 1);
            }
            used += itemWidth;
            sizes.add(new ItemSize(itemWidth, height));
            rowOfItem.put(i, row);
        }
    }

    public ItemSize getItemSize(int position) {
        computeUpTo(position);
        return sizes.get(position);
    }

    public int getRowForItem(int position) {
        computeUpTo(position);
        // The sparse array returns 0 for a position past the last item, since no row ever recorded
        // it.
        return rowOfItem.get(position);
    }

    private void computeRows(int row) {
        final int itemCount = aspectRatioProvider.getItemCount();
        // Computes one row beyond the one asked for while items remain, so getRowEnd can read
        // where the next row starts.
        while (rowStarts.size() <= row + 1 && sizes.size() < itemCount) {
            computeNextRow(itemCount);
        }
    }

    /**
     * The position of the row's first item; the item count for a row after the last.
     */
    public int getRowStart(int row) {
        computeRows(row);
        // Past the last row this returns the item count, so the range from a row's start to the
        // next row's start always ends at the item count.
        return row < rowStarts.size() ? rowStarts.get(row) : aspectRatioProvider.getItemCount();
    }

    /**
     * The position of the row's last item.
     */
    public int getRowEnd(int row) {
        computeRows(row);
        if (row + 1 < rowStarts.size()) {
            return rowStarts.get(row + 1) - 1;
        }
        // The last computed row ends at the last sized item; with no items this gives -1.
        return sizes.size() - 1;
    }

    /**
     * The items of the grid and their aspect ratios (width to height).
     */
    public interface AspectRatioProvider {
        double getAspectRatio(int index);

        int getItemCount();
    }
}
