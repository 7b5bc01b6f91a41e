/*
 * Groups the callbacks the hotel list header makes to the list screen: rebinding the header, a
 * changed favorite by hotel key, and showing a tooltip at a view. The class only holds the
 * interface and cannot be instantiated.
 */
package unnamed;

import android.view.View;

/**
 * The header row of the hotel list: what it reports to the list screen.
 */
public final class HotelListHeader {

    private HotelListHeader() {
    }

    public interface LastUpdatedListener {
        /**
         * The header's content changed and it needs binding again.
         */
        void refreshHeader();

        void onFavoriteChanged(String hotelKey);

        void showTooltip(View view);
    }
}
