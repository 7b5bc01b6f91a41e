/*
 * Holds the Smart Lock flags of one screen as plain fields, saved through Java serialization.
 * isConnected and isCredentialRetrieved instead read the CredentialManager singleton live, so they
 * are never part of the saved state. isRetrieveInProgress merges two flags, and a cancel by the
 * user clears the pending resolution. The setters, not the raw fields, must be used for those
 * rules to hold.
 */
package com.garnolor.android.myhrs.account.googlesmartlock;

import java.io.Serializable;

import unnamed.CredentialManager;
import unnamed.CredentialResult;

/**
 * The state of the Smart Lock sign-in of one screen: whether retrieving the saved credential is
 * skipped, running or waiting for the user, and what the screen was started with. It is kept in
 * the screen's saved state.
 */
public class GoogleSmartLockModel implements Serializable {

    /**
     * A fixed value keeps the serialized form's version stable instead of one computed from the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private boolean retrievalSkipped;
    private boolean retrievalInProgress;
    private boolean resolutionPending;
    private boolean userCancelledRetrieval;
    private boolean appStartedByDeeplink;
    private boolean closedShopConfigurationInProgress;
    /**
     * Stored and returned as given; this class gives its bits no meaning.
     */
    private int configChangeFlags;

    /**
     * True until connecting to the sign-in service has failed once.
     */
    public boolean isConnected() {
        return !CredentialManager.getInstance().connectionFailed;
    }

    public boolean isCredentialRetrieved() {
        CredentialResult result = CredentialManager.getInstance().lastCredential;
        // True only for a stored result whose status reports success; with no result yet it is
        // false.
        return result != null && result.getStatus().isSuccess();
    }

    public boolean isRetrievalSkipped() {
        return retrievalSkipped;
    }

    public void setRetrievalSkipped(boolean retrievalSkipped) {
        this.retrievalSkipped = retrievalSkipped;
    }

    /**
     * A retrieval waiting for the user to resolve it counts as running.
     */
    public boolean isRetrieveInProgress() {
        // With retrievalInProgress false and resolutionPending true this is still true; both must
        // be false for it to return false.
        return retrievalInProgress || resolutionPending;
    }

    public void setRetrievalInProgress(boolean retrievalInProgress) {
        this.retrievalInProgress = retrievalInProgress;
    }

    public void setResolutionPending(boolean resolutionPending) {
        this.resolutionPending = resolutionPending;
    }

    public boolean isUserCancelledRetrieval() {
        return userCancelledRetrieval;
    }

    public void setUserCancelledRetrieval(boolean userCancelledRetrieval) {
        this.userCancelledRetrieval = userCancelledRetrieval;
        if (userCancelledRetrieval) {
            // Cancelling ends the wait for the user, so isRetrieveInProgress then rests on
            // retrievalInProgress alone; passing false leaves resolutionPending untouched.
            resolutionPending = false;
        }
    }

    public boolean isAppStartedByDeeplink() {
        return appStartedByDeeplink;
    }

    public void setAppStartedByDeeplink(boolean appStartedByDeeplink) {
        this.appStartedByDeeplink = appStartedByDeeplink;
    }

    public boolean isClosedShopConfigurationInProgress() {
        return closedShopConfigurationInProgress;
    }

    public void setClosedShopConfigurationInProgress(boolean closedShopConfigurationInProgress) {
        this.closedShopConfigurationInProgress = closedShopConfigurationInProgress;
    }

    public int getConfigChangeFlags() {
        return configChangeFlags;
    }

    public void setConfigChangeFlags(int configChangeFlags) {
        this.configChangeFlags = configChangeFlags;
    }
}
