/*
 * Makes sure a notification builder points at a channel that exists on the device. assignChannel
 * keeps an existing channel id; otherwise it asks ensureChannel to create one of six known
 * channels, and it falls back to the general channel for unknown ids. Each create method reads ten
 * string resources for its channel and passes them to buildChannel, which parses them into a
 * NotificationChannelConfig that is turned into a platform channel.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;

/**
 * TargetApi only silences lint for the API 26 channel calls; it does not check the device version
 * at run time.
 */
@TargetApi(26)
public class NotificationChannels {

    public static void assignChannel(Context context, NotificationSupport.Builder builder, String notificationChannel) {
        // getNotificationChannel returns null when no channel with that id has been created for
        // the app.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationChannel existingChannel =
                notificationManager.getNotificationChannel(notificationChannel);
        // The && keeps ensureChannel from running when the channel already exists, so an existing
        // channel is not rebuilt from resources. For example, an id "promo" that is neither on the
        // device nor a known id leads to the general channel being created.
        if (existingChannel == null &&
                !ensureChannel(context, notificationManager, notificationChannel)) {
            // unknown channel: fall back to the general one
            createChannel(createGeneralChannel(context), notificationManager);
            notificationChannel = "acc_general";
        }
        // Runs on both paths, so the builder receives either the id it was given or "acc_general".
        builder.setChannelId(notificationChannel);
    }

    public static NotificationChannel createHighChannel(Context context) {
        // Every value comes from string resources, so each must be in the form buildChannel parses
        // or building throws. The other create methods follow the same pattern with their own id
        // and resource set.
        NotificationChannelConfig highChannelConfig = buildChannel(context, "acc_high",
                context.getString(R.string.acc_channel_high_name),
                context.getString(R.string.acc_channel_high_desc),
                context.getString(R.string.acc_channel_high_importance),
                context.getString(R.string.acc_channel_high_led),
                context.getString(R.string.acc_channel_high_led_color),
                context.getString(R.string.acc_channel_high_vibration),
                context.getString(R.string.acc_channel_high_lockscreen_visibility),
                context.getString(R.string.acc_channel_high_sound),
                context.getString(R.string.acc_channel_high_bypass_dnd),
                context.getString(R.string.acc_channel_high_badge));

        return highChannelConfig.toNotificationChannel();
    }

    public static NotificationChannel createLowChannel(Context context) {
        NotificationChannelConfig lowChannelConfig = buildChannel(context, "acc_low",
                context.getString(R.string.acc_channel_low_name),
                context.getString(R.string.acc_channel_low_desc),
                context.getString(R.string.acc_channel_low_importance),
                context.getString(R.string.acc_channel_low_led),
                context.getString(R.string.acc_channel_low_led_color),
                context.getString(R.string.acc_channel_low_vibration),
                context.getString(R.string.acc_channel_low_lockscreen_visibility),
                context.getString(R.string.acc_channel_low_sound),
                context.getString(R.string.acc_channel_low_bypass_dnd),
                context.getString(R.string.acc_channel_low_badge));

        return lowChannelConfig.toNotificationChannel();
    }


    public static NotificationChannel createMinChannel(Context context) {
        NotificationChannelConfig minChannelConfig = buildChannel(context, "acc_min",
                context.getString(R.string.acc_channel_min_name),
                context.getString(R.string.acc_channel_min_desc),
                context.getString(R.string.acc_channel_min_importance),
                context.getString(R.string.acc_channel_min_led),
                context.getString(R.string.acc_channel_min_led_color),
                context.getString(R.string.acc_channel_min_vibration),
                context.getString(R.string.acc_channel_min_lockscreen_visibility),
                context.getString(R.string.acc_channel_min_sound),
                context.getString(R.string.acc_channel_min_bypass_dnd),
                context.getString(R.string.acc_channel_min_badge));

        return minChannelConfig.toNotificationChannel();
    }

    public static NotificationChannel createNewsChannel(Context context) {
        NotificationChannelConfig newsChannelConfig = buildChannel(context, "acc_news",
                context.getString(R.string.acc_channel_news_name),
                context.getString(R.string.acc_channel_news_desc),
                context.getString(R.string.acc_channel_news_importance),
                context.getString(R.string.acc_channel_news_led),
                context.getString(R.string.acc_channel_news_led_color),
                context.getString(R.string.acc_channel_news_vibration),
                context.getString(R.string.acc_channel_news_lockscreen_visibility),
                context.getString(R.string.acc_channel_news_sound),
                context.getString(R.string.acc_channel_news_bypass_dnd),
                context.getString(R.string.acc_channel_news_badge));

        return newsChannelConfig.toNotificationChannel();
    }

