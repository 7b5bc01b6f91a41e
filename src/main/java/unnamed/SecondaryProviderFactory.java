/*
 * Supplies side-menu child component builders from the enclosing side-menu activity component.
 * Each get() creates a new builder bound to that component instance.
 */
package unnamed;

public class SecondaryProviderFactory implements Provider2<SideMenuChildComponent.Builder> {
    public final AppComponentImpl.SideMenuActivitySubcomponentImpl factory;

    public SecondaryProviderFactory(AppComponentImpl.SideMenuActivitySubcomponentImpl sideMenuActivitySubcomponentImpl) {
        this.factory = sideMenuActivitySubcomponentImpl;
    }

    @Override
    public SideMenuChildComponent.Builder get() {
        return this.factory.new SideMenuChildComponentBuilder(null);
    }
}
