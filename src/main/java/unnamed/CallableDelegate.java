/*
 * Adapts a ValueSource to Callable: each call returns whatever the wrapped source's getValue gives
 * at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableDelegate implements Callable {

    public CallableDelegate(ValueSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object call() throws Exception {
        return delegate.getValue();
    }

    public final ValueSource delegate;
}
