/*
 * Defers a map image request until the image view has a measured size. The constructor either
 * calls the listener at once or registers itself as a pre-draw listener, and onPreDraw then
 * unregisters and makes the request.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.garnolor.android.common.model.GeoPositionWithCountry;

/**
 * Asks the listener to load the static map image of a position once the image view has its size,
 * since the image is requested at the view's measured size: at once if the view is measured, else
 * before the view is first drawn.
 */
public class MapPositionImageLoader implements ViewTreeObserver.OnPreDrawListener {
    public final ImageView imageView;
    public final Listener listener;
    public final GeoPositionWithCountry position;
    public final int zoomLevel;

    public MapPositionImageLoader(ImageView imageView, Listener listener, GeoPositionWithCountry position, int zoomLevel) {
        this.imageView = imageView;
        this.listener = listener;
        this.position = position;
        this.zoomLevel = zoomLevel;
        // A null view makes no request and registers nothing.
        if (imageView == null) {
            return;
        }
        // Both sides must be positive, so a view measured 300 by 0 still waits for the pre-draw
        // pass.
        if (imageView.getMeasuredWidth() > 0 && imageView.getMeasuredHeight() > 0) {
            listener.loadBaiduMapImage(position, zoomLevel);
        } else {
            imageView.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    public boolean onPreDraw() {
        // Removal only goes to a live observer, since a dead one throws; removing the listener
        // makes the request happen once rather than on every frame.
        if (imageView.getViewTreeObserver().isAlive()) {
            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        listener.loadBaiduMapImage(position, zoomLevel);
        // Returning true lets the current draw go ahead.
        return true;
    }

    /**
     * Loads the map image of a position at a zoom level.
     */
    public interface Listener {
        void loadBaiduMapImage(GeoPositionWithCountry position, int zoomLevel);
    }
}
