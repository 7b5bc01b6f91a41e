/*
 * Runnable that hands the connection's messenger, when one is held, to connection.i.a, then calls
 * c(), and when MediaBrowserCompat.a_3 is set logs and calls b().
 */
package unnamed;

import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.util.Log;

public class ConnectionRunnable implements Runnable {
    public final MediaBrowserCompat.i connection;

    public ConnectionRunnable(MediaBrowserCompat.i connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        Messenger messenger = this.connection.j;
        if (messenger != null) {
            try {
                this.connection.i.a(messenger);
            } catch (RemoteException e) {
                Log.w("MediaBrowserCompat", "RemoteException during connect for " + this.connection.b);
            }
        }
        // g is saved before c() and restored only if it was nonzero.
        int state = this.connection.g;
        this.connection.c();
        if (state != 0) {
            this.connection.g = state;
        }
        if (MediaBrowserCompat.a_3) {
            Log.d("MediaBrowserCompat", "disconnect...");
            this.connection.b();
        }
    }
}
