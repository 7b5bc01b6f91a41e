package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/** A call adapter factory for return types whose raw type is {@link Call}. */
public final class ResultCallAdapterFactory extends CallAdapter.Factory {
    /** Instantiate an instance once and use everywhere. */
    public static final CallAdapter.Factory INSTANCE = new ResultCallAdapterFactory();

    /**
     * Returns a call adapter for return types whose raw type is {@code Call}, otherwise null.
     */
    @Override
    @Nullable
    public CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations,
                                           Retrofit retrofit) {
        // Returning null tells Retrofit this factory cannot handle the type, so the next
        // registered factory is tried.
        if (getRawType(returnType) != Call.class) {
            return null;
        }

        // The adapter is built from the type inside Call, not from the full return type.
        Type innerType = ErrorLogger2.getCallResponseType(returnType);
        return new ResultCallAdapter(this, innerType);
    }
}
