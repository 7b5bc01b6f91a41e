/*
 * Holds a message field in one of two forms, a parsed message or serialized bytes, and fills in
 * the missing form on demand. getBytes and ensureValue each fill a gap under the object's lock,
 * re-checking the volatile fields first, so concurrent callers see a single result. setValue
 * replaces the message and clears all cached bytes. equals compares bytes when neither side is
 * parsed and compares messages otherwise.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzco;

public class LazyField
{
  public static final ExtensionRegistryLite EMPTY_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();
  public zzbb delayedBytes;
  public volatile MessageLite value;
  public volatile zzbb bytes;
  
  /**
   * Cached bytes give the size directly; otherwise the message computes it, and with neither form
   * present the size is 0.
   */
  public final int getSerializedSize()
  {
    if (bytes != null) {
      return bytes.size();
    }
    if (value != null) {
      return value.getSerializedSize();
    }
    return 0;
  }
  
  /**
   * The unlocked read skips the lock once a value exists, and the second check inside the lock
   * stops two threads from both filling it. An empty field takes defaultValue as its value and
   * zzbb.a as its bytes.
   */
  public final MessageLite ensureValue(MessageLite defaultValue)
  {
    if (value == null)
    {
      synchronized (this)
      {
        if (value == null) {
          // a parse failure falls back to the given value as well
          try
          {
            if (false) {
              throw (zzco) null;
            }
            value = defaultValue;
            bytes = zzbb.a;
          }
          catch (zzco e)
          {
            value = defaultValue;
            bytes = zzbb.a;
          }
        }
      }
    }
    return value;
  }
  
  /**
   * Returns the previous message, possibly null; clearing both byte fields stops later reads from
   * returning bytes of the old message.
   */
  public final MessageLite setValue(MessageLite newValue)
  {
    MessageLite oldValue = value;
    delayedBytes = null;
    bytes = null;
    value = newValue;
    return oldValue;
  }
  
  public final zzbb getBytes()
  {
    if (bytes != null) {
      return bytes;
    }
    synchronized (this)
    {
      if (bytes != null) {
        return bytes;
      }
      // With no message present, the bytes become zzbb.a.
      bytes = value == null ? zzbb.a : value.toByteString();
      return bytes;
    }
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof LazyField)) {
      return false;
    }
    LazyField other = (LazyField)object;
    MessageLiteOrBuilder thisValue = value;
    MessageLiteOrBuilder otherValue = other.value;
    // Case by case: two unparsed fields compare bytes, and two parsed fields compare messages. In
    // a mixed pair, the missing side is filled using the present side's default instance.
    if ((thisValue == null) && (otherValue == null)) {
      return getBytes().equals(other.getBytes());
    }
    if ((thisValue != null) && (otherValue != null)) {
      return thisValue.equals(otherValue);
    }
    if (thisValue != null) {
      return thisValue.equals(other.ensureValue(thisValue.getDefaultInstanceForType()));
    }
    return ensureValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
  }
  
  /**
   * A constant hash keeps equal fields hashing alike, even when one side holds bytes and the other
   * holds a message.
   */
  @Override
  public int hashCode()
  {
    return 1;
  }
}
