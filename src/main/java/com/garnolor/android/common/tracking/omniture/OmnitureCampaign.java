/*
 * Holds one campaign's id, booking count, two time windows measured from the moment the object is
 * built, and flags for whether it was marked expired and whether it was reported. isActive and
 * isInDispatchLifetime compare the time elapsed since creation with each lifetime on every call,
 * so their answers change as the clock moves. isValid adds checks on the id and the creation time.
 * The fields are public and mutable, and the getters and setters only read and write them.
 */
package com.garnolor.android.common.tracking.omniture;

/**
 * An external booking campaign the app was opened for. It counts as active for its lifetime and
 * is reported along with page views for its (longer) dispatch lifetime, both from its creation.
 * Saved as JSON by CampaignTracker.
 */
public class OmnitureCampaign {
    public String cmpId;
    public int bookingCount;
    public long lifetimeMillis;
    public long dispatchLifetimeMillis;
    /**
     * Taken from the wall clock at construction; every elapsed-time check subtracts it from the
     * current time, so a change to the device clock shifts both windows.
     */
    public long creationTime;
    /**
     * Only a stored flag: isActive and isValid do not read it, and nothing here sets it from the
     * time checks.
     */
    public boolean expired;
    public boolean reportedToOmniture;
    public boolean reportedToWebservice;

    public OmnitureCampaign(String cmpId, int bookingCount, long lifetimeMillis, long dispatchLifetimeMillis) {
        this.cmpId = cmpId;
        this.bookingCount = bookingCount;
        this.lifetimeMillis = lifetimeMillis;
        this.dispatchLifetimeMillis = dispatchLifetimeMillis;
        this.creationTime = System.currentTimeMillis();
    }

    public String getCmpId() {
        return cmpId;
    }

    public int getBookingCount() {
        return bookingCount;
    }

    public void incrementBookingCount() {
        bookingCount++;
    }

    public long getTimeSinceCreation() {
        return System.currentTimeMillis() - creationTime;
    }

    public long getTimeSinceCreationDays() {
        // Whole days, rounded down: 129600000 ms elapsed (one and a half days) gives 1.
        return getTimeSinceCreation() / 86400000L;
    }

    public boolean isActive() {
        // Strict comparison: a lifetime of 0 is never active, and at exactly lifetimeMillis
        // elapsed the campaign is no longer active.
        return getTimeSinceCreation() < lifetimeMillis;
    }

    public boolean isInDispatchLifetime() {
        return getTimeSinceCreation() < dispatchLifetimeMillis;
    }

    /**
     * A stored campaign is usable when it has an id, was created and is still in its dispatch
     * lifetime.
     */
    public boolean isValid() {
        // Both null and empty ids are rejected, and creationTime > 0 rejects a stored campaign
        // whose creation time was left at 0.
        return cmpId != null && cmpId.length() > 0 && creationTime > 0 && isInDispatchLifetime();
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isReportedToOmniture() {
        return reportedToOmniture;
    }

    public void setReportedToOmniture(boolean reportedToOmniture) {
        this.reportedToOmniture = reportedToOmniture;
    }

    public boolean isReportedToWebservice() {
        return reportedToWebservice;
    }

    public void setReportedToWebservice(boolean reportedToWebservice) {
        this.reportedToWebservice = reportedToWebservice;
    }
}
