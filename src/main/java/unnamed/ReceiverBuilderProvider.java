/*
 * Provider of subcomponent builders. The inner-class creation component.new ties each builder to
 * this provider's AppComponentImpl2 instance.
 */
package unnamed;

/**
 * Every get() makes a new PartnerInstallReceiverSubcomponentBuilder bound to the component.
 */
public class ReceiverBuilderProvider implements Provider2<PartnerInstallReceiverMembersInjector.Builder> {
    public final AppComponentImpl2 component;

    public ReceiverBuilderProvider(AppComponentImpl2 component) {
        this.component = component;
    }

    @Override
    public PartnerInstallReceiverMembersInjector.Builder get() {
        return component.new PartnerInstallReceiverSubcomponentBuilder();
    }
}
