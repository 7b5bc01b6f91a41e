// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel): state kept for a screen; onCleared when
// the screen goes for good.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    /** Called by the store that held this model when it drops it. */
    public final void clear() {
        // The library first closes attached Closeables.
        onCleared();
    }
}
