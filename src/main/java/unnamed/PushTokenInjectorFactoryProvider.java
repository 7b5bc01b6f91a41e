/*
 * Provider that returns a new PushTokenInjectorFactoryImpl on every get, created as an inner
 * instance of the owning app component.
 */
package unnamed;

public class PushTokenInjectorFactoryProvider implements Provider<PushTokenInjector.WorkerFactory> {
    public final AppComponentImpl owner;

    public PushTokenInjectorFactoryProvider(AppComponentImpl owner) {
        this.owner = owner;
    }

    @Override
    public PushTokenInjector.WorkerFactory get() {
        return this.owner.new PushTokenInjectorFactoryImpl();
    }
}
