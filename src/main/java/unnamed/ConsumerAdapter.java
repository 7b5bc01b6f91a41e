/*
 * Forwards each value the observer receives straight into the target property through
 * setBoundValue, with no filtering or conversion.
 */
package unnamed;

public final class ConsumerAdapter<T> implements ValueObserver<T>
{
    public final BindableProperty target;

    @Override
    public final void onChanged(T newValue)
    {
        target.setBoundValue(newValue);
    }

    public ConsumerAdapter(BindableProperty target)
    {
        this.target = target;
    }
}
