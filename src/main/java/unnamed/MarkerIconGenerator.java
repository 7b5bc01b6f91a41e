/*
 * Renders text into a bitmap by laying out an offscreen FrameLayout. The content view sits in the
 * container, which holds the background; setContentView finds the TextView to write into, and
 * makeIcon sets the text, then measures, lays out and draws the container.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Draws marker icons: a text on a background, as a bitmap. The text goes into the content view's
 * text, or into a plain text view without one.
 */
public class MarkerIconGenerator {
    public final Context context;
    public final FrameLayout container;
    public View contentView;
    public TextView textView;

    public MarkerIconGenerator(Context context) {
        this.context = context;
        this.container = new FrameLayout(context);
        this.textView = new TextView(context);
        // The default content is a bare TextView, so makeIcon works before any custom content is
        // set.
        setContentView(textView);
    }

    public void setContentView(View view) {
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = view;
        // If the view holds no TextView, textView becomes null, and makeIcon then draws the layout
        // without changing any text.
        textView = view instanceof TextView ? (TextView) view : findText(view);
    }

    /**
     * Returns the view itself if it is a TextView, else the first one found depth-first in child
     * order, each child searched before its later siblings; null if there is none.
     */
    public static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentView.setPadding(left, top, right, bottom);
    }

    @SuppressWarnings("deprecation")
    public void setTextAppearance(int style) {
        if (textView != null) {
            textView.setTextAppearance(context, style);
        }
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        // UNSPECIFIED lets the container take the size its content wants, with no limit from a
        // parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);
        // At least 1 by 1, since Bitmap.createBitmap rejects a zero width or height; empty content
        // gives a 1 by 1 icon.
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
