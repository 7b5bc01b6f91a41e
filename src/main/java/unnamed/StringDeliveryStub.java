/*
 * Receives a string result through the TaskCallback stub and posts a DeliverStringTask to the
 * client's handler, so delivery runs on that handler's thread.
 */
package unnamed;

import android.os.RemoteException;

public class StringDeliveryStub extends TaskCallback.Stub {

    public final ClientHolder holder;

    public StringDeliveryStub(ClientHolder clientHolder) {
        this.holder = clientHolder;
    }

    @Override
    public void onResult(String str) throws RemoteException {
        A4SConfiguration.getHandler(this.holder.client).post(new DeliverStringTask(this, str));
    }
}
