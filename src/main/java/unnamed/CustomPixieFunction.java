package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Function that takes a Pixie-encoded instruction and invokes it.
 */
public final class CustomPixieFunction extends AbstractFunctionCall {
  private static final int MODE_VOID = 0;

  /** Whether we are a function that should return the value we invoke or ignore it. */
  public final int mode;
  public final SymbolScope scope;

  public CustomPixieFunction(int mode, SymbolScope scope) {
    this.mode = mode;
    this.scope = scope;
  }

  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... arguments) {
    Preconditions.checkArgument(true);
    Preconditions.checkArgument(arguments.length == 1);
    Preconditions.checkArgument(arguments[0] instanceof StringValue);

    try {
      // The argument must be a JSON array whose first element is itself an array, for example
      // "[[...]]".
      ContainerState delegate =
        PixieConverter.toInstruction((Object) new JSONArray((String) ((StringValue) arguments[0]).getValue()).getJSONArray(0));

      Value returnValue = delegate.evaluate(this.scope);
      // In void mode the evaluated result is discarded and UNDEFINED is returned.
      return mode == MODE_VOID ? CompletionSignal.UNDEFINED : returnValue;
    } catch (JSONException e) {
      Logger2.error("Unable to convert Custom Pixie to instruction", e);
      return CompletionSignal.UNDEFINED;
    }
  }
}
