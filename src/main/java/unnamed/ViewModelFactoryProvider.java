/*
 * Provider whose get builds a new inner ViewModelComponentFactory of the owning component on each
 * call, passing null.
 */
package unnamed;

public class ViewModelFactoryProvider implements Provider4<ViewModelComponent.Factory> {
    public final AppComponentImpl owner;

    public ViewModelFactoryProvider(AppComponentImpl owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelComponent.Factory get() {
        return owner.new ViewModelComponentFactory(null);
    }
}
