// Stand-in for androidx.work.NetworkType (AndroidX work-runtime): the network a piece of work needs.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING
}
