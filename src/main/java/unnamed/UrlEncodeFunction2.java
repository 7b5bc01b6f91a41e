/*
 * A script function that URL-encodes its first argument as a string. Letters, digits and -_.!~*'()
 * are passed as the character set to the encoder.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.io.UnsupportedEncodingException;

public final class UrlEncodeFunction2 extends AbstractFunctionCall {

    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... args) {
        String encoded;
        Preconditions.checkArgument(true);
        // When no argument is given, UNDEFINED is converted to a string and encoded in place of an
        // argument.
        Value value = args.length > 0 ? (Value) Preconditions.checkNotNull(args[0]) : CompletionSignal.UNDEFINED;
        String input = ValueConverter.asString(value);

        try {
            encoded = UrlEncoder.encode(input, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" + "-_." + "!~*'()");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // If the encoding fails, the function returns UNDEFINED instead of a string value.
            return CompletionSignal.UNDEFINED;
        }

        return new StringValue(encoded);
    }
}
