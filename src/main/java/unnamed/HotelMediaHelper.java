/*
 * Chooses the picture to show for a hotel from its media list, with a fallback when no item is
 * flagged.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotel;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelMedia;

import java.util.List;

/**
 * Picks a hotel's main picture.
 */
public final class HotelMediaHelper {

    private HotelMediaHelper() {
    }

    /**
     * The first media flagged as main; with none flagged the first one; null for a hotel without
     * media.
     */
    public static HRSHotelMedia findMainMedia(HRSHotel hotel) {
        List<HRSHotelMedia> media = hotel != null ? hotel.getMedia() : null;
        if (media == null || media.isEmpty()) {
            return null;
        }
        for (HRSHotelMedia item : media) {
            // A null main flag counts as not main, because Boolean.TRUE.equals is false for null.
            if (Boolean.TRUE.equals(item.getMainMedia())) {
                return item;
            }
        }
        return media.get(0);
    }
}
