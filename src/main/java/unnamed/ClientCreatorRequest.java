/*
 * Wraps one client-creator string as a named service call; when the call is applied to the
 * service, apply passes that string to setNotificationClientCreator.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

/**
 * Service call that sets the notification client creator.
 */
public class ClientCreatorRequest extends ServiceBinder.ServiceCall<IA4SService>{
	public final String clientCreator;

    public ClientCreatorRequest(A4SConfiguration conf, String name, String clientCreator) {
        super(name);
        this.clientCreator = clientCreator;
    }
    
    @Override
    public void apply(IA4SService service) throws RemoteException {
    	// Any RemoteException from the remote service is passed on to the caller.
    	service.setNotificationClientCreator(clientCreator);
    }
}
