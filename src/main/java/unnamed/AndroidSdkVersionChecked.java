/*
 * Parses the SDK string as the API level the same way, but a failure logs a verbose message with
 * the raw value appended and returns 0.
 */
package unnamed;

import android.os.Build;

public final class AndroidSdkVersionChecked {
   public static int getSdkVersion() {
		try {
			return Integer.parseInt(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			String sdk = String.valueOf(Build.VERSION.SDK);
			SdkLog.logVerbose(sdk.length() != 0 ? "Invalid version number: ".concat(sdk) : new String("Invalid version number: "));
			return 0;
		}
	}

}
