package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class FunctionDispatcher implements Function
{
    // Constructor
    public FunctionDispatcher(ValueResolver resolver) {
        this.resolver = resolver;
        delegate = resolver;
    }

    private final ValueResolver resolver;

    /**
     * This field is static, so each new FunctionDispatcher replaces it; each instance evaluates
     * with the resolver passed to its own constructor.
     */
    public static ValueResolver delegate;

    @Override
    public final Value<?> evaluate(SymbolScope symbolScope, Value<?>... values)
    {
        // Exactly one StringValue argument is required. Anything else makes checkArgument throw
        // IllegalArgumentException before the resolver is called.
        Preconditions.checkArgument(values != null);
        Preconditions.checkArgument(values.length == 1);
        Preconditions.checkArgument((values[0] instanceof StringValue));
        String str = (String)((StringValue)values[0]).getValue();
        return resolver.resolve(str);
    }
}
