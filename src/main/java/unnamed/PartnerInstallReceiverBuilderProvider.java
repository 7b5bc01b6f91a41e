/*
 * Provider that returns a new PartnerInstallReceiverBuilder, an inner class of the held
 * AppComponentImpl, on every get() call.
 */
package unnamed;

public class PartnerInstallReceiverBuilderProvider implements Provider<PartnerInstallReceiverMembersInjector.PartnerInstallReceiverSubcomponentBuilder> {
    public final AppComponentImpl component;

    public PartnerInstallReceiverBuilderProvider(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }

    @Override
    public PartnerInstallReceiverMembersInjector.PartnerInstallReceiverSubcomponentBuilder get() {
        return this.component.new PartnerInstallReceiverBuilder(null);
    }
}
