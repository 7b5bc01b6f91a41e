// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.UserStateDetails: a sign-in state as reported.
package com.amazonaws.mobile.client;

public class UserStateDetails {
    private final UserState userState;

    public UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    /**
     * The state.
     */
    public UserState getUserState() {
        return userState;
    }
}
