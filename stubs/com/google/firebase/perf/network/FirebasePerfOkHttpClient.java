// Stand-in for Firebase's FirebasePerfOkHttpClient: runs an OkHttp call (its execute() method) and returns its response; there is no performance server to report the timing to.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FirebasePerfOkHttpClient {
    @SuppressWarnings("unchecked")
    public static <R> R execute(Object call) throws IOException {
        try {
            // Accepts any object with a public execute() by reflection; the library's signature
            // takes only an OkHttp Call.
            Method execute = call.getClass().getMethod("execute");
            execute.setAccessible(true);
            return (R) execute.invoke(call);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IOException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a call: " + call, e);
        }
    }
}
