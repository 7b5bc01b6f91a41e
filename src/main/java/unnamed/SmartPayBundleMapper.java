/*
 * Converts a Unit into a new Bundle holding four boolean flags, read from SmartPaySettings at each
 * call.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Unit;

public final class SmartPayBundleMapper implements Converter<Unit, Bundle> {

  public final SmartPaySettings smartPay;

  public SmartPayBundleMapper(SmartPaySettings smartPayWrapper) {
    Preconditions2.checkNotNull(smartPayWrapper, "smartPayWrapper");
    smartPay = smartPayWrapper;
  }

  @Override
  public Bundle convert(Unit unit) {
    Bundle result = new Bundle();
    // The key names are the contract with whoever reads the Bundle; renaming one breaks those
    // readers.
    result.putBoolean("isSmartPayEnabledForCurrentUser", smartPay.isSmartPayEnabled());
    result.putBoolean("isSmartPayCommunicationEnabled", smartPay.isSmartPayCommunicationEnabled());
    result.putBoolean("isSmartPayBookingToggledInPrefs", smartPay.isBookingToggled());
    result.putBoolean("isSmartPayDigitalInvoiceToggledInPrefs",
        smartPay.isDigitalInvoiceToggled());
    return result;
  }

  /**
   * Has no state or methods; its second constructor just forwards to the first.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final SmartPayBundleMapper.Companion COMPANION = new SmartPayBundleMapper.Companion(
      null);
}
