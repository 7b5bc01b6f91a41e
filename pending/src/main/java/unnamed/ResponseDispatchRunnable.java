/*
 * Delivers a response to the stored handler when run, wrapping the stored request in a
 * ResponseInfo whose seven other arguments are all null.
 */
package unnamed;

public final class ResponseDispatchRunnable implements Runnable {

    public final ResponseHandler handler;

    public final RequestInfo request;

    public ResponseDispatchRunnable(ResponseHandler handler, RequestInfo request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        this.handler.handleResponse(new ResponseInfo(this.request, null, null, null, null, null, null, null));
    }
}
