// Stand-in for the push/marketing SDK's base of push services com.ad4screen.sdk.service.modules.push.PushProvider.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;

import com.ad4screen.sdk.A4SService;

/**
 * Holds the service that its subclass works for, and whether the device is registered.
 */
public abstract class PushProvider {

    /** The service this provider works for. */
    public final A4SService.a c;

    private boolean registered;

    protected PushProvider(A4SService.a service) {
        this.c = service;
    }

    /** Registers this device with the push service. */
    public abstract void a(Context context);

    /** Records whether the device is registered. */
    public static void a(PushProvider provider, boolean registered) {
        // Writes under the provider's own monitor, so code that reads the flag synchronized on the
        // same provider sees the latest value.
        synchronized (provider) {
            provider.registered = registered;
        }
    }
}
