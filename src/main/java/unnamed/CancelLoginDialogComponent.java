/*
 * Injector for the Cognito cancel-login dialog fragment, with a nested factory type that builds
 * it.
 */
package unnamed;

import com.garnolor.android.common.cognito.CognitoCancelLoginDialogFragment;

public interface CancelLoginDialogComponent extends ComponentInjector<CognitoCancelLoginDialogFragment>
{
    interface Builder extends ComponentInjector.Factory<CognitoCancelLoginDialogFragment>
    {
    }
}
