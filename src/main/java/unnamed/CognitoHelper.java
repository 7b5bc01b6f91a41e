/*
 * Declares the Cognito sign-in contract: set up with registerListeners, start a hosted sign-in
 * with showSignIn, hand back the redirect with handleAuthResponse, then read the token with
 * getJwtToken. The default methods sync, handleIntent, clearCredentials and getToken are aliases
 * that only forward to those calls.
 */
package unnamed;

import android.content.Intent;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

/**
 * Signs the user in to AWS Cognito through its hosted page and hands out the JWT token of the
 * signed-in user.
 */
public interface CognitoHelper {

    /**
     * Initialises the Cognito client and listens to changes of the user's state.
     */
    void registerListeners();

    /**
     * Starts the hosted sign-in off the main thread.
     */
    void showSignIn(boolean loginCase);

    /**
     * Takes the redirect intent that ends a hosted sign-in.
     */
    void handleAuthResponse(Intent intent);

    void signOut();

    /**
     * Shows the session-expired dialog when the last sign-in attempt found the session expired.
     */
    void showSessionExpiredDialog();

    /**
     * Waits for a running sign-in; null when the user is not signed in.
     */
    String getJwtToken() throws HRSException;

    default void sync() {
        registerListeners();
    }

    default void handleIntent(Intent intent) {
        handleAuthResponse(intent);
    }

    default void clearCredentials() {
        signOut();
    }

    /**
     * Passes on the HRSException of getJwtToken unchanged.
     */
    default String getToken() throws HRSException {
        return getJwtToken();
    }
}
