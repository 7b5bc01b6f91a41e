package unnamed;

import android.view.View;

/**
 * The view of an ad that shows a web page and may play media in it.
 */
public interface PlayerView extends AdWebView, PlayerControl {
    View getView();

    DestroyableContent getDestroyableContent();

    PlaybackController getPlaybackController();

    RenderState getRenderState();

    void onActivated();

    void onDeactivated();

    void setPlaying(boolean playing);

    /** Starts, stops and cancels the playback of the ad's media. */
    interface PlaybackController {
        void start();

        void stop();

        void cancel();
    }

    /** Whether the view is laid out and ready to render into. */
    interface RenderState {
        boolean isReady();
    }
}
