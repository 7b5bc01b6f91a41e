/*
 * Lets callers that hold framework media objects only as Object drive an
 * android.media.session.MediaController. It can build a controller from a session token, forward
 * media button events and commands, and adapt MediaController.Callback to CallbackListener.
 * Callbacks pass through as they are, with two exceptions. Extras bundles first get
 * MediaSessionCompat's class loader. Playback info is unpacked into five ints, with its audio
 * attributes mapped to a stream type number.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import java.util.List;

public class MediaControllerApi21 {
    /**
     * Mirrors the framework callbacks with a 2 suffix and untyped metadata, state and queue
     * arguments, so implementers need no framework media types in their signatures.
     */
    public interface CallbackListener {
        void onSessionDestroyed2();

        void onAudioInfoChanged2(int type, int stream, int control, int max, int current);

        void onQueueTitleChanged2(CharSequence title);

        void onMetadataChanged2(Object metadata);

        void onSessionEvent2(String event, Bundle extras);

        void onQueueChanged2(List<?> queue);

        void onPlaybackStateChanged2(Object state);

        void onExtrasChanged2(Bundle extras);
    }

    /**
     * Receives nothing until the caller registers it with a MediaController; createCallbackAdapter
     * hands it out as an Object.
     */
    static class CallbackAdapter<T extends CallbackListener> extends MediaController.Callback {

        public final T listener;

        public CallbackAdapter(T listener) {
            this.listener = listener;
        }

        @Override
        public void onSessionDestroyed() {
            listener.onSessionDestroyed2();
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            // Sets the bundle's class loader before the listener reads it, so Parcelable values
            // from the support library can be unparcelled.
            MediaSessionCompat.ensureClassLoader(extras);
            listener.onSessionEvent2(event, extras);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            listener.onPlaybackStateChanged2(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            listener.onMetadataChanged2(metadata);
        }

        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            listener.onQueueChanged2(queue);
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            listener.onQueueTitleChanged2(title);
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaSessionCompat.ensureClassLoader(extras);
            listener.onExtrasChanged2(extras);
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            // Arguments go in the order onAudioInfoChanged2 declares them: playback type, stream
            // type derived from the audio attributes, volume control mode, maximum volume and
            // current volume.
            listener.onAudioInfoChanged2(info.getPlaybackType(),
                    PlaybackInfoUtil.getStreamType(info), info.getVolumeControl(),
                    info.getMaxVolume(), info.getCurrentVolume());
        }
    }

    public static Object createCallbackAdapter(CallbackListener listener) {
        return new CallbackAdapter<CallbackListener>(listener);
    }

    /**
     * The Object argument here, like the session token in createMediaController, must be the
     * framework type it is cast to; anything else throws ClassCastException.
     */
    public static boolean dispatchMediaButtonEvent2(Object mediaController, KeyEvent event) {
        return ((MediaController) mediaController).dispatchMediaButtonEvent(event);
    }

    public static void sendCommand2(Object mediaController, String command, Bundle params,
                                    ResultReceiver cb) {
        ((MediaController) mediaController).sendCommand(command, params, cb);
    }

    public static Object createMediaController(Context context, Object sessionToken) {
        return new MediaController(context, (MediaSession.Token) sessionToken);
    }

    public static class PlaybackInfoUtil {
        public static AudioAttributes getAudioAttributes2(Object playbackInfo) {
            return ((MediaController.PlaybackInfo) playbackInfo).getAudioAttributes();
        }

        public static int getStreamType(Object playbackInfo) {
            return toStreamType(getAudioAttributes2(playbackInfo));
        }

        // Maps audio attribute flags and usage to a legacy stream type number.
        public static int toStreamType(AudioAttributes attributes) {
            // Flags are checked before usage. Example: flags 5 has bit 1 set, so 7 is returned
            // without looking at bit 4 or the usage.
            if ((attributes.getFlags() & 1) == 1) {
                return 7;
            }
            if ((attributes.getFlags() & 4) == 4) {
                return 6;
            }

            // Several usages share a result. Usages 1, 11, 12 and 14 give 3, as does any unlisted
            // usage, and usages 5, 7, 8, 9 and 10 give 5. Example: usage 9 with flags 0 returns 5.
            switch (attributes.getUsage()) {
                case 1:
                case 11:
                case 12:
                case 14:
                    return 3;

                case 2:
                    return 0;

                case 3:
                    return 8;

                case 4:
                    return 4;

                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                    return 5;

                case 6:
                    return 2;

                case 13:
                    return 1;

                default:
                    return 3;
            }
        }
    }
}
