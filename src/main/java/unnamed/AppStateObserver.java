/*
 * Callback interface that receives an AppState instance on every foreground or background change.
 */
package unnamed;

/**
 * Told each time the app moves to the foreground or to the background.
 */
public interface AppStateObserver {
    void onStateChanged(AppState state);
}
