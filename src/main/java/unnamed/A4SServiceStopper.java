/*
 * Runnable that stops an A4SService in a fixed order. It first ends the active state that
 * ServiceStateHelper tracks, then calls methods on two service-held objects when they are
 * non-null, and only then calls stopSelf.
 */
package unnamed;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

public class A4SServiceStopper implements Runnable {

    public final A4SService service;

    public A4SServiceStopper(A4SService A4SService) {
        service = A4SService;
    }

    @Override
    public void run() {
        Log.internal("A4SService stopping ... ");

        if (ServiceStateHelper.forService(service).isActive()) {
            ServiceStateHelper.forService(service).stopActive();
        }

        if (A4SService.p(service) != null) {
            A4SService.p(service).g();
        }
        if (A4SService.q(service) != null) {
            A4SService.q(service).a();
        }

        // Runs last, after every teardown step above has finished.
        service.stopSelf();
    }
}
