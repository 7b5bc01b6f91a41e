/*
 * Service call that sends the bound IA4SService the action read from the A4SConfiguration given at
 * construction; the package name goes to the ServiceCall base.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class DoActionTask extends ServiceCallTasks.ServiceCall<IA4SService> {

    public final A4SConfiguration appManager;

    public DoActionTask(final A4SConfiguration appManager, final String pkgName) {
        super(pkgName);
        this.appManager = appManager;
    }

    @Override
    public void runOn(final IA4SService target) throws RemoteException {
        // A RemoteException from the remote call propagates to whoever invokes runOn.
        target.doAction(A4SConfiguration.getAction(appManager));
    }

}
