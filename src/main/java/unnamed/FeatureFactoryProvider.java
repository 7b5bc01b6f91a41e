/*
 * Supplies a FeatureComponent.Factory on each get() call, creating a new inner factory bound to
 * the stored app component.
 */
package unnamed;

public class FeatureFactoryProvider implements Provider4<FeatureComponent.Factory> {
    public final AppComponentImpl component;
    
    public FeatureFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }
    
    @Override
    public FeatureComponent.Factory get() {
        return component.new FeatureComponentFactory(null);
    }
}
