/*
 * Holds a mute flag and a volume level behind synchronized accessors, so threads see consistent
 * values, plus a static helper that reads the system stream volume as a ratio.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

@Keep2
public final class VolumeState {
    public boolean muted = false;
    public float volume = 1.0f;

    /**
     * Divides current by maximum volume of stream 3, e.g. 7 of 15 gives about 0.47; returns 0
     * without an AudioManager or when the maximum is 0.
     */
    public static float getSystemVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager == null) {
            return 0.0f;
        }
        int maxVolume = audioManager.getStreamMaxVolume(3);
        int currentVolume = audioManager.getStreamVolume(3);
        if (maxVolume == 0) {
            return 0.0f;
        }
        return ((float) currentVolume) / ((float) maxVolume);
    }

    /**
     * A negative volume counts as unset and reads as 1.0.
     */
    public final synchronized float getVolume() {
        if (isVolumeValid()) {
        } else {
            return 1.0f;
        }
        return this.volume;
    }

    public final synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public final synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    public final synchronized boolean isVolumeValid() {
        return this.volume >= 0.0f;
    }
}
