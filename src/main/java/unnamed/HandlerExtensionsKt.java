/*
 * Wraps a Kotlin lambda in FunctionHandler so it can be used as a ResultCallback; a null lambda
 * fails the parameter check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandlerExtensionsKt {
    public static final <R> ResultCallback<R> toHandler(Function1<? super R, Unit> function) {
        Preconditions2.checkParameterNotNull(function, "$this$toHandler");
        return new FunctionHandler(function);
    }
}
