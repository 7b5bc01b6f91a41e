/*
 * Relays the outcome of a call by posting to the handler that ServiceClient.getHandler returns for
 * the owner. Success posts a SuccessDispatch, and failure posts a FailureDispatch that also
 * carries the exception. Each dispatch receives this object, with its listener and tag.
 */
package unnamed;

public class PostResultCallback implements ResultCallback<CallResult> {
    public final ServiceClient owner;
    public final ServiceClient.Listener listener;
    public final String tag;

    public PostResultCallback(ServiceClient owner, ServiceClient.Listener listener, String tag) {
        this.owner = owner;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onSuccess(CallResult result) {
        ServiceClient.getHandler(this.owner).post(new SuccessDispatch(this));
    }

    @Override
    public void onFailure(Exception reason) {
        ServiceClient.getHandler(this.owner).post(new FailureDispatch(this, reason));
    }
}
