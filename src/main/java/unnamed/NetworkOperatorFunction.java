/*
 * Returns the device's network operator name as a StringValue, taking no arguments, and gives
 * UNDEFINED when the telephony service or the name is absent.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Returns the name of the device's network operator.
 */
public final class NetworkOperatorFunction implements Function {
  public final Context context;

  public NetworkOperatorFunction(Context context) {
    Preconditions.checkNotNull(context);
    this.context = context;
  }

  @Override
  public final Value<?> evaluate(SymbolScope scope, Value<?>... args) {
    Preconditions.checkArgument(args != null);
    // Any argument fails this check, so a call with arguments throws before the telephony service
    // is touched.
    Preconditions.checkArgument(args.length == 0);
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String networkOperator =
        telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
    return networkOperator != null ? new StringValue(networkOperator) : CompletionSignal.UNDEFINED;
  }
}
