/*
 * Draws a fixed-width bar along the left edge of every visible row whose adapter position is in
 * the given list, skipping the rows before headerCount. Colour and width are set once in the
 * constructor and reused on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;

/**
 * Marks the highlighted hotels of the list with a coloured bar at the row's start. The positions
 * are adapter positions, already shifted past the rows above the first hotel.
 */
public class HighlightItemDecoration extends RecyclerView.ItemDecoration {
    public final java.util.List<Integer> positions;
    public final int headerCount;
    public final Paint paint = new Paint();
    public final int barWidth;

    public HighlightItemDecoration(Context context, java.util.List<Integer> positions, int headerCount) {
        this.positions = positions;
        this.headerCount = headerCount;
        paint.setColor(ColorResolver.resolve(context, R.color.hrs_blue));
        barWidth = HotelUtils.dpToPx(context, 4);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only rows currently laid out are visited, so the cost follows the visible rows, not the
        // list size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A row without an adapter position (-1, e.g. while being removed) fails the header
            // check as long as headerCount is not negative. For example, with headerCount 1 and
            // positions [3], only the row at position 3 is marked.
            if (position >= headerCount && positions.contains(position)) {
                canvas.drawRect(child.getLeft(), child.getTop(), child.getLeft() + barWidth, child.getBottom(), paint);
            }
        }
    }
}
