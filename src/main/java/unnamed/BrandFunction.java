package unnamed;

import android.os.Build;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A simple function which returns the brand of the device
 */
public final class BrandFunction implements Function {

  /**
   * Read once, when the instance is constructed.
   */
  public final String brand = Build.BRAND;
  @Override
  public final Value<?> call (SymbolScope symbolScope, Value<?>... values) {

    Preconditions.checkArgument (values != null);
    // Takes no arguments; passing any makes checkArgument throw.
    Preconditions.checkArgument (values.length == 0);

    return new StringValue (brand);
  }
}
