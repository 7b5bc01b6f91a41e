package unnamed;

public final class ThreadStarter implements MessageHandler {
    public ThreadStarter(ThreadStarterProvider provider) {
    }

    @Override
    public final void runInBackground(String message) {
        // Each message gets its own new thread; this method never pools or limits them.
        new MessageThread(this, message).start();
    }
}
