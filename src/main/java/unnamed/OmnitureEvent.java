/*
 * A subclass fills the request in two hooks that buildEvent runs in order, populate first and
 * fillEvent on its result; both pass the request through unchanged by default. The base buildEvent
 * ignores productConfig. Site and hierarchy each have two getters returning the same field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A page view of the report-suite tracking: its page name (site) and section (hierarchy), and the
 * variables of the page itself, which a subclass writes in populate and fillEvent. Two page views
 * are equal when they name the same page in the same section.
 */
public abstract class OmnitureEvent {
    public final String omnitureSite;
    public final String omnitureHierarchy;
    public final Bundle extras;

    public OmnitureEvent(String omnitureSite, String omnitureHierarchy, Bundle extras) {
        this.omnitureSite = omnitureSite;
        this.omnitureHierarchy = omnitureHierarchy;
        this.extras = extras;
    }

    public String getOmnitureSite() {
        return omnitureSite;
    }

    public String getOmnitureSite2() {
        return omnitureSite;
    }

    public String getOmnitureHierarchy() {
        return omnitureHierarchy;
    }

    public String getOmnitureHierarchy2() {
        return omnitureHierarchy;
    }

    /**
     * Writes the page's events and variables into the request.
     */
    public TrackingEvent populate(Context context, TrackingEvent event) {
        return event;
    }

    /**
     * Writes what the page adds after its events.
     */
    public TrackingEvent fillEvent(Context context, TrackingEvent event) {
        return event;
    }

    /**
     * Completes a request that AppTracker2 prepared for this page, for a user in or out of a
     * corporate session.
     */
    public TrackingEvent buildEvent(Context context, TrackingEvent request, CorporateProfileManager productConfig) {
        // fillEvent receives what populate returns, not the original request, so a hook may
        // replace the request as well as change it.
        return fillEvent(context, populate(context, request));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof: page views of different subclasses are never equal,
        // even with the same site and hierarchy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OmnitureEvent other = (OmnitureEvent) o;
        // Objects.equals treats two null values as equal; extras play no part in equality.
        return java.util.Objects.equals(omnitureSite, other.omnitureSite)
                && java.util.Objects.equals(omnitureHierarchy, other.omnitureHierarchy);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal page views share a hash code.
        return java.util.Objects.hash(omnitureSite, omnitureHierarchy);
    }
}
