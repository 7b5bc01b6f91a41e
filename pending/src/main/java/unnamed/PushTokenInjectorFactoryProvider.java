package unnamed;

public class PushTokenInjectorFactoryProvider implements Provider<PushTokenInjector.Factory> {
    public final AppComponentImpl owner;

    public PushTokenInjectorFactoryProvider(AppComponentImpl owner) {
        this.owner = owner;
    }

    @Override
    public PushTokenInjector.Factory get() {
        // Each call to get() returns a new factory tied to the owning component.
        return this.owner.new PushTokenInjectorFactoryImpl();
    }
}
