// Stand-in for androidx.work.ExistingWorkPolicy (AndroidX work-runtime): what enqueueing unique work does
// when work of that name is still pending.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND
}
