/*
 * Script function that logs a measurement event. It takes an event name string and an optional map
 * of parameters, converts the map to a Bundle, and sends it through the measurement proxy with the
 * source and time from ClearcutLogger.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class MeasurementEventFunction extends AbstractFunctionCall {
  public final MeasurementProxy measurementClient;
  
  public final MeasurementClientProvider clientProvider;

  public MeasurementEventFunction(MeasurementProxy appMeasurementProxy, MeasurementClientProvider clientProvider) {
    this.measurementClient = appMeasurementProxy;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... values) {
    boolean argCountValid;
    boolean paramsValid = true;
    Preconditions.checkArgument(true);
    // One or two arguments are accepted. Any other count throws IllegalArgumentException.
    if (values.length == 1 || values.length == 2) {
      argCountValid = true;
    } else {
      argCountValid = false;
    }
    Preconditions.checkArgument(argCountValid);
    Preconditions.checkArgument(values[0] instanceof StringValue);
    // With one argument the params default to UNDEFINED, and no Bundle is built.
    Value<?> eventParams = (values.length <= 1) ? CompletionSignal.UNDEFINED : values[1];
    // A second argument must be a map-style value. A list or string argument fails the check that
    // follows.
    if (!(eventParams == CompletionSignal.UNDEFINED || (eventParams instanceof FunctionValue2))) {
      paramsValid = false;
    }
    Preconditions.checkArgument(paramsValid);
    // The logger is fetched on every call and supplies both the source and the timestamp.
    ClearcutLogger clientProvider = this.clientProvider.get();
    String name = (String) ((StringValue) values[0]).getValue();
    Bundle bundle = null;
    if (eventParams != CompletionSignal.UNDEFINED) {
      bundle = Evaluator.toBundle((Map) ((FunctionValue2) eventParams).getValue());
    }
    try {
      this.measurementClient.logEvent(clientProvider.getSource(), name, bundle, clientProvider.currentTimeMillis());
    } catch (RemoteException e) {
      String valueOf = String.valueOf(e.getMessage());
      // String.valueOf turns a null message into "null", so the bare prefix is logged only for an
      // empty message.
      Logger2.logVerbose(valueOf.length() != 0 ? "Error calling measurement proxy:" + valueOf : new String("Error calling measurement proxy:"));
    }
    // This is the script's result on both the success and failure paths.
    return CompletionSignal.UNDEFINED;
  }
}
