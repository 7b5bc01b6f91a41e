// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.UserStateListener (its artifact names these members differently): hears the sign-in state change.
package com.amazonaws.mobile.client;

public interface UserStateListener {
    void onUserStateChanged(UserStateDetails details);
}
