/*
 * Reports a download error with code 0 and a fixed message to the callback on the stub's request;
 * when no callback is set nothing happens.
 */
package unnamed;

import com.ad4screen.sdk.A4S;

public class DownloadErrorRunnable implements Runnable {

	public final MessageListenerStub stub;

	public DownloadErrorRunnable(MessageListenerStub stub) {
		this.stub = stub;
	}

	@Override
	public void run(){
		A4S.Callback callback = stub.request.callback;
		if(callback != null) {
			callback.onError(0, "An error occured while downloading messages");
		}
	}
}
