/*
 * Two static helpers for ad work that needs no web view. handleClickFor does nothing when the
 * player has no view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.CountDownLatch;

/**
 * Runs the ad work that needs no web view: the click an ad handles itself, and the result of a
 * response that is rendered without a view.
 */
public final class TaskRunner2 {
    private TaskRunner2() {
    }

    public static void handleClickFor(PlayerView playerView) {
        View view = playerView.getView();
        if (view != null) {
            view.performClick();
        }
    }

    /**
     * The result of a response rendered without a view: its own error code. The latch is
     * counted down once the result is made.
     */
    public static Object run(Context context, AdLoadState state, CountDownLatch latch) {
        try {
            return AdRenderResult.withoutView(state, state.adResponse.d);
        } finally {
            latch.countDown();
        }
    }
}
