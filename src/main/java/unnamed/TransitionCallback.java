/*
 * A shared element callback on the gallery activity that moves the return transition to the tile
 * of the picture last shown in the viewer. It reads the last shown position through the activity's
 * static accessors and finds the grid child whose transition name is heroView followed by that
 * position. It then replaces both the name list and the element map with that tile. Afterwards the
 * position is reset to -1, so the remapping happens once per return.
 */
package unnamed;

import android.app.SharedElementCallback;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;

import java.util.List;
import java.util.Map;

/**
 * When the image viewer returns to the gallery on another picture than the one it opened with,
 * that picture's tile becomes the shared element of the return transition.
 */
public class TransitionCallback extends SharedElementCallback {

    public final MediaGalleryActivity activity;

    public TransitionCallback(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        final int position = MediaGalleryActivity.getLastShownPosition(activity);
        // -1 means no other picture was shown, and an empty names list means there is no shared
        // element to replace.
        if (position == -1 || names.isEmpty()) {
            return;
        }
        final RecyclerView recycler = MediaGalleryActivity.getMediaRecycler(activity);
        final View tile = findTile(recycler, "heroView" + position);
        if (tile != null) {
            names.clear();
            names.add(tile.getTransitionName());
            sharedElements.clear();
            sharedElements.put(tile.getTransitionName(), tile);
        }
        // The reset also runs when no tile was found, so the default mapping is kept and the next
        // return starts clean.
        MediaGalleryActivity.setLastShownPosition(activity, -1);
    }

    /**
     * The tile of the grid that carries the transition name.
     */
    public static View findTile(RecyclerView recycler, String transitionName) {
        // Only the attached children are searched, so a tile scrolled out of view gives null.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            final View child = recycler.getChildAt(i);
            if (transitionName.equals(child.getTransitionName())) {
                return child;
            }
        }
        return null;
    }
}
