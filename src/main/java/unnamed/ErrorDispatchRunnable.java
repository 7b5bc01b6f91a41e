/*
 * Delivers an error to one of two callbacks, chosen by which constructor built it: the stub form
 * passes an error code and message to the stub's request callback, and the dispatcher form passes
 * the dispatcher's target and a Throwable to the dispatcher's callback.
 */
package unnamed;

public class ErrorDispatchRunnable implements Runnable {

	public final ListCallbackStub stub;
	public final int errorCode;
	public final String message;
	public final ErrorDispatcher dispatcher;
	public final Throwable error;

	public ErrorDispatchRunnable(ListCallbackStub stub, int errorCode, String message) {
		this.stub = stub;
		this.errorCode = errorCode;
		this.message = message;
		this.dispatcher = null;
		this.error = null;
	}

	public ErrorDispatchRunnable(ErrorDispatcher dispatcher, Throwable error) {
		super();
		this.stub = null;
		this.errorCode = 0;
		this.message = null;
		this.dispatcher = dispatcher;
		this.error = error;
	}

	@Override
	public void run() {
		// A non-null dispatcher marks the second constructor; otherwise the stub form is assumed
		// and its request callback is called without a null check.
		if (this.dispatcher != null) {
			ErrorDispatcher dispatcher = this.dispatcher;
			dispatcher.callback.onError(dispatcher.target, error);
			return;
		}
		stub.request.callback.onError(errorCode, message);
	}
}
