/*
 * ValueBuilder for Integer values, whose withValue takes a primitive int and returns an
 * IntegerValueBuilder.
 */
package unnamed;

public interface IntegerValueBuilder extends ValueBuilder<Integer>
{
    IntegerValueBuilder withValue(final int n);
}
