/*
 * Two lookups: the device's own group, or one read from a partner package's Resources passed in.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Gives the customer group of the device, from the device itself or from the resources of a
 * partner package.
 */
public interface CustomerGroupProvider {
    String getCustomerGroup();

    String getCustomerGroup(Resources partnerResources);
}
