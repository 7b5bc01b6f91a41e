/*
 * Supplies a ChildComponent.Factory on each get() call, built as an inner instance of the stored
 * edit-profile subcomponent.
 */
package unnamed;

public class ChildFactoryProvider implements Provider4<ChildComponent.Factory> {
    public final AppComponentImpl.EditProfileSubcomponentImpl moduleComponent;
    
    public ChildFactoryProvider(AppComponentImpl.EditProfileSubcomponentImpl moduleComponent) {
        this.moduleComponent = moduleComponent;
    }
    
    @Override
    public ChildComponent.Factory get() {
        // Each call creates a new factory bound to that subcomponent; null goes to the inner
        // constructor.
        return moduleComponent.new ChildComponentFactory(null);
    }
}
