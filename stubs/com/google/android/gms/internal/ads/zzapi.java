// Stand-in for the mobile-ads SDK's ad video view (obfuscated zzapi): passes its player events to the listener set on it.
package com.google.android.gms.internal.ads;

public class zzapi {
    private EventListener listener;

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Dispatches the named event with its parameters from the view to its listener, if any. */
    public static void a(zzapi view, String event, String... params) {
        if (view.listener != null) {
            view.listener.onEvent(event, params);
        }
    }

    public interface EventListener {
        void onEvent(String event, String[] params);
    }
}
