/*
 * Writes dependencies straight into the receiver's fields, one static method per field. Each call
 * overwrites whatever the field held before.
 */
package unnamed;

import com.garnolor.android.common.partner.receiver.PartnerInstallReceiver;

/**
 * Static setters that store each dependency into its field of PartnerInstallReceiver.
 */
public final class PartnerInstallReceiverInjector {
    public static void injectCustomerKeyStore(PartnerInstallReceiver instance, CustomerKeyStore value) {
        instance.customerKeyStore = value;
    }

    /**
     * The receiver's handler field takes the PartnerInstallManager itself.
     */
    public static void injectPartnerInstallHandler(PartnerInstallReceiver instance, PartnerInstallManager value) {
        instance.partnerInstallHandler = value;
    }
}
