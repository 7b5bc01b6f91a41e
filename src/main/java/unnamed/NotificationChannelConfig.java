/*
 * Mutable holder for notification channel settings, which toNotificationChannel turns into a
 * platform NotificationChannel. Each field is written through its setter and read back through its
 * getter. The conversion copies every field onto the new channel, so the settings must be filled
 * in before it is called. Fields that are never set keep Java defaults of null, zero or false.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

public class NotificationChannelConfig {
    public boolean bypassDnd;
    public String description;
    public String id;
    public int importance;
    public int lightColor;
    public boolean lightsEnabled;
    public int lockscreenVisibility;
    public String name;
    public boolean showBadge;
    public Uri sound;
    public boolean vibrationEnabled;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getImportance() {
        return this.importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public boolean isLightsEnabled() {
        return this.lightsEnabled;
    }

    public boolean isVibrationEnabled() {
        return this.vibrationEnabled;
    }

    public int getLockscreenVisibility() {
        return this.lockscreenVisibility;
    }

    public Uri getSound() {
        return this.sound;
    }

    public String getDescription() {
        return this.description;
    }

    public int getLightColor() {
        return this.lightColor;
    }

    public boolean isBypassDnd() {
        return this.bypassDnd;
    }

    public boolean isShowBadge() {
        return this.showBadge;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLightsEnabled(boolean lightsEnabled) {
        this.lightsEnabled = lightsEnabled;
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    /**
     * Unboxes its argument, so a null Boolean throws NullPointerException instead of leaving the
     * flag unchanged.
     */
    public void enableLights(Boolean lightsEnabled) {
        setLightsEnabled(lightsEnabled.booleanValue());
    }

    /**
     * Unboxes the same way as enableLights, so a null argument throws.
     */
    public void enableVibration(Boolean vibrationEnabled) {
        setVibrationEnabled(vibrationEnabled.booleanValue());
    }

    public void setLockscreenVisibility(int lockscreenVisibility) {
        this.lockscreenVisibility = lockscreenVisibility;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public void setBypassDnd(boolean bypassDnd) {
        this.bypassDnd = bypassDnd;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    /**
     * TargetApi only silences lint. NotificationChannel exists from API 26, so callers must check
     * the SDK version before calling this.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel toNotificationChannel() {
        // Id, name and importance can only be given through the constructor; the other settings
        // are applied afterward.
        NotificationChannel notificationChannel = new NotificationChannel(getId(), getName(), getImportance());
        notificationChannel.enableLights(isLightsEnabled());
        notificationChannel.enableVibration(isVibrationEnabled());
        notificationChannel.setLockscreenVisibility(getLockscreenVisibility());
        // The sound is always attached with sonification content type and notification usage,
        // whatever the sound URI is.
        notificationChannel.setSound(getSound(), new android.media.AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        notificationChannel.setDescription(getDescription());
        notificationChannel.setLightColor(getLightColor());
        notificationChannel.setBypassDnd(isBypassDnd());
        notificationChannel.setShowBadge(isShowBadge());
        return notificationChannel;
    }
}
