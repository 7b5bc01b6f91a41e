/*
 * Animates a text view between two layouts. At the start and at the end of a transition it
 * captures a bitmap of the view and its parent-relative bounds, then draws both bitmaps in the
 * view's overlay while the view's own drawing is switched off. Both pictures slide from the start
 * offset to the end position as the start picture fades out and the end picture fades in.
 * ReflowData carries the text's appearance and on-screen bounds through a Parcel, ReflowDrawable
 * is the moving picture, and the Reflowable types wrap a text view for that use.
 */
package com.garnolor.android.common.widget.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PointFEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AlphaProperty;
import unnamed.ReflowPointProperty;
import unnamed.ReflowTransitionEndListener;

/**
 * Shared element transition of a text view: a picture of the text at its start moves to the end
 * position and size while fading into a picture of the text at the end. The view itself is hidden
 * while both pictures are drawn in its overlay.
 */
public class ReflowTextTransition extends Transition {
    /**
     * Keys in TransitionValues.values; captureValues and createAnimator must use the same keys for
     * the values to be found.
     */
    public static final String PROPERTY_BOUNDS = "reflowtext:bounds";
    public static final String PROPERTY_BITMAP = "reflowtext:bitmap";
    public static final String[] PROPERTIES = {PROPERTY_BOUNDS, PROPERTY_BITMAP};

