/*
 * Holds five repeated fields, two string arrays, one int array and two long arrays, as field
 * numbers 1 to 5, alongside the unknown fields kept by the parent. writeTo emits each element with
 * its field tag in field order, skipping null strings, then lets the parent write its part;
 * computeSerializedSize adds up the same bytes. equals, hashCode and deepCopy all cover the five
 * arrays and treat a null or empty unknown-field set as absent.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedFieldsMessage extends ExtendableMessage implements Cloneable {

  public String[] firstStrings;
  public String[] secondStrings;
  public int[] intValues;
  public long[] firstLongs;
  public long[] secondLongs;

  public RepeatedFieldsMessage() {
    // All string fields start as one shared empty array; sharing has no effect because an empty
    // array has no slots to change.
    String[] emptyStrings = EmptyArrays.EMPTY_STRING_ARRAY;
    firstStrings = emptyStrings;
    secondStrings = emptyStrings;
    intValues = EmptyArrays.EMPTY_INT_ARRAY;
    firstLongs = EmptyArrays.EMPTY_LONG_ARRAY;
    secondLongs = EmptyArrays.EMPTY_LONG_ARRAY;
    unknownFields = null;
    cachedSize = -1;
  }

  public final void writeTo(ByteWriter output) throws IOException {
    String[] first = this.firstStrings;
    int index = 0;
    // Null elements are skipped, so a first array of [a, null, b] writes two field-1 entries.
    if (first != null && first.length > 0) {
      int j = 0;
      while (true) {
        String[] current = this.firstStrings;
        if (j >= current.length) {
          break;
        }
        String value = current[j];
        if (value != null) {
          output.writeString(1, value);
        }
        j++;
      }
    }
    String[] second = this.secondStrings;
    if (second != null && second.length > 0) {
      int j = 0;
      while (true) {
        String[] current = this.secondStrings;
        if (j >= current.length) {
          break;
        }
        String value = current[j];
        if (value != null) {
          output.writeString(2, value);
        }
        j++;
      }
    }
    int[] ints = this.intValues;
    if (ints != null && ints.length > 0) {
      int j = 0;
      while (true) {
        int[] current = this.intValues;
        if (j >= current.length) {
          break;
        }
        // Every int is written, zero included, since a primitive array has no missing entries.
        output.writeInt32(3, current[j]);
        j++;
      }
    }
    long[] longs = this.firstLongs;
    if (longs != null && longs.length > 0) {
      int j = 0;
      while (true) {
        long[] current = this.firstLongs;
        if (j >= current.length) {
          break;
        }
        output.writeInt64(4, current[j]);
        j++;
      }
    }
    long[] moreLongs = this.secondLongs;
    // This loop reuses the counter index declared at the top, which is still 0 because no earlier
    // loop touched it.
    if (moreLongs != null && moreLongs.length > 0) {
      while (true) {
        long[] current = this.secondLongs;
        if (index >= current.length) {
          break;
        }
        output.writeInt64(5, current[index]);
        index++;
      }
    }
    // The parent's part is written only after all five known fields.
    super.writeTo(output);
  }

  public final int computeSerializedSize() {
    // Begins with the parent's size, then adds each field's data bytes plus one tag byte per
    // written element, since tags for field numbers 1 to 5 with these wire types fit in a single
    // varint byte.
    int size = super.computeSerializedSize();
    String[] first = this.firstStrings;
    int index = 0;
    if (first != null && first.length > 0) {
      int j = 0;
      int dataSize = 0;
      int count = 0;
      while (true) {
        String[] current = this.firstStrings;
        if (j >= current.length) {
          break;
        }
        String value = current[j];
        if (value != null) {
          count++;
          dataSize += ByteWriter.computeStringSizeNoTag(value);
        }
        j++;
      }
      // Only non-null strings count: for [ab, null] count is 1 and dataSize is one length byte
      // plus two bytes, so 4 is added.
      size = size + dataSize + (count * 1);
    }
    String[] second = this.secondStrings;
    if (second != null && second.length > 0) {
      int j = 0;
      int dataSize = 0;
      int count = 0;
      while (true) {
        String[] current = this.secondStrings;
        if (j >= current.length) {
          break;
        }
        String value = current[j];
        if (value != null) {
          count++;
          dataSize += ByteWriter.computeStringSizeNoTag(value);
        }
        j++;
      }
      size = size + dataSize + (count * 1);
    }
    int[] ints = this.intValues;
    if (ints != null && ints.length > 0) {
      int j = 0;
      int dataSize = 0;
      int[] current;
      while (true) {
        current = this.intValues;
        if (j >= current.length) {
          break;
        }
        dataSize += ByteWriter.computeInt32SizeNoTag(current[j]);
        j++;
      }
      // The full array length is used for tags here, because every int is written.
      size = size + dataSize + (current.length * 1);
    }
    long[] longs = this.firstLongs;
    if (longs != null && longs.length > 0) {
      int j = 0;
      int dataSize = 0;
      long[] current;
      while (true) {
        current = this.firstLongs;
        if (j >= current.length) {
          break;
        }
        dataSize += ByteWriter.computeInt64SizeNoTag(current[j]);
        j++;
      }
      size = size + dataSize + (current.length * 1);
    }
    long[] moreLongs = this.secondLongs;
    // With no second longs the size so far is final; otherwise the loop below returns once index
    // passes the last element.
    if (moreLongs == null || moreLongs.length <= 0) {
      return size;
    }
    int dataSize = 0;
    while (true) {
      long[] current = this.secondLongs;
      if (index >= current.length) {
        return size + dataSize + (current.length * 1);
      }
      dataSize += ByteWriter.computeInt64SizeNoTag(current[index]);
      index++;
    }
  }

  /**
   * Both typed clone entry points go through clone and so through deepCopy.
   */
  public final CloneableMessage cloneMessage() throws CloneNotSupportedException {
    return (RepeatedFieldsMessage) clone();
  }

  public final Object clone() throws CloneNotSupportedException {
    return deepCopy();
  }

  public final ExtendableMessage cloneExtendable() throws CloneNotSupportedException {
    return (RepeatedFieldsMessage) clone();
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RepeatedFieldsMessage)) {
      return false;
    }
    RepeatedFieldsMessage repeatedFieldsMessage = (RepeatedFieldsMessage) obj;
    // Arrays are compared by content through InternalArrays, in field order, stopping at the first
    // difference.
    if (!InternalArrays.arraysEqual(this.firstStrings, repeatedFieldsMessage.firstStrings)) {
      return false;
    }
    if (!InternalArrays.arraysEqual(this.secondStrings, repeatedFieldsMessage.secondStrings)) {
      return false;
    }
    if (!InternalArrays.arraysEqual(this.intValues, repeatedFieldsMessage.intValues)) {
      return false;
    }
    if (!InternalArrays.arraysEqual(this.firstLongs, repeatedFieldsMessage.firstLongs)) {
      return false;
    }
    if (!InternalArrays.arraysEqual(this.secondLongs, repeatedFieldsMessage.secondLongs)) {
      return false;
    }
    SparseArray2 sparseArray = this.unknownFields;
    // Unknown fields that are null or empty on both sides count as equal, matching how hashCode
    // ignores them.
    if (sparseArray == null || sparseArray.isEmpty()) {
      SparseArray2 sparseArray2 = repeatedFieldsMessage.unknownFields;
      return sparseArray2 == null || sparseArray2.isEmpty();
    } else {
      return this.unknownFields.equals(repeatedFieldsMessage.unknownFields);
    }
  }

  /**
   * Copies through the parent's clone, then gives the copy its own clone of each non-empty array
   * so changing one message's arrays leaves the other alone; empty arrays stay shared.
   */
  public final RepeatedFieldsMessage deepCopy() {
    RepeatedFieldsMessage copy;
    try {
      copy = (RepeatedFieldsMessage) super.cloneExtendable();
    } catch (CloneNotSupportedException e) {
      // A CloneNotSupportedException is not expected from the parent, so it becomes an
      // AssertionError instead of being declared.
      throw new AssertionError(e);
    }
    String[] first = this.firstStrings;
    if (first != null && first.length > 0) {
      copy.firstStrings = first.clone();
    }
    String[] second = this.secondStrings;
    if (second != null && second.length > 0) {
      copy.secondStrings = second.clone();
    }
    int[] ints = this.intValues;
    if (ints != null && ints.length > 0) {
      copy.intValues = ints.clone();
    }
    long[] longs = this.firstLongs;
    if (longs != null && longs.length > 0) {
      copy.firstLongs = longs.clone();
    }
    long[] moreLongs = this.secondLongs;
    if (moreLongs != null && moreLongs.length > 0) {
      copy.secondLongs = moreLongs.clone();
    }
    return copy;
  }

  public final int hashCode() {
    // Folds the class name's hash and the five array hashes with multiplier 31, then adds the
    // unknown fields' hash only when they are present and non-empty.
    int result = (((((((((InternalArrays.arrayHashCode(this.firstStrings) + ((RepeatedFieldsMessage.class.getName().hashCode() + 527) * 31)) * 31) + InternalArrays.arrayHashCode(this.secondStrings)) * 31) + InternalArrays.arrayHashCode(this.intValues)) * 31) + InternalArrays.arrayHashCode(this.firstLongs)) * 31) + InternalArrays.arrayHashCode(this.secondLongs)) * 31;
    SparseArray2 sparseArray = this.unknownFields;
    return result + ((sparseArray == null || sparseArray.isEmpty()) ? 0 : this.unknownFields.hashCode());
  }
}
