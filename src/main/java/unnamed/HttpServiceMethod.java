/*
 * Runs one reflected service method as a call. parseAnnotations wraps the method with a call
 * adapter. Each invoke builds a new Retrofit.ServiceCall from the method and its arguments and
 * returns whatever the adapter makes of it.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A service method that runs as an HTTP call: each invocation makes a new call of the method with
 * its arguments and hands it to the call adapter.
 */
public final class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final Retrofit retrofit;
    public final Method method;
    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public HttpServiceMethod(Retrofit retrofit, Method method, CallAdapter<ResponseT, ReturnT> callAdapter) {
        this.retrofit = retrofit;
        this.method = method;
        this.callAdapter = callAdapter;
    }

    /**
     * Reads no annotations, and the raw adapter is cast unchecked to fit the requested return
     * type.
     */
    @SuppressWarnings("unchecked")
    public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method, CallAdapter callAdapter) {
        return new HttpServiceMethod<Object, T>(retrofit, method, (CallAdapter<Object, T>) callAdapter);
    }

    @Override
    public ReturnT invoke(Object[] args) {
        // Every invocation gets its own ServiceCall carrying that invocation's arguments.
        return callAdapter.adapt(new Retrofit.ServiceCall<ResponseT>(retrofit, method, args));
    }
}
