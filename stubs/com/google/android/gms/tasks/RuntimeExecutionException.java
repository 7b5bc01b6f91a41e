// Stand-in for Play services' tasks RuntimeExecutionException: wraps the exception a failed task ended with.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
