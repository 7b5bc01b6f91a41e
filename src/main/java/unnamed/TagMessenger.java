/*
 * Sends each request code through a Messenger as a message whose what is 3 and arg1 is the
 * request, with the tag in its data bundle. A RemoteException is rethrown unchecked.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class TagMessenger implements RequestSender {

	public final Messenger messenger;
	public final String tag;

	public TagMessenger(Messenger messenger, String tag) {
		this.messenger = messenger;
		this.tag = tag;
	}

	public final Message buildMessage(int request) {
		Message msg = Message.obtain();
		msg.what = 3;
		msg.arg1 = request;

		Bundle data = new Bundle();
		data.putString("tag", tag);
		msg.setData(data);

		return msg;
	}

	@Override
	public void send(int request) {
		try {
			this.messenger.send(buildMessage(request));
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
	}

}
