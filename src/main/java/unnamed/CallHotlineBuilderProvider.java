/*
 * Provides builders for the injector of the call hotline dialog; it keeps the component because
 * the builder is an inner class that needs an enclosing instance.
 */
package unnamed;

/**
 * Every get() makes a new CallHotlineDialogSubcomponentBuilder bound to the component.
 */
public class CallHotlineBuilderProvider implements Provider2<CallHotlineDialogSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public CallHotlineBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public CallHotlineDialogSubcomponent.Builder get() {
        // Builds a fresh builder on every call, so builders are never shared between fragment
        // instances.
        return component.new CallHotlineDialogSubcomponentBuilder();
    }
}
