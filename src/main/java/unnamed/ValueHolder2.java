/*
 * Holds one mutable value of type T that stays null until setValue is called. The getter and
 * setter do no checks.
 */
package unnamed;

@Keep2
public final class ValueHolder2<T> {
    public T value;

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }
}
