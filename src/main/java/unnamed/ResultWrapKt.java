package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResultWrapKt {
    // Turns a Result into its value, or into a CompletedExceptionally holding the failure.
    public static final <T> Object wrapResult(Object expression) {
        if (!(expression instanceof Result.Failure)) {
            ResultKt.throwOnFailure(expression);
        } else {
            Throwable th = ((Result.Failure) expression).exception;
            // In this branch, a null throwable ends in throwNpe rather than an empty wrapper.
            if (th == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            expression = new CompletedExceptionally(th, false, 2, null);
        }
        return expression;
    }
}
