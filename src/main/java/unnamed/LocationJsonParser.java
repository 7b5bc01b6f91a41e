/*
 * Rebuilds an Android Location from JSON whose top-level object nests the data under the Location
 * class name, restoring only provider, latitude and longitude. getTypeName returns that same class
 * name.
 */
package unnamed;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationJsonParser extends JsonParser<Location> {

    @Override
    public Location parse(final String json) throws JSONException {

        // A missing key or a non-numeric coordinate makes JSONObject throw JSONException.
        final JSONObject jsonObject = new JSONObject(json).getJSONObject("android.location.Location");
        final Location location = new Location(jsonObject.getString("provider"));
        location.setLatitude(jsonObject.getDouble("latitude"));
        location.setLongitude(jsonObject.getDouble("longitude"));
        return location;
    }

    public String getTypeName() {

        return Location.class.getName();
    }
}
