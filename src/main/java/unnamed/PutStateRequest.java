/*
 * Service task that stores one key and value through IA4SService.putState when the connector runs
 * it against the bound service.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class PutStateRequest extends ServiceConnector.ServiceTask<IA4SService> {
        public final String key;
        public final String value;

        public PutStateRequest(A4SConfiguration parent, String callerId, String key, String value) {
            // callerId goes to the base task. The parent configuration is accepted but not kept.
            super(callerId);
            this.key = key;
            this.value = value;
        }

        @Override
        public void execute(IA4SService service) throws RemoteException {
            service.putState(key, value);
        }
    }
