/*
 * component.new creates each builder as an inner instance of this AppComponentImpl2, so every
 * builder returned belongs to the component given at construction.
 */
package unnamed;

/**
 * Every get() makes a new InformationTextSubcomponentBuilder bound to the component.
 */
public class InfoTextBuilderProvider implements Provider2<InformationTextSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public InfoTextBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public InformationTextSubcomponent.Builder get() {
        return component.new InformationTextSubcomponentBuilder();
    }
}
