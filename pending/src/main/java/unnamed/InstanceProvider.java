package unnamed;

public class InstanceProvider implements Provider4<InjectorBindings.Factory> {
    public final AppComponentImpl.SideMenuActivitySubcomponentImpl builder;

    public InstanceProvider(AppComponentImpl.SideMenuActivitySubcomponentImpl builder) {
        this.builder = builder;
    }

    @Override
    public InjectorBindings.Factory get() {
        // Each call builds a new factory. Nothing is kept between calls.
        return builder.new SubcomponentFactory(null);
    }
}
