/*
 * Provider that returns a new login fragment builder on each get, created as an inner instance of
 * the side-menu activity subcomponent it holds.
 */
package unnamed;

public class ScreenBuilderProvider implements Provider4<LoginFragmentComponent.LoginFragmentBuilder>
{
    public final AppComponentImpl.SideMenuActivitySubcomponentImpl component;
    
    public ScreenBuilderProvider(final AppComponentImpl.SideMenuActivitySubcomponentImpl component) {
        this.component = component;
    }
    
    @Override
    public LoginFragmentComponent.LoginFragmentBuilder get() {
        return this.component.new LoginFragmentBuilderImpl(null);
    }
}
