/*
 * Runnable that sends a dispatcher a response wrapping the given request, with all seven other
 * response fields left null.
 */
package unnamed;

public final class RequestDispatch implements Runnable {
  public final RequestDispatcher dispatcher;
  public final RequestParcel request;

  public RequestDispatch(RequestDispatcher dispatcher, RequestParcel request) {
    this.dispatcher = dispatcher;
    this.request = request;
  }

  @Override
  public final void run() {
    // Only the request is filled in, and every other response field is null.
    this.dispatcher.dispatch(new RequestResponse(this.request, null, null, null, null, null, null, null));
  }
}
