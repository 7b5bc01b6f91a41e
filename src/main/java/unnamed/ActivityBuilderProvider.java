/*
 * Lets injection code ask for the activity subcomponent's builder as a Provider2, so each request
 * starts its own subcomponent from the shared component.
 */
package unnamed;

/**
 * Every get() makes a new ActivitySubcomponentBuilder bound to the component.
 */
public class ActivityBuilderProvider implements Provider2<ActivitySubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public ActivityBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public ActivitySubcomponent.Builder get() {
        return component.new ActivitySubcomponentBuilder();
    }
}
