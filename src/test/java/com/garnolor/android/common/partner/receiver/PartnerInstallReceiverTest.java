/*
 * Feeds an install referrer broadcast to PartnerInstallReceiver and checks that its customerKey
 * parameter becomes the app's customer key, read back from the app component's user repository.
 */
package com.garnolor.android.common.partner.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppComponentImpl;
import unnamed.ApplicationComponentHolder;

@RunWith(RobolectricTestRunner.class)
public class PartnerInstallReceiverTest {

    /** A partner's install referrer with a customer key makes that key the app's customer key. */
    @Test
    public void partnerReferrerSetsCustomerKey() throws Exception {
        Application app = StartedApp.start();
        new PartnerInstallReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dpartner%26customerKey%3DPARTNER-7"));
        ApplicationComponentHolder holder = (ApplicationComponentHolder) ApplicationComponentHolder.Provider2.getInstance().getHolder(app);
        // The repository provider's value holds the stored customer key, read straight from the
        // component's common graph.
        assertEquals("PARTNER-7", ((AppComponentImpl) holder.component).common.userRepositoryProvider.get().get());
    }
}
