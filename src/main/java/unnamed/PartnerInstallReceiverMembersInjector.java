/*
 * Declares the per-receiver injector: a Builder is given one PartnerInstallReceiver and returns
 * the injector whose inject fills that receiver's fields.
 */
package unnamed;

import com.garnolor.android.common.partner.receiver.PartnerInstallReceiver;

/**
 * Injector of PartnerInstallReceiver, created for each instance by its Builder.
 */
public interface PartnerInstallReceiverMembersInjector extends AndroidInjector2<PartnerInstallReceiver> {
    @Override
    void inject(PartnerInstallReceiver instance);

    /**
     * Narrows AndroidInjector2.Factory so that createSubcomponent returns this injector type.
     */
    interface Builder extends AndroidInjector2.Factory<PartnerInstallReceiver> {
        @Override
        PartnerInstallReceiverMembersInjector createSubcomponent(PartnerInstallReceiver instance);
    }

    /**
     * Adds nothing to Builder; it only gives the builder a second name.
     */
    interface PartnerInstallReceiverSubcomponentBuilder extends Builder {
    }
}
