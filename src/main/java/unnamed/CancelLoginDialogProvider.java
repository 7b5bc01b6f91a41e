/*
 * Provider that returns a new cancel-login dialog builder on each get, created as an inner
 * instance of the app component it holds.
 */
package unnamed;

public class CancelLoginDialogProvider implements Provider4<CancelLoginDialogComponent.Builder>
{
    public final AppComponentImpl component;
    
    public CancelLoginDialogProvider(final AppComponentImpl component) {
        this.component = component;
    }
    
    @Override
    public CancelLoginDialogComponent.Builder get() {
        return this.component.new CancelLoginDialogBuilderImpl(null);
    }
}
