// Stand-in for Firebase's FirebasePerfUrlConnection: hands back the connection unchanged; there is no performance server to report its timing to.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
