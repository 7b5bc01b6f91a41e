/*
 * Supplies dialog subcomponent builders.
 */
package unnamed;

/**
 * Every get() makes a new TransparentDialogSubcomponentBuilder bound to the component.
 */
public class DialogActivityBuilderProvider implements Provider2<TransparentDialogSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public DialogActivityBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public TransparentDialogSubcomponent.Builder get() {
        // The builder is an inner class, so it is created through the component instance with
        // component.new and can reach the component's members.
        return component.new TransparentDialogSubcomponentBuilder();
    }
}
