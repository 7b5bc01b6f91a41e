/*
 * Implements a two-argument add. Objects, lists and functions are first turned into strings. The
 * result is string concatenation when either side is then a string, and numeric addition through
 * ValueConverter otherwise. Completion signals other than undefined and null are rejected with
 * IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class AddFunction extends AbstractFunctionCall{
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(args.length == 2);
        Value a = args[0];
        Value b = args[1];
        // Passes when a is not a signal at all or is one of the two allowed signals; any other
        // signal falls through to the final throw.
        if(!(a instanceof CompletionSignal) || a ==  CompletionSignal.UNDEFINED || a == CompletionSignal.NULL){
            if(!(b instanceof CompletionSignal) || b ==  CompletionSignal.UNDEFINED || b == CompletionSignal.NULL){
                // the only signals allowed here are undefined and null

                // objects, lists and functions take part as their string form
                if(a instanceof ObjectValue || a instanceof ListValue || a instanceof FunctionValue){
                    a = new StringValue(ValueConverter.asString(a));
                }
                if(b instanceof ObjectValue || b instanceof ListValue || b instanceof FunctionValue){
                    b = new StringValue(ValueConverter.asString(b));
                }

                // This is checked after the conversion above, so an object plus a number
                // concatenates: the object's string form is joined with the number's string form.
                if(a instanceof StringValue || b instanceof StringValue){
                    String newA = String.valueOf(ValueConverter.asString(a));
                    String newB = String.valueOf(ValueConverter.asString(b));
                    return new StringValue(newB.length() != 0?newA.concat(newB):new String(newA));
                } else{
                    return new NumberValue(ValueConverter.add(a,b));
                }
            } else{
                throw new IllegalArgumentException("Illegal InternalType passed to Add.");
            }
        } else{
            throw new IllegalArgumentException("Illegal InternalType passed to Add.");
        }
    }
}
