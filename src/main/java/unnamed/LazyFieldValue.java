package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;
import com.google.android.gms.internal.firebase_perf.zzex;

public class LazyFieldValue {
  public static final ExtensionLookup DEFAULT_INSTANCE = ExtensionLookup.getEmptyRegistry();

  /**
   * The value of this field, or {@code null} if it has not been set yet. This field is volatile - it can be
   * read and written from multiple threads.
   */
  public volatile MessageLite2 messageValue;

  /**
   * The serialized form of {@link #messageValue}, once computed. This field is volatile - it can be read and
   * written from multiple threads.
   */
  public volatile zzdl bytesValue;

  public zzdl bytes;

  @Override
  public int hashCode() {
    // Every instance hashes to 1, so values that equals treats as equal always share a hash,
    // whether they hold a message or bytes.
    return 1;
  }

  /**
   * Returns the serialized form of this field, computing it from the value if needed.
   */
  public final zzdl getBytes() {
    // The volatile read lets the fast path skip locking once bytes exist. The check is repeated
    // inside the lock so only one thread computes them.
    if (bytesValue != null) {
      return bytesValue;
    }
    synchronized (this) {
      if (bytesValue != null) {
        return bytesValue;
      }
      if (messageValue == null) {
        bytesValue = zzdl.a;
      } else {
        bytesValue = messageValue.toByteString();
      }
      return bytesValue;
    }
  }

  /**
   * Prefers the cached bytes, then the message's own size; returns 0 when neither is set.
   */
  public final int getSerializedSize() {
    if (bytesValue != null) {
      return bytesValue.size();
    }
    if (messageValue != null) {
      return messageValue.getSerializedSize();
    }
    return 0;
  }

  /**
   * Sets the given value if none is set yet and returns the current value.
   */
  public final MessageLite2 getOrSetValue(MessageLite2 value) {
    if (messageValue == null) {
      synchronized (this) {
        if (messageValue == null) {
          try {
            if (false) {
              throw (zzex) null;
            }
            messageValue = value;
            bytesValue = zzdl.a;
          } catch (zzex e) {
            messageValue = value;
            bytesValue = zzdl.a;
          }
        }
      }
    }
    return messageValue;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof LazyFieldValue)) {
      return false;
    }

    LazyFieldValue other = (LazyFieldValue) o;
    MessageLite2 value = messageValue;
    MessageLite2 otherValue = other.messageValue;
    // When both messages are unset, the byte forms are compared. Otherwise a missing message on
    // one side is filled with the other's default instance before comparing, which changes that
    // object.
    if (value == null && otherValue == null) {
      return getBytes().equals(other.getBytes());
    } else if (value != null && otherValue != null) {
      return value.equals(otherValue);
    } else if (value != null) {
      return value.equals(other.getOrSetValue(value.getDefaultInstanceForType()));
    } else {
      return getOrSetValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }
  }

  /** Replaces the underlying {@code value} with the given {@code value}; returns the old value. */
  public final MessageLite2 swapValue(MessageLite2 value) {
    // Both cached byte forms are cleared so getBytes recomputes them from the new value.
    MessageLite2 originalValue = messageValue;
    bytes = null;
    bytesValue = null;
    messageValue = value;
    return originalValue;
  }
}
