/*
 * Lets a Kotlin one-argument function stand in for an androidx Function by forwarding apply to
 * invoke.
 */
package unnamed;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin function serve as a live data mapping.
 */
public final class FunctionWrapper<A, B> implements Function<A, B> {

    public final Function1<? super A, ? extends B> function;

    public FunctionWrapper(Function1<? super A, ? extends B> function) {
        this.function = function;
    }

    @Override
    public B apply(A input) {
        return function.invoke(input);
    }
}
