/*
 * Sets a PlayerView's playing state from the keys the map holds, ignoring their values. With both
 * "start" and "stop" present, the player ends up stopped because the stop check runs last.
 */
package unnamed;

import java.util.Map;

public final class StartStopHandler implements ContextualTracker
{
	@Override
	public final void track(final Object target, final Map context)
	{
		PlayerView player = (PlayerView) target;
		if (context.keySet().contains("start"))
		{
			player.setPlaying(true);
		}
		if (context.keySet().contains("stop"))
		{
			player.setPlaying(false);
		}
	}

}
