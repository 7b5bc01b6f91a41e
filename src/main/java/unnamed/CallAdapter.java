package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Adapts a {@link Call} with response type {@code R} into the type {@code T}. Instances are created by a
 * {@link Factory}.
 */
public interface CallAdapter<R, T> {
    /**
     * Returns the response type used by this adapter.
     */
    Type responseType();

    /**
     * Returns an instance of {@code T} which delegates to {@code call}.
     */
    T adapt(Call<R> call);

    /**
     * The adapter for the method's return type; a method no factory can adapt is an error.
     */
    static CallAdapter<?, ?> create(Retrofit retrofit, java.lang.reflect.Method method) {
        Type returnType = method.getGenericReturnType();
        CallAdapter<?, ?> adapter = ResultCallAdapterFactory.INSTANCE.createAdapter(returnType, method.getAnnotations(), retrofit);
        if (adapter == null) {
            throw ErrorLogger2.methodError(method, "Unable to create call adapter for %s", returnType);
        }
        return adapter;
    }

    /**
     * Creates {@link CallAdapter} instances.
     */
    abstract class Factory {
        /**
         * Returns a call adapter for {@code returnType}, or null if it
         * cannot be handled by this factory.
         */
        @Nullable
        public abstract CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations,
                                            Retrofit retrofit);

        /**
         * Extract the upper bound of the generic parameter at {@code index} from {@code type}.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            // Static pass-through. How the index and wildcard arguments are handled is decided
            // entirely by ErrorLogger2.
            return ErrorLogger2.getParameterUpperBound(index, type);
        }

        /**
         * Extracts the raw class type.
         */
        public static Class<?> getRawType(Type type) {
            // Static pass-through. Which Type kinds are accepted, and what happens for the others,
            // is decided by ErrorLogger2.
            return ErrorLogger2.getRawType(type);
        }
    }
}