    @Override
    public String[] getTransitionProperties() {
        return PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    public final void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Non-text views and views not yet laid out get no values, which makes createAnimator skip
        // them.
        if (!(view instanceof TextView) || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // Relative to the parent, so the offsets computed later are in the parent's coordinates.
        transitionValues.values.put(PROPERTY_BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view as it looks at capture time, so the start capture holds the old text
        // layout and the end capture holds the new one.
        view.draw(new Canvas(bitmap));
        transitionValues.values.put(PROPERTY_BITMAP, bitmap);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null means this view gets no animation.
        if (startValues == null || endValues == null
                || !startValues.values.containsKey(PROPERTY_BITMAP) || !endValues.values.containsKey(PROPERTY_BITMAP)) {
            return null;
        }
        View view = endValues.view;
        Rect startBounds = (Rect) startValues.values.get(PROPERTY_BOUNDS);
        Rect endBounds = (Rect) endValues.values.get(PROPERTY_BOUNDS);
        Bitmap startBitmap = (Bitmap) startValues.values.get(PROPERTY_BITMAP);
        Bitmap endBitmap = (Bitmap) endValues.values.get(PROPERTY_BITMAP);

        // Both pictures are placed relative to the view's end position.
        int dx = startBounds.left - endBounds.left;
        int dy = startBounds.top - endBounds.top;
        // E.g. a start left of 40 and an end left of 100 give dx -60. Both pictures then begin 60
        // px left of where the view now sits and move to offset 0,0.
        ReflowDrawable startDrawable = new ReflowDrawable(startBitmap, startBounds.width(), startBounds.height(), dx, dy);
        ReflowDrawable endDrawable = new ReflowDrawable(endBitmap, endBounds.width(), endBounds.height(), dx, dy);
        // The end picture starts invisible, so only the old text shows in the first frame.
        endDrawable.setAlpha(0);
        // Stops the view drawing its own text, which is already in its end state, so that only the
        // overlay pictures show.
        view.setWillNotDraw(true);
        view.getOverlay().add(startDrawable);
        view.getOverlay().add(endDrawable);
        // While offset, the pictures can sit outside the view's bounds, so the parent stops
        // clipping its children.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }

        ReflowPointProperty position = new ReflowPointProperty(PointF.class, "position");
        AlphaProperty alpha = new AlphaProperty(Integer.class, "alpha");
        AnimatorSet animator = new AnimatorSet();
        // All four run together: both pictures follow the same path while their alphas swap, 255
        // to 0 for the start picture and 0 to 255 for the end picture.
        animator.playTogether(
                ObjectAnimator.ofObject(startDrawable, position, new PointFEvaluator(), new PointF(dx, dy), new PointF(0, 0)),
                ObjectAnimator.ofObject(endDrawable, position, new PointFEvaluator(), new PointF(dx, dy), new PointF(0, 0)),
                ObjectAnimator.ofInt(startDrawable, alpha, 255, 0),
                ObjectAnimator.ofInt(endDrawable, alpha, 0, 255));
        // The listener is given the transition, the view and both bitmaps for when the animation
        // ends.
        animator.addListener(new ReflowTransitionEndListener(this, view, startBitmap, endBitmap));
        return animator;
    }

    /**
     * Something whose position an animator moves.
     */
    public interface PositionHolder {
        void a(PointF position);

        PointF b();
    }

    /**
     * A view whose text can be reflowed.
     */
    public interface Reflowable {
        View getView();
    }

    /**
     * A text view as a {@link Reflowable}.
     */
    public static class ReflowableTextView implements Reflowable {
        public final TextView textView;

        public ReflowableTextView(TextView textView) {
            this.textView = textView;
        }

        @Override
        public View getView() {
            return textView;
        }
    }

    /**
     * The same as {@link ReflowableTextView}, under the name the navigation code uses.
     */
    public static class TextViewReflowable extends ReflowableTextView {
        public TextViewReflowable(TextView textView) {
            super(textView);
        }
    }

    /**
     * What the other side of a transition needs to know of the text: its text, size, colour and
     * place on screen, the font to draw it with, and whether this is the entering side.
     */
    public static class ReflowData implements Parcelable {
        public final String text;
        public final float textSize;
        public final int textColor;
        public final Rect bounds;
        public final String fontName;
        public final boolean entering;

        /**
         * For a view that is not a TextView, text is null and size and colour are 0, but its
         * on-screen bounds are still taken.
         */
        public ReflowData(Reflowable reflowable, String fontName, boolean entering) {
            View view = reflowable.getView();
            TextView textView = view instanceof TextView ? (TextView) view : null;
            this.text = textView == null ? null : String.valueOf(textView.getText());
            // getTextSize is in pixels, not sp.
            this.textSize = textView == null ? 0f : textView.getTextSize();
            this.textColor = textView == null ? 0 : textView.getCurrentTextColor();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Screen coordinates, unlike the parent-relative bounds the transition captures.
            this.bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            this.fontName = fontName;
            this.entering = entering;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other mixes up the values.
         */
        public ReflowData(Parcel in) {
            text = in.readString();
            textSize = in.readFloat();
            textColor = in.readInt();
            bounds = in.readParcelable(Rect.class.getClassLoader());
            fontName = in.readString();
            // The boolean is stored as an int, 1 for true.
            entering = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeFloat(textSize);
            dest.writeInt(textColor);
            dest.writeParcelable(bounds, flags);
            dest.writeString(fontName);
            dest.writeInt(entering ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReflowData> CREATOR = new Creator<ReflowData>() {
            @Override
            public ReflowData createFromParcel(Parcel in) {
                return new ReflowData(in);
            }

            @Override
            public ReflowData[] newArray(int size) {
                return new ReflowData[size];
            }
        };
    }

    /**
     * Draws a picture of text at an offset, with an alpha.
     */
    public static class ReflowDrawable extends Drawable implements PositionHolder {
        public final Bitmap bitmap;
        /**
         * Filtering smooths the bitmap whenever the destination size differs from the bitmap's own
         * size.
         */
        public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        public final Rect destination = new Rect();
        public final int width;
        public final int height;
        /**
         * Current offset from the view's end position, where (0,0) is the end position itself.
         */
        public PointF position;

        public ReflowDrawable(Bitmap bitmap, int width, int height, float x, float y) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
            // Goes through a so the destination rectangle is set before the first draw.
            a(new PointF(x, y));
        }

        @Override
        public void a(PointF position) {
            this.position = position;
            // Rounded position plus the fixed captured size: position (-59.6, 10.2) with a 200x40
            // picture gives left -60, top 10, right 140, bottom 50.
            destination.set(Math.round(position.x), Math.round(position.y),
                    Math.round(position.x) + width, Math.round(position.y) + height);
            invalidateSelf();
        }

        @Override
        public PointF b() {
            return position;
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing once the bitmap has been recycled.
            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, destination, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public int getAlpha() {
            return paint.getAlpha();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Translucent because the alpha fades between 0 and 255.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
