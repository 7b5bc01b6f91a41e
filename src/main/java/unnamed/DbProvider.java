/*
 * Provider that builds a new LoginInjectorFactory as an inner instance of the app component,
 * passing null, on every get.
 */
package unnamed;

public class DbProvider implements Provider4<LoginActivityMembersInjector.Callback2> {
    public final AppComponentImpl component;

    public DbProvider(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    @Override
    public LoginActivityMembersInjector.Callback2 get() {
        return this.component.new LoginInjectorFactory(null);
    }
}
