package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingConsumer implements androidx.lifecycle.Observer<Object> {
    public final Function1 delegate;

    public ForwardingConsumer(Function1 destination) {
        this.delegate = destination;
    }

    @Override
    public final void onChanged(Object obj) {
        // The result of delegate.invoke is only passed to the null check, then dropped.
        Preconditions2.checkNotNull(delegate.invoke(obj), "invoke(...)");
    }
}
