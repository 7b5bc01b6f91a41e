/*
 * get builds a new SubcomponentFactory from the held SideMenuActivitySubcomponentImpl on every
 * call. create wraps a non-null object in a provider that returns that same object each time.
 */
package unnamed;

public class InstanceProvider implements Provider4<InjectorBindings.Factory> {
    public final AppComponentImpl.SideMenuActivitySubcomponentImpl builder;

    public InstanceProvider(AppComponentImpl.SideMenuActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public InjectorBindings.Factory get() {
        return builder.new SubcomponentFactory(null);
    }

    /**
     * A provider that always returns the given instance.
     */
    public static <T> Provider2<T> create(T instance) {
        // Rejects a null instance before the lambda captures it.
        Preconditions3.checkNotNull(instance, "instance cannot be null");
        return () -> instance;
    }
}
