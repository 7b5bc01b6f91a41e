package unnamed;

public final class ForwardingConsumer implements ValueListener {
    public final Lec delegate;

    public ForwardingConsumer(Lec destination) {
        this.delegate = destination;
    }

    @Override
    public final void onValue(Object obj) {
        // The result of delegate.a is only passed to the null check, then dropped.
        Preconditions2.checkNotNull(delegate.a(obj), "invoke(...)");
    }
}
