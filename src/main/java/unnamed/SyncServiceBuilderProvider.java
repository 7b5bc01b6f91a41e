/*
 * Creates the inner builder through the component instance, so each builder returned is tied to
 * that component and none is cached.
 */
package unnamed;

/**
 * Every get() makes a new SyncServiceSubcomponentBuilder bound to the component.
 */
public class SyncServiceBuilderProvider implements Provider2<SyncServiceSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public SyncServiceBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public SyncServiceSubcomponent.Builder get() {
        return component.new SyncServiceSubcomponentBuilder();
    }
}
