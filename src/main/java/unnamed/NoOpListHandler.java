/*
 * Subclass of UrlActionsExecutor whose executeActions ignores the list it receives, so no action
 * runs.
 */
package unnamed;

import com.ad4screen.sdk.A4S;

import java.util.List;

public class NoOpListHandler extends UrlActionsExecutor
{
    public NoOpListHandler(A4S sdk)
    {
        super(sdk);
    }

    @Override
    public void executeActions(List<String> action)
    {

    }
}
