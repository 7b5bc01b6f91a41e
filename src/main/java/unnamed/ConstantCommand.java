/*
 * Listener whose deliver completes, through the inherited complete, with the value fixed at
 * construction; of is a shorthand for the constructor.
 */
package unnamed;

/**
 * Completes with the value passed at construction.
 */
@SdkClass
public final class ConstantCommand<T> extends ResponseListener<T> {

    public final T value;

    public ConstantCommand(T value) {
        this.value = value;
    }

    public static <T> ConstantCommand<T> of(T value) {
        return new ConstantCommand<>(value);
    }

    public final void deliver() {
        complete(value);
    }

}
