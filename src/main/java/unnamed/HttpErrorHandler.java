/*
 * Error stage of an HTTP getter pipeline. It logs and reports the throwable, then completes with
 * the callback's fallback response, so the failure does not propagate further.
 */
package unnamed;

public final class HttpErrorHandler implements ThrowingFunction {
  public final HttpResponseCallback responseHandler;

  /**
   * The source argument is accepted but not stored.
   */
  public HttpErrorHandler(HttpGetter source, HttpResponseCallback responseHandler){
    this.responseHandler = responseHandler;
  }

  public final ResultFuture apply(Object obj) throws Exception {
    Throwable th = (Throwable) obj;
    AdLog.logThrowable("Error occurred while dispatching http response in getter.", th);
    AdServices.getCrashReporter().report(th, "HttpGetter.deliverResponse.1");
    // The fallback is returned as an already completed future.
    return ResultFutures.completed(responseHandler.getFallbackResponse());
  }
}
