/*
 * Supplies map support backed by Google Play services. It reports availability from the Play
 * services status, creates the list and detail map fragments, and builds static-map image URLs
 * from a position. The context given to the constructor is the only state, and it is used only for
 * the two availability checks.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.searchresult.HotelMapModel;

public final class MapFactory implements MapSearchHost {
	public final Context context;

	public MapFactory(Context context) {
		Preconditions2.checkParameterNotNull(context, "context");
		this.context = context;
	}

	@Override
	public boolean isEnabledHost() {
		// Accepts exactly two status codes, 0 and 2, and rejects every other one. isActive accepts
		// only 2, so whenever it is true this host is enabled too.
		GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
		PackageContext packageContext = new PackageContext(this.context);
		int isGooglePlayServicesAvailable = gApi.isGooglePlayServicesAvailable(packageContext);
		return isGooglePlayServicesAvailable == 0 || isGooglePlayServicesAvailable == 2;
	}

	@Override
	public void refresh() {
	}

	@Override
	public HotelsMapFragment getMapSearch(boolean isHrsDeal) {
		HotelsMapFragment fragment = HotelsMapFragment.newInstance(isHrsDeal);
		Preconditions2.checkExpressionNotNull(fragment, "HotelsMapFragment.newInstance(isHrsDeal)");
		return fragment;
	}

	@Override
	public HotelDetailMapFragment getMapSearchFor(boolean isHrsDeal, HotelMapModel hotelMapModel) {
		HotelDetailMapFragment fragment = HotelDetailMapFragment.newInstance(isHrsDeal, hotelMapModel);
		Preconditions2.checkExpressionNotNull(fragment, "HotelDetailMapFragment.n\u2026isHrsDeal, hotelMapModel)");
		return fragment;
	}

	@Override
	public String formatPosition(int i, int i2, int i3, GeoPositionWithCountry position) {
		// i and i2 are raised to at least 1 and joined as the size, and i3 becomes the zoom only
		// when positive. For i=0, i2=200, i3=0 and position 48.1,11.5 the query reads
		// size=1x200&scale=1&center=48.1,11.5&sensor=true.
		Preconditions2.checkParameterNotNull(position, "position");
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("http://maps.googleapis.com/maps/api/staticmap?size=");
		if (i < 1) {
			i = 1;
		}
		stringBuilder.append(i);
		stringBuilder.append('x');
		if (i2 < 1) {
			i2 = 1;
		}
		stringBuilder.append(i2);
		stringBuilder.append("&scale=1");
		stringBuilder.append(i3 > 0 ? "&zoom=" + i3 : "");
		stringBuilder.append("&center=");
		stringBuilder.append(position.getLatitude());
		stringBuilder.append(',');
		stringBuilder.append(position.getLongitude());
		stringBuilder.append("&sensor=true");
		return stringBuilder.toString();
	}

	@Override
	public boolean isActive() {
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(new PackageContext(this.context)) == 2;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public GeoPositionWithCountry resolvePosition(GeoPositionWithCountry hotelGeoPosition) {
		// Returns the given position unchanged; no lookup is made.
		Preconditions2.checkParameterNotNull(hotelGeoPosition, "hotelGeoPosition");
		return hotelGeoPosition;
	}
}
