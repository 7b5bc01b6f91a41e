// Stand-in for androidx.cardview.widget.CardView (AndroidX cardview): a frame layout on a rounded, raised card with padding around its content.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final GradientDrawable card = new GradientDrawable();
    public int contentPaddingLeft;
    public int contentPaddingTop;
    public int contentPaddingRight;
    public int contentPaddingBottom;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without cardBackgroundColor the card is white; the library picks a light or dark default
        // from the theme's colorBackground.
        card.setColor(appColor(context, attrs, "cardBackgroundColor", 0xFFFFFFFF));
        card.setCornerRadius(appDimension(context, attrs, "cardCornerRadius", 2 * context.getResources().getDisplayMetrics().density));
        setBackground(card);
        setElevation(appDimension(context, attrs, "cardElevation", 2 * context.getResources().getDisplayMetrics().density));
        // Only contentPadding is read; the library also reads contentPaddingLeft, Top, Right and
        // Bottom, each overriding it.
        int padding = (int) appDimension(context, attrs, "contentPadding", 0);
        setContentPadding(padding, padding, padding, padding);
    }

    /** A dimension attribute of the app's namespace, or the default when the layout sets none. */
    public static float appDimension(Context context, AttributeSet attrs, String name, float defaultValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return defaultValue;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {attr});
        float value = array.getDimension(0, defaultValue);
        array.recycle();
        return value;
    }

    public static int appColor(Context context, AttributeSet attrs, String name, int defaultValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return defaultValue;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {attr});
        int value = array.getColor(0, defaultValue);
        array.recycle();
        return value;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPaddingLeft = left;
        contentPaddingTop = top;
        contentPaddingRight = right;
        contentPaddingBottom = bottom;
        // The content padding becomes plain view padding. The library's CardView ignores
        // setPadding and pads by content padding plus any shadow room itself.
        setPadding(left, top, right, bottom);
    }

    public int getContentPaddingLeft() {
        return contentPaddingLeft;
    }

    public int getContentPaddingTop() {
        return contentPaddingTop;
    }

    public int getContentPaddingRight() {
        return contentPaddingRight;
    }

    public int getContentPaddingBottom() {
        return contentPaddingBottom;
    }

    public float getRadius() {
        return card.getCornerRadius();
    }
}
