/*
 * Computes, once per process, a hex bit mask that marks which comma-separated class names in
 * another package's code are mediation adapters. The result is cached in a static field under a
 * shared lock. The first successful or failed computation is kept for every later call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Locale;

import javax.annotation.concurrent.GuardedBy;

@Keep2
public final class MediationAdapterChecker {
  @GuardedBy("sLock")
  public static String signature = null;

  public static final Object lock = new Object();


  /**
   * Reads under the same lock as the writer, so it returns null or a completed value, never a
   * partial one.
   */
  public static String getSignature() {
    String str;
    synchronized (lock) {
      str = signature;
    }
    return str;
  }

  // Hex bit mask telling which of the comma-separated classes are mediation adapters, or "err"
  public static String computeSignature(Context context, String className, String packageName) {
    synchronized (lock) {
      // Once a value is cached, later calls return it even if they pass different class names or
      // packages. With an empty class list and nothing cached, the method returns null.
      if (signature == null && !TextUtils.isEmpty(className)) {
        ClassLoader classLoader;
        Class<?> cls;
        try {
          classLoader = context.createPackageContext(packageName, 3).getClassLoader();
          cls = Class.forName("com.google.ads.mediation.MediationAdapter", false, classLoader);
        } catch (Throwable e) {
          // Any failure to load the other package or the adapter interface caches "err"
          // permanently.
          signature = "err";
          return signature;
        }
        // A one-zero-byte array gives a BigInteger of zero, so every bit starts clear.
        BigInteger bigInteger = new BigInteger(new byte[1]);
        String[] split = className.split(",");
        for (int i = 0; i < split.length; i++) {
          AdServices.getAdUtils();
          if (ErrorLogger.isAdapterClass(classLoader, cls, split[i])) {
            // Bit i marks the i-th name. For example, "a,b,c" with only a and c being adapters
            // sets bits 0 and 2, giving 5.
            bigInteger = bigInteger.setBit(i);
          }
        }
        // Uppercase hex with no prefix, so bits 0 to 3 all set give "F", and no adapters give "0".
        signature = String.format(Locale.US, "%X", bigInteger);
      }
      return signature;
    }
  }
}