    public static NotificationChannel createServiceChannel(Context context) {
        NotificationChannelConfig serviceChannelConfig = buildChannel(context, "acc_service",
                context.getString(R.string.acc_channel_service_name),
                context.getString(R.string.acc_channel_service_desc),
                context.getString(R.string.acc_channel_service_importance),
                context.getString(R.string.acc_channel_service_led),
                context.getString(R.string.acc_channel_service_led_color),
                context.getString(R.string.acc_channel_service_vibration),
                context.getString(R.string.acc_channel_service_lockscreen_visibility),
                context.getString(R.string.acc_channel_service_sound),
                context.getString(R.string.acc_channel_service_bypass_dnd),
                context.getString(R.string.acc_channel_service_badge));

        return serviceChannelConfig.toNotificationChannel();
    }

    /**
     * Creates the channel for one of the six known ids and returns true; any other id creates
     * nothing and returns false. A null id makes the string switch throw NullPointerException.
     */
    public static boolean ensureChannel(Context context, NotificationManager notificationManager,
            String notificationChannel) {
        switch (notificationChannel){
            case "acc_general":
                createChannel(createGeneralChannel(context), notificationManager);
                return true;
            case "acc_high":
                createChannel(createHighChannel(context), notificationManager);
                return true;
            case "acc_low":
                createChannel(createLowChannel(context), notificationManager);
                return true;
            case "acc_min":
                createChannel(createMinChannel(context), notificationManager);
                return true;
            case "acc_news":
                createChannel(createNewsChannel(context), notificationManager);
                return true;
            case "acc_service":
                createChannel(createServiceChannel(context), notificationManager);
                return true;
            default:
                return false;
        }
    }

    public static void createChannel(NotificationChannel channelConfig,
            NotificationManager notificationManager) {
        // When a channel with the same id already exists, the platform keeps the settings the user
        // has changed on it, so calling this again does not reset them.
        notificationManager.createNotificationChannel(channelConfig);
    }

    public static NotificationChannel createGeneralChannel(Context context) {
        NotificationChannelConfig generalChannelConfig = buildChannel(context, "acc_general",
                context.getString(R.string.acc_channel_general_name),
                context.getString(R.string.acc_channel_general_desc),
                context.getString(R.string.acc_channel_general_importance),
                context.getString(R.string.acc_channel_general_led),
                context.getString(R.string.acc_channel_general_led_color),
                context.getString(R.string.acc_channel_general_vibration),
                context.getString(R.string.acc_channel_general_lockscreen_visibility),
                context.getString(R.string.acc_channel_general_sound),
                context.getString(R.string.acc_channel_general_bypass_dnd),
                context.getString(R.string.acc_channel_general_badge));

        // The converted platform channel is what createChannel registers when assignChannel or
        // ensureChannel ask for this id.
        return generalChannelConfig.toNotificationChannel();
    }

    public static NotificationChannelConfig buildChannel(final Context context, final String id,
            final String name,
            final String description,
            final String importance,
            final String enableLed,
            final String ledColor,
            final String enableVibration,
            final String lockscreenVisibility,
            final String sound,
            final String bypassDnd,
            final String showBadge) {

        NotificationChannelConfig channelConfig = new NotificationChannelConfig();
        channelConfig.setId(id);
        channelConfig.setName(name);
        // Integer.valueOf throws NumberFormatException for anything but a plain integer; the same
        // holds for lockscreen visibility below.
        channelConfig.setImportance(Integer.valueOf(importance));
        channelConfig.setDescription(description);
        // Boolean.valueOf is true only for "true" in any letter case; any other text, including
        // empty, turns the option off.
        channelConfig.enableLights(Boolean.valueOf(enableLed));
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot read.
        channelConfig.setLightColor(Color.parseColor(ledColor));
        channelConfig.enableVibration(Boolean.valueOf(enableVibration));
        channelConfig.setBypassDnd(Boolean.valueOf(bypassDnd));
        channelConfig.setShowBadge(Boolean.valueOf(showBadge));
        // The sound text picks the source: empty or "none" gives no URI, "default" gives the
        // system notification sound, and anything else is looked up as a raw resource name in this
        // package.
        Uri soundUri;
        if (TextUtils.isEmpty(sound) || "none".equals(sound)) { //else, we let null
            soundUri = null;
        } else if ("default".equals(sound)) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            // getIdentifier returns 0 when no raw resource with that name exists, which sends this
            // case to the default sound.
            int defaultRawResId =
                    context.getResources().getIdentifier(sound, "raw", context.getPackageName());
            if (defaultRawResId > 0) {
                soundUri =
                        Uri.parse("android.resource://" + context.getPackageName() + '/' + defaultRawResId);
                Log.internal("Using " + sound + " as notification channel sound");
            } else {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Log.error("Could not find " + sound + " in raw folder, we will use default sound instead");
            }
        }
        channelConfig.setSound(soundUri);
        // Parsed last, so a bad visibility value throws after every other field has been set, and
        // the half-built config is never returned.
        channelConfig.setLockscreenVisibility(Integer.valueOf(lockscreenVisibility));
        return channelConfig;
    }
}
