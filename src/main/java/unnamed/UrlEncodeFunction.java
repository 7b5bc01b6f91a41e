/*
 * Script function that URL-encodes its first argument converted to a string. With no argument it
 * encodes UNDEFINED's string form.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.io.UnsupportedEncodingException;

public final class UrlEncodeFunction extends AbstractFunctionCall {
  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... values) {
    Preconditions.checkArgument(true);
    // A null first argument throws through checkNotNull. A missing argument does not.
    Value<?> value = values.length > 0 ? (Value) Preconditions.checkNotNull(values[0]) : CompletionSignal.UNDEFINED;
    String uriValue = ValueConverter.toStringValue(value);
    try {
      // The listed characters are passed to the encoder. An UnsupportedEncodingException yields
      // UNDEFINED instead of propagating.
      return new StringValue(UrlEncoder.encode(uriValue, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_.!~*'()"));
    } catch (UnsupportedEncodingException e) {
      return CompletionSignal.UNDEFINED;
    }
  }
}
