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
     * Creates {@link CallAdapter} instances.
     */
    abstract class Factory {
        /**
         * Returns a call adapter for {@code returnType}, or null if it
         * cannot be handled by this factory.
         */
        @Nullable
        public abstract CallAdapter<?, ?> a(Type returnType, Annotation[] annotations,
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
