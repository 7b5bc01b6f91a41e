/*
 * Immutable optional that holds at most one non-null value. Every empty result is the shared EMPTY
 * instance, and map applies the function only when a value is present.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A value that may be missing; of(null) gives the empty one.
 */
public final class MaybeValue<T> {
    public static final MaybeValue<?> EMPTY = new MaybeValue<>(null);

    public final T value;

    private MaybeValue(T value) {
        this.value = value;
    }

    public static <T> MaybeValue<T> of(T value) {
        return value == null ? empty() : new MaybeValue<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> MaybeValue<T> empty() {
        return (MaybeValue<T>) EMPTY;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public <R> MaybeValue<R> map(Function<? super T, ? extends R> mapper) {
        // A mapper that returns null yields empty, since the result goes through of.
        return value == null ? empty() : of(mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
