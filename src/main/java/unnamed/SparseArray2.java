/*
 * Keeps parallel arrays of int keys and values, with size marking how many leading slots are in
 * use. Equality and hashing compare keys and values slot by slot in order, and clone deep-copies
 * each non-null value.
 */
package unnamed;

public final class SparseArray2 implements Cloneable {
  public static final ExtensionHolder DELETED = new ExtensionHolder();
  public boolean garbage;
  public int[] keys;
  public ExtensionHolder[] values;
  public int size;

  public SparseArray2() {
    this(10);
  }

  public SparseArray2(int initialCapacity) {
    this.garbage = false;
    // Capacity is the smallest 2^i - 12 (i from 4 to 31) that holds four times the request,
    // divided by four. A request of 10 gives 40, then 52, then 13 slots, and a request of 0 gives
    // 1 slot.
    int n = initialCapacity << 2;
    int i = 4;

    int n2;
    while(true) {
      if (i >= 32) {
        n2 = n;
        break;
      }

      if (n <= (1 << i) - 12) {
        n2 = (1 << i) - 12;
        break;
      }

      ++i;
    }

    n2 /= 4;
    this.keys = new int[n2];
    this.values = new ExtensionHolder[n2];
    this.size = 0;
  }

  public final ExtensionHolder valueAt(int index) {
    return this.values[index];
  }

  public final boolean isEmpty() {
    return this.size == 0;
  }

  public final int size() {
    return this.size;
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    int size = this.size;
    // The copy's capacity is never less than size, because the computed slot count is at least the
    // requested count.
    SparseArray2 clone = new SparseArray2(size);
    System.arraycopy(this.keys, 0, clone.keys, 0, size);

    for(int i = 0; i < size; ++i) {
      if (this.values[i] != null) {
        clone.values[i] = (ExtensionHolder) this.values[i].clone();
      }
    }

    clone.size = size;
    return clone;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof SparseArray2)) {
      return false;
    } else {
      SparseArray2 other = (SparseArray2)o;
      // Sizes must match first; keys and values are then compared in slot order, so equal contents
      // stored in a different order are unequal.
      if (this.size() != other.size()) {
        return false;
      } else {
        int i;
        boolean allEqual = true;

        for(i = 0; i < this.size; ++i) {
          if (this.keys[i] != other.keys[i]) {
            allEqual = false;
            break;
          }
        }

        if (allEqual) {
          ExtensionHolder[] a = this.values;
          ExtensionHolder[] b = other.values;
          i = this.size;

          boolean allEqual2 = true;

          for(int i2 = 0; i2 < i; ++i2) {
            if (!a[i2].equals(b[i2])) {
              allEqual2 = false;
              break;
            }
          }

          return allEqual2;
        } else {
          return false;
        }
      }
    }
  }

  @Override
  public final int hashCode() {
    int hash = 17;

    for (int i = 0; i < this.size; ++i) {
      hash = hash * 31 + this.keys[i];
      hash = hash * 31 + this.values[i].hashCode();
    }

    return hash;
  }
}
