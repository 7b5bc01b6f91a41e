/*
 * Draws a stroke border on a MaterialCardView and keeps the card's content padding in step with
 * the stroke width. Stroke values come from XML attributes or from the setters. Every change
 * rebuilds the card's foreground drawable. Width changes also shift the padding by the difference
 * from the last applied width, which is kept in appliedStrokeWidth.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

public class CardViewHelper {

    public final MaterialCardView cardView;

    public int strokeWidth;

    public int strokeColor;

    /**
     * The width already added to the padding; it starts at 0, so the first adjustment adds the
     * full width, for example 0 to 3 adds 3 on every side.
     */
    private int appliedStrokeWidth;

    public CardViewHelper(MaterialCardView materialCardView) {
        this.cardView = materialCardView;
    }

    public void loadFromAttributes(TypedArray typedArray) {
        // A missing strokeColor attribute yields -1, the no-stroke marker, and a missing
        // strokeWidth yields 0.
        this.strokeColor = typedArray.getColor(R.styleable.MaterialCardView_strokeColor, -1);
        this.strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialCardView_strokeWidth, 0);
        updateForeground();
        adjustContentPadding();
    }

    public void setStrokeWidth(int i) {
        this.strokeWidth = i;
        updateForeground();
        adjustContentPadding();
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public void updateForeground() {
        this.cardView.setForeground(createForegroundDrawable());
    }

    // A stroke color of -1 means no stroke is drawn.
    public final Drawable createForegroundDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radius is read when the drawable is built, so a later change to the card's radius
        // shows only after the foreground is rebuilt.
        gradientDrawable.setCornerRadius(this.cardView.getRadius());
        int color = this.strokeColor;
        if (color != -1) {
            gradientDrawable.setStroke(this.strokeWidth, color);
        }
        return gradientDrawable;
    }

    public void setStrokeColor(int i) {
        // Color has no effect on padding, so only the foreground is rebuilt.
        this.strokeColor = i;
        updateForeground();
    }

    public final void adjustContentPadding() {
        // Adds the change in strokeWidth since the last call to the current padding on each side;
        // for example, a padding of 8 with a width of 2 becomes 10.
        int delta = this.strokeWidth - this.appliedStrokeWidth;
        this.appliedStrokeWidth = this.strokeWidth;
        this.cardView.setContentPadding(this.cardView.getContentPaddingLeft() + delta, this.cardView.getContentPaddingTop() + delta, this.cardView.getContentPaddingRight() + delta, this.cardView.getContentPaddingBottom() + delta);
    }
}
