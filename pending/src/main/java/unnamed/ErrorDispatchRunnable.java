package unnamed;

public class ErrorDispatchRunnable implements Runnable {

	public final ListCallbackStub stub;
	public final int errorCode;
	public final String message;

	public ErrorDispatchRunnable(ListCallbackStub stub, int errorCode, String message) {
		this.stub = stub;
		this.errorCode = errorCode;
		this.message = message;
	}

	@Override
	public void run() {
		// Passes the stored code and message through unchanged; the request must have a callback
		// set.
		stub.request.callback.onError(errorCode, message);
	}
}
