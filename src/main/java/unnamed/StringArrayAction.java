/*
 * Notification that hands its stored string array, unchanged and unchecked, to the onResult method
 * of each callback it is delivered to.
 */
package unnamed;

public final class StringArrayAction implements ListenerDispatcher.Notification<StringArrayCallback>
{
    public String[] arguments;

    public StringArrayAction(String[] arguments)
    {
        this.arguments = arguments;
    }

    @Override
    public void deliver(StringArrayCallback callback)
    {
        callback.onResult(arguments);
    }
}
