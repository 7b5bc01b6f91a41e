/*
 * A setter interface that receives an ad listener plus five remote kinds: a listener, a callback,
 * a handler, a receiver and an event listener.
 */
package unnamed;

/**
 * Something that takes the listeners of an ad.
 */
public interface ListenerTarget {
    void setAdListener(kfa listener);

    void setRemoteListener(RemoteListener listener);

    void setRemoteCallback(RemoteCallback callback);

    void setRemoteHandler(RemoteHandler handler);

    void setRemoteReceiver(RemoteReceiver receiver);

    void setRemoteEventListener(RemoteEventListener listener);
}
