// Stand-in for Firebase's InstanceIdResult: an app instance's id and its messaging token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
