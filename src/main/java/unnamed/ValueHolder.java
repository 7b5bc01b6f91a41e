/*
 * Holds one ObjectWrapper, rejected at construction when null, and both getters return that same
 * instance.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ValueHolder {
  public final ObjectWrapper value;

  public ValueHolder(ObjectWrapper wrapper) {
    Preconditions.checkNotNull(wrapper);
    value = wrapper;
  }

  public final ObjectWrapper getValue() {
    return this.value;
  }

  public final ObjectWrapper getRemoteObject() {
    return this.value;
  }
}
