package unnamed;

import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

public class GeolocationStore extends VersionedStore
{
    /**
     * Construct the store from a given context.
     *
     * @param context this context.
     */
    public GeolocationStore(Context context)
    {
        // Stored data lives under this fixed name, and renaming it loses saved values.
        super(context, "com.ad4screen.sdk.service.modules.location.GeolocationManager");
    }

    /**
     * Method used to set the last received {@link Location} as a {@link JSONObject}.
     *
     * @param location last received {@link Location}
     */
    public void setLastLocation(final JSONObject location)
    {
        put("lastLocation", location);
    }

    /**
     * Method used to get the last received {@link Location}.
     *
     * @return last received location
     */
    public Location getLastLocation()
    {
        // With nothing stored, an empty Location with provider "fused" is returned.
        return get("lastLocation", new Location("fused"));
    }

    public long getLastGeolocationUpdate()
    {
        // Returns 0 if no update was ever saved.
        return get("lastGeolocationUpdate", (long) 0);
    }

    public void setLastGeolocationUpdate(final long lastUpdate)
    {
        put("lastGeolocationUpdate", Long.valueOf(lastUpdate));
    }

    @Override
    public boolean upgrade(final int oldVersion, final JSONObject arrayVersion)
    {
        // No migration path: older stored versions are not upgraded.
        return false;
    }

    @Override
    public int getVersion()
    {
        return 1;
    }
}
