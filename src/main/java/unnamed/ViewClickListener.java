/*
 * Passes a click on a tracked player's view to one of two mappers. The primary mapper is used
 * whenever it is present, and the fallback only when the primary is null. A mapper that overrides
 * click handling leaves the click to TaskRunner2.handleClickFor; otherwise the mapper handles the
 * wrapped view and the measurer's listener is told of the click.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import java.util.Map;

public final class ViewClickListener implements ContextualTracker {
    public final PrimaryMapper primaryMapper;
    public final Measurer measurer;
    public final FallbackMapper fallbackMapper;

    public ViewClickListener(PrimaryMapper primaryMapper, Measurer measurer, FallbackMapper fallbackMapper) {
        this.primaryMapper = primaryMapper;
        this.measurer = measurer;
        this.fallbackMapper = fallbackMapper;
    }

    @Override
    public final void track(Object obj, Map map) {
        PlayerView playerView = (PlayerView) obj;
        View view = playerView.getView();
        // With no view, nothing happens.
        if (view != null) {
            try {
                if (this.primaryMapper != null) {
                    if (!this.primaryMapper.overridesClickHandling()) {
                        this.primaryMapper.handleClick(ObjectWrapper.wrap(view));
                        // Reached only after handleClick returns normally; a RemoteException skips
                        // it.
                        this.measurer.listener.onClick();
                    } else {
                        TaskRunner2.handleClickFor(playerView);
                    }
                } else if (this.fallbackMapper != null) {
                    if (!this.fallbackMapper.overridesClickHandling()) {
                        this.fallbackMapper.handleClick(ObjectWrapper.wrap(view));
                        this.measurer.listener.onClick();
                    } else {
                        TaskRunner2.handleClickFor(playerView);
                    }
                }
            } catch (RemoteException e) {
                // Remote failures are logged and not rethrown, so track returns normally.
                AdLog.logError("Unable to call handleClick on mapper", e);
            }
        }
    }
}
