/*
 * The builder is an inner class of AppComponentImpl2, so it is created with the held component as
 * its outer instance; nothing is cached between calls.
 */
package unnamed;

/**
 * Every get() makes a new SensitiveViewPagerSubcomponentBuilder bound to the component.
 */
public class PagerBuilderProvider implements Provider2<SensitiveViewPagerSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public PagerBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public SensitiveViewPagerSubcomponent.Builder get() {
        return component.new SensitiveViewPagerSubcomponentBuilder();
    }
}
