// Stand-in for the mobile-ads SDK's video progress source (obfuscated zzaov): holds the listener told of playback progress.
package com.google.android.gms.internal.ads;

public class zzaov {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The listener of the given source, or null. */
    public static Listener a(zzaov owner) {
        return owner.listener;
    }

    public interface Listener {
        void a(int progress, int total);
    }
}
