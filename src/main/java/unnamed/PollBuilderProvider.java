package unnamed;

/**
 * Every get() makes a new PollActivitySubcomponentBuilder bound to the component.
 */
public class PollBuilderProvider implements Provider2<PollActivitySubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public PollBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public PollActivitySubcomponent.Builder get() {
        return component.new PollActivitySubcomponentBuilder();
    }
}
