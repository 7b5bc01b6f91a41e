/*
 * Identity adapter from ResultCallAdapterFactory: it reports the response type it was built with
 * and returns every call unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Hands the call on as it is: the service method returns the Call itself.
 */
public final class ResultCallAdapter<R> implements CallAdapter<R, Call<R>> {
    public final ResultCallAdapterFactory factory;
    public final Type responseType;

    public ResultCallAdapter(ResultCallAdapterFactory factory, Type responseType) {
        this.factory = factory;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Call<R> adapt(Call<R> call) {
        // No wrapper or copy is made; the caller gets the same Call instance.
        return call;
    }
}
