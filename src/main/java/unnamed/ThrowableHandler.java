/*
 * Completion handler node that also receives a throwable and returns a boolean.
 */
package unnamed;

public interface ThrowableHandler extends CompletionHandlerNode
{
    boolean handleThrowable(final Throwable throwable);
}
