/*
 * Supplies the dialog component builder from one app component instance.
 */
package unnamed;

/**
 * Every get() makes a new CognitoDialogSubcomponentBuilder bound to the component.
 */
public class CognitoBuilderProvider implements Provider2<CancelLoginDialogComponent.Builder> {
    public final AppComponentImpl2 component;

    public CognitoBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public CancelLoginDialogComponent.Builder get() {
        // The qualified new creates an inner-class instance whose enclosing instance is component.
        return component.new CognitoDialogSubcomponentBuilder();
    }
}
