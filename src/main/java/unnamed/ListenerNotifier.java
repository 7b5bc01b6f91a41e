/*
 * Runnable that delivers the captured event to the owner's receiver, looked up when it runs.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final EventDispatcher owner;
    public final ResultEvent event;

    public ListenerNotifier(EventDispatcher owner, ResultEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        EventDispatcher.getReceiver(this.owner).onEvent(this.event);
    }
}
