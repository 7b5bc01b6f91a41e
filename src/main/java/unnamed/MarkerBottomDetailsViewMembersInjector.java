/*
 * Static helper that assigns the mapDetails field of a MarkerBottomDetailsView directly; the class
 * holds no state.
 */
package unnamed;

import com.garnolor.android.map.MarkerBottomDetailsView;

public final class MarkerBottomDetailsViewMembersInjector implements MembersInjector<MarkerBottomDetailsView> {
    
    public static void injectMapDetails(MarkerBottomDetailsView markerBottomDetailsView, MapDetailsProvider mapDetails) {
        markerBottomDetailsView.mapDetails = mapDetails;
    }
    
}
