/*
 * An image target bound to the location screen's map view. When the bitmap arrives, it is set on
 * the view, and the fragment's presentation model is told whether to show the hotel icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garnolor.android.hoteldetail.location.HotelLocationFragment;

/**
 * Shows the loaded static map image of the hotel location screen, then the hotel icon over the
 * map's centre, which stays hidden while no map image is shown.
 */
public class MapImageRequestListener extends ImageViewTarget<Bitmap> {
    public final HotelLocationFragment fragment;

    public MapImageRequestListener(HotelLocationFragment fragment, ImageView mapView) {
        super(mapView);
        this.fragment = fragment;
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // The presentation model may not exist yet, and then only the image is set.
        if (fragment.presentationModel != null) {
            fragment.presentationModel.setBaiduMapHotelIconVisible(resource != null);
        }
    }
}
