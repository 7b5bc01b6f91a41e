/*
 * Mutable holder for geofences keyed by string, their running and monitored flags, and a
 * last-update time.
 */
package unnamed;

import com.ad4screen.sdk.plugins.model.Geofence;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the geofence state
 */
public class GeofenceState
{
    /**
     * Starts null, so getLastUpdated needs an earlier setLastUpdated or getTime fails.
     */
    public Date lastUpdated;
    public Map<String, Geofence> geofences = new HashMap<String, Geofence>();
    public boolean monitored = false;
    public boolean running = false;
    
    public GeofenceState() {

    }

    public void setLastUpdated(Date date)
    {
        // Copies the Date so that later changes to the caller's object do not alter the stored
        // time, and the getter copies again for the same reason.
        this.lastUpdated = new Date(date.getTime());
    }

    public Date getLastUpdated()
    {
        return new Date(this.lastUpdated.getTime());
    }

    public boolean isRunning()
    {
        return running;
    }

    public boolean isMonitored()
    {
        return monitored;
    }

    public void setRunning(boolean running)
    {
        this.running = running;
    }

    public void setMonitored(boolean monitored)
    {
        this.monitored = monitored;
    }

    /**
     * Returns the live map, so puts and removes through it change this state directly.
     */
    public Map<String, Geofence> getGeofences()
    {
        return geofences;
    }
}
