/*
 * Abstract base whose execute returns a ResultFuture<Void>, which carries completion but no value.
 */
package unnamed;

@Keep2
public abstract class VoidTaskSource {
    public abstract ResultFuture<Void> execute();
}
