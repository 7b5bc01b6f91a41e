/*
 * Zero-argument script function that returns a version string: the fixed prefix "5.06-" followed
 * by the device's SDK level, for example "5.06-30" on API 30.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.common.internal.Preconditions;

public final class SdkVersionFunction implements Function {

  @Override
  public final Value<?> call(SymbolScope symbolScope, Value<?>... values) {
    Preconditions.checkArgument(values != null);
    Preconditions.checkArgument(values.length == 0);
    Object obj = StringValue.TYPE;
    StringBuilder stringBuilder = new StringBuilder(16);
    stringBuilder.append("5.06-");
    stringBuilder.append(Build.VERSION.SDK_INT);
    String version = stringBuilder.toString();
    return new StringValue(version);
  }
}
