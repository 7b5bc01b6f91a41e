/*
 * Provider that builds a new FeatureInjectorFactory as an inner instance of the owner component,
 * passing null, on every get.
 */
package unnamed;

public class RbProvider implements Provider4<FeatureInjector.Factory> {
    public final AppComponentImpl owner;

    public RbProvider(AppComponentImpl appComponentImpl) {
        this.owner = appComponentImpl;
    }

    @Override
    public FeatureInjector.Factory get() {
        return this.owner.new FeatureInjectorFactory(null);
    }
}
