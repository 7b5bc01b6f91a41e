/*
 * Puts a load's placeholder, result or error drawable into one ImageView and keeps the load in the
 * view's tag, while getSize tells the load which size to fetch.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A target that shows loaded resources in an ImageView. The view's tag holds its current load, so
 * a new load into a reused view replaces the old one. Subclasses show a resource by overriding
 * setResource or setDrawable; each of the two calls the other.
 *
 * @param <Z> the type of the resource shown.
 */
public abstract class ImageViewTarget<Z> implements ImageTarget<Z> {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        if (view == null) {
            throw new NullPointerException("View must not be null!");
        }
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    /**
     * At least one of this pair must be overridden: the other forwards to it, and with neither
     * overridden each call recurses into the other.
     */
    public void setResource(Z resource) {
        setDrawable(resource);
    }

    public void setDrawable(Z resource) {
        setResource(resource);
    }

    @Override
    public void setRequest(UE request) {
        view.setTag(request);
    }

    @Override
    public UE getRequest() {
        Object tag = view.getTag();
        // A tag of another type, or no tag at all, gives null.
        return tag instanceof UE ? (UE) tag : null;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
    }

    /**
     * Keeps the placeholder when there is no error drawable.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    /**
     * The view's size without padding once it is laid out, else the size its layout params fix;
     * a view of neither loads at the image's own size.
     */
    @Override
    public void getSize(SizeReadyCallback cb) {
        // Example: a laid-out view 300 px wide with 10 px padding on each side gives 280.
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This runs only when the laid-out size is missing and the params fix both sides;
        // MATCH_PARENT and WRAP_CONTENT are negative and skip it. Params of 200 by 100 with 10 px
        // padding all round give 180 by 80.
        if ((width <= 0 || height <= 0) && params != null && params.width > 0 && params.height > 0) {
            width = params.width - view.getPaddingLeft() - view.getPaddingRight();
            height = params.height - view.getPaddingTop() - view.getPaddingBottom();
        }
        // Both sides become Integer.MIN_VALUE together, which also happens when padding eats the
        // whole size.
        if (width <= 0 || height <= 0) {
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }
        cb.onSizeReady(width, height);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
