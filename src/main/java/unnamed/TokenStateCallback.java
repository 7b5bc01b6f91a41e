/*
 * Delivers a Token and a visibility flag to a ResultListener's onResult. Both fields are public
 * and are read when apply runs, not when the object is constructed.
 */
package unnamed;

public final class TokenStateCallback implements Callback.Callback2<ResultListener>
{
    public Token state;
    public boolean visible;

    public TokenStateCallback(Token state, boolean visible)
    {
        this.state = state;
        this.visible = visible;
    }

    @Override
    public void apply(ResultListener listener)
    {
        listener.onResult(this.state, this.visible);
    }
}
