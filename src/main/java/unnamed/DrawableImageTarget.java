/*
 * Shows an AnimatableDrawable in an ImageView and ties its animation to the target's lifecycle.
 * onResourceReady stores the drawable, applies the loop count and starts it, and onStart and
 * onStop then start and stop that stored drawable.
 */
package unnamed;

import android.widget.ImageView;

public class DrawableImageTarget extends ImageViewTarget<AnimatableDrawable>
{
    public int loopCount;
    public AnimatableDrawable drawable;
    
    public DrawableImageTarget(final ImageView imageView) {
        // The default loop count of -1 is stored and later passed unchanged to setLoopCount.
        this(imageView, -1);
    }
    
    @Override
    public void onStart() {
        if (this.drawable != null) {
            this.drawable.start();
        }
    }
    
    @Override
    public void onStop() {
        if (this.drawable != null) {
            this.drawable.stop();
        }
    }
    
    public DrawableImageTarget(final ImageView imageView, final int loopCount) {
        super(imageView);
        this.loopCount = loopCount;
    }
    
    @Override
    public void onResourceReady(AnimatableDrawable drawable, final Transition<? super AnimatableDrawable> transition) {
        final float viewRatio = (float)this.view.getWidth() / this.view.getHeight();
        final float drawableRatio = (float)drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        // A still drawable is wrapped in a SquaredDrawable at the view's width only when both the
        // view and the drawable are within 0.05 of square; a 100x98 view gives a ratio of about
        // 1.02 and passes, while 100x90 gives about 1.11 and does not.
        if (!drawable.isAnimated()) {
            if (Math.abs(viewRatio - 1.0f) <= 0.05f && Math.abs(drawableRatio - 1.0f) <= 0.05f) {
                drawable = new SquaredDrawable(drawable, this.view.getWidth());
            }
        }
        super.onResourceReady(drawable, transition);
        // The drawable is stored after any wrapping, so onStart and onStop act on the object that
        // is actually shown.
        this.drawable = drawable;
        drawable.setLoopCount(this.loopCount);
        drawable.start();
    }
    
    @Override
    public void setDrawable(final AnimatableDrawable imageDrawable) {
        this.view.setImageDrawable(imageDrawable);
    }
}
