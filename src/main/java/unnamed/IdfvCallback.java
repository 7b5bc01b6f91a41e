/*
 * Receives an IDFV string from an A4S call and hands it to the remote callback of the given
 * ManagerTask. A RemoteException from that cross-process send is logged instead of thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;

/**
 * A4S.Callback that forwards the IDFV result back to the client.
 * 
 * Errors are ignored.
 */
public class IdfvCallback implements A4S.Callback<String>
{

    /**
     * Its callback field receives each IDFV result.
     */
    public final ManagerTask client;

    public IdfvCallback(ManagerTask client)
    {
        this.client = client;
    }

    @Override
    public void onError(int i, String s)
    {

    }

    @Override
    public void onResult(String idfv)
    {
        try
        {
            this.client.callback.sendIdfv(idfv);
        }
        catch (RemoteException e)
        {
            Log.error("A4SService|Error while sending IDFV back to client", e);
        }
    }
}
