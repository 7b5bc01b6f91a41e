/*
 * Wraps a ValueSource as a Callable; call returns ValueSource.compute on it and lets any exception
 * propagate.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final ValueSource source;

    public ResultCallable(ValueSource valueSource) {
        this.source = valueSource;
    }

    @Override
    public final Object call() throws Exception {
        return ValueSource.compute(this.source);
    }
}
