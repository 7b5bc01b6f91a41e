/*
 * Provider that returns a new GdprDetailsBuilderImpl on every get, created as an inner instance of
 * the owning app component.
 */
package unnamed;

public class GdprDetailsBuilderProvider implements Provider<GdprDetailsMembersInjector.GdprDetailsBuilder> {
    public final AppComponentImpl owner;

    public GdprDetailsBuilderProvider(AppComponentImpl owner) {
        this.owner = owner;
    }

    @Override
    public GdprDetailsMembersInjector.GdprDetailsBuilder get() {
        return this.owner.new GdprDetailsBuilderImpl();
    }
}
