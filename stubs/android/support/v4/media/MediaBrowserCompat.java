// Stand-in for android.support.v4.media.MediaBrowserCompat (AndroidX media compat): the browsable media
// item and the connection record to a media browser service. Short names (a_3, i, b, c, g, j) are those
// the bundled code calls.
package android.support.v4.media;

import android.content.ComponentName;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class MediaBrowserCompat {
    /** Whether connection steps are logged. */
    public static boolean a_3 = false;

    private MediaBrowserCompat() {
    }

    /** A browsable or playable item: its flags and its description. */
    public static class MediaItem implements Parcelable {
        private final int flags;
        private final Parcelable description;

        public MediaItem(Parcel in) {
            flags = in.readInt();
            // The description is read as a class-named parcelable, whereas the library's MediaItem
            // reads a MediaDescriptionCompat in place, so parcels written by one can't be read by
            // the other.
            description = in.readParcelable(MediaItem.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.flags);
            out.writeParcelable(description, flags);
        }
    }

    /** Sends requests to the service through its messenger. */
    public static class ServiceBinderWrapper {
        static final int DISCONNECT = 2;
        private final Messenger messenger;

        public ServiceBinderWrapper(Messenger messenger) {
            this.messenger = messenger;
        }

        /** Tells the service that the client behind callbackMessenger disconnects. */
        public void a(Messenger callbackMessenger) throws RemoteException {
            Message message = Message.obtain();
            message.what = DISCONNECT;
            message.replyTo = callbackMessenger;
            messenger.send(message);
        }
    }

    /** A connection to a media browser service. */
    public static class i {
        static final int STATE_DISCONNECTED = 1;

        /** The service's component. */
        public ComponentName b;
        /** The connection state. */
        public int g = STATE_DISCONNECTED;
        /** The service's binder wrapper while connected. */
        public ServiceBinderWrapper i;
        /** This client's callback messenger while connected. */
        public Messenger j;

        public i(ComponentName serviceComponent) {
            this.b = serviceComponent;
        }

        /** Logs the connection's state. */
        public void b() {
            android.util.Log.d("MediaBrowserCompat", "  mServiceComponent=" + b + " mState=" + g
                    + " mServiceBinderWrapper=" + i + " mCallbacksMessenger=" + j);
        }

        /** Forgets the service: drops the binder wrapper and messenger and marks it disconnected. */
        public void c() {
            g = STATE_DISCONNECTED;
            i = null;
            j = null;
        }
    }
}
