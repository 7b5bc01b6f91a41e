package unnamed;

public class ErrorDispatchRunnable implements Runnable {
	
	
	public final ErrorDispatcher dispatcher;
	public final Throwable error;

	public ErrorDispatchRunnable(ErrorDispatcher dispatcher, Throwable error) {
		super();
		this.dispatcher = dispatcher;
		this.error = error;
	}

	@Override
	public void run() {
		ErrorDispatcher dispatcher = this.dispatcher;
		dispatcher.callback.onError(dispatcher.target, error);
	}
}
