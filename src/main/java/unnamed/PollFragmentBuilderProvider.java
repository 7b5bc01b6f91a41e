package unnamed;

/**
 * Every get() makes a new PollFragmentSubcomponentBuilder bound to the component.
 */
public class PollFragmentBuilderProvider implements Provider2<PollFragmentSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public PollFragmentBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public PollFragmentSubcomponent.Builder get() {
        return component.new PollFragmentSubcomponentBuilder();
    }
}
