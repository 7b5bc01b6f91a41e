/*
 * Service call that stores a Lead at construction and, when executed, passes it to the service's
 * trackLead.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.analytics.Lead;

public class TrackLeadRequest extends ServiceConnector.ServiceCall<IA4SService> {

    public final Lead lead;

    public TrackLeadRequest(final A4SConfiguration config, final String projectId, final Lead lead) {
        super(projectId);
        this.lead = lead;
    }

    @Override
    public void execute(final IA4SService service) throws RemoteException {
        service.trackLead(this.lead);
    }
}
