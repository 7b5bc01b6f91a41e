package unnamed;

/**
 * Every get() makes a new PhoneNumberViewSubcomponentBuilder bound to the component.
 */
public class PhoneNumberBuilderProvider implements Provider2<PhoneNumberViewSubcomponent.Builder> {
    public final AppComponentImpl2 component;

    public PhoneNumberBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public PhoneNumberViewSubcomponent.Builder get() {
        return component.new PhoneNumberViewSubcomponentBuilder();
    }
}
