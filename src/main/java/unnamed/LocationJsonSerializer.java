/*
 * Turns a Location into a JSON object tagged with "type". The latitude, longitude and provider are
 * nested under a key equal to that same type name. No other Location fields are written, and a
 * null Location throws when its getters are called.
 */
package unnamed;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles serialization of Location type during marshalling.
 *
 */
public class LocationJsonSerializer extends JsonSerializer2<Location> {
  private static final String LATITUDE = "latitude";
  private static final String LONGITUDE = "longitude";
  private static final String PROVIDER = "provider";
  
  @Override
  public JSONObject toJson(Location data) throws JSONException {
    JSONObject result = new JSONObject();

    JSONObject location = new JSONObject();
    location.put(LATITUDE, data.getLatitude());
    location.put(LONGITUDE, data.getLongitude());
    location.put(PROVIDER, data.getProvider());

    result.put("type", "android.location.Location");
    result.put("android.location.Location", location);

    return result;
  }
}
