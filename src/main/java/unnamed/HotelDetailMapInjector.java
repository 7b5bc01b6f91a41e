/*
 * Members-injector type for HotelDetailMapActivityV2, with a nested Factory extending the callback
 * type for that activity.
 */
package unnamed;

import com.garnolor.android.map.HotelDetailMapActivityV2;

public interface HotelDetailMapInjector extends MembersInjector2<HotelDetailMapActivityV2> {
	interface Factory extends MembersInjector2.Callback2<HotelDetailMapActivityV2> {}
}
