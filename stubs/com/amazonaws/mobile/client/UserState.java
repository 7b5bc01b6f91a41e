// Stand-in for the AWS Mobile Client's com.amazonaws.mobile.client.UserState (its artifact names its members differently): the sign-in state of the user.
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN,
    SIGNED_OUT,
    SIGNED_OUT_USER_POOLS_TOKENS_INVALID,
    SIGNED_OUT_FEDERATED_TOKENS_INVALID,
    UNKNOWN
}
