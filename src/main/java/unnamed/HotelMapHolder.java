/*
 * Single process-wide holder for one HotelMapModel, together with the activity class that stored
 * it.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.garnolor.android.common.searchresult.HotelMapModel;

import javax.annotation.Nullable;

/**
 * stores the HotelMapModel
 */
public final class HotelMapHolder {

	public HotelMapModel hotelMapModel;

	public Class<? extends AppCompatActivity> activityClass;

	public static final HotelMapHolder INSTANCE = new HotelMapHolder();

	public static HotelMapHolder getInstance() {
		return INSTANCE;
	}

	@Nullable
	public HotelMapModel getHotelMapModel() {
		return hotelMapModel;
	}

	public void setHotelMap(HotelMapModel hotelMapModel, Class<? extends AppCompatActivity> activityClass) {
		this.activityClass = activityClass;
		this.hotelMapModel = hotelMapModel;
	}

	public void clearHotelMap(Class<? extends AppCompatActivity> activityClass) {
		// The map is cleared only when the caller passes the same class that last called
		// setHotelMap. A request from another class leaves the model in place, and passing null
		// clears the map only when no owner is recorded.
		if (activityClass == this.activityClass) {
			hotelMapModel = null;
			this.activityClass = null;
		}
	}
}
