/*
 * Holds one tracking event's name, parameters, origin, timestamp and enabled flag. It also serves
 * as a Clock whose current time is that fixed timestamp; the other clock readings come from the
 * system. Measurement data is fetched from the proxy on first request and cached.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Date;
import java.util.Map;

public final class TrackingData implements Clock, ClearcutLogger {

	@VisibleForTesting
	public TrackingData(String name, Bundle params, String origin, Date timestamp, boolean isActive, MeasurementProxy measurementProxy) {
		this.name = name;
		// A null params Bundle is replaced by an empty one, so getExtras never returns null.
		this.extras = (params == null) ? new Bundle() : params;
		this.date = timestamp;
		this.source = origin;
		this.enabled = isActive;
		this.proxy = measurementProxy;
	}

	public final Map<String, Object> getMeasurements() {
		// Only a successful fetch is cached. After a RemoteException the field stays null and null
		// is returned, so the next call tries again.
		if (proxyData == null) {
			try {
				proxyData = proxy.getMeasurementData();
			} catch (RemoteException e) {
				String str = "Error calling measurement proxy:";
				String valueOf = String.valueOf(e.getMessage());
				Logger2.logVerbose(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
			}
		}
		return proxyData;
	}

	public final String getName() {
		return name;
	}

	public final Bundle getExtras() {
		return extras;
	}

	@Override
	public final long currentThreadTimeMillis() {
		return SystemClock.currentThreadTimeMillis();
	}

	@Override
	public final long currentTimeMillis() {
		// Returns the stored timestamp rather than wall time, so repeated calls give the same
		// value.
		return date.getTime();
	}

	public final String getSource() {
		return source;
	}

	public final boolean getEnabled() {
		return enabled;
	}

	public final void disable(boolean disable) {
		// The argument is ignored; every call clears the flag.
		enabled = false;
	}

	@Override
	public final long elapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	@Override
	public final long nanoTime() {
		return System.nanoTime();
	}

	public Map<String, Object> proxyData;
	public final MeasurementProxy proxy;
	public final String name;
	public final String source;
	public final Bundle extras;
	public final Date date;
	public boolean enabled;
}
