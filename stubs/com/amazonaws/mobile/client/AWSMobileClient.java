// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.AWSMobileClient (its artifact names these members differently): a sign-in service; no Cognito host is reachable here, so nobody ever signs in.
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amazonaws.mobile.client.results.Tokens;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only SIGNED_OUT is ever reached, so initialize always reports a signed-out user and never calls
 * onError, unlike the AWS client, which reports a cached session as signed in.
 */
public class AWSMobileClient {
    private static AWSMobileClient instance;

    private final List<UserStateListener> listeners = new CopyOnWriteArrayList<>();
    private UserState userState = UserState.UNKNOWN;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    /**
     * Initialises the client and reports the user's state to the callback.
     */
    public void initialize(Context context, Callback<UserStateDetails> callback) {
        if (userState == UserState.UNKNOWN) {
            setUserState(UserState.SIGNED_OUT);
        }
        callback.onResult(currentUserState());
    }

    /**
     * Adds a listener for changes of the user's state.
     */
    public void addUserStateListener(UserStateListener listener) {
        listeners.add(listener);
    }

    public UserStateDetails currentUserState() {
        return new UserStateDetails(userState);
    }

    /**
     * Opens the hosted sign-in page, which needs the Cognito host.
     */
    public void a(Activity activity, SignInUIOptions options) throws UnknownHostException {
        throw new UnknownHostException("Cognito hosted UI is not reachable");
    }

    /**
     * Takes the redirect that ends a hosted sign-in; true when the intent was one.
     */
    public boolean handleAuthResponse(Intent intent) {
        // Always false here, while the AWS client returns true for an intent that is its hosted
        // sign-in redirect.
        return false;
    }

    /**
     * The signed-in user's tokens.
     */
    public Tokens getTokens() throws Exception {
        throw new Exception("No cached session.");
    }

    /**
     * Signs the user out.
     */
    public void signOut() {
        setUserState(UserState.SIGNED_OUT);
    }

    private void setUserState(UserState state) {
        boolean changed = userState != state;
        userState = state;
        if (changed) {
            for (UserStateListener listener : listeners) {
                listener.onUserStateChanged(new UserStateDetails(state));
            }
        }
    }
}
