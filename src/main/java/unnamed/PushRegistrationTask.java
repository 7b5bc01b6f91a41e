/*
 * Runnable that makes two calls on a push provider in a fixed order, the second passing true.
 */
package unnamed;

import com.ad4screen.sdk.service.modules.push.PushProvider;

public class PushRegistrationTask implements Runnable {

    public final PushProvider provider;

    public PushRegistrationTask(PushProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.a(provider.c.o());
        PushProvider.a(provider, true);
    }
}
