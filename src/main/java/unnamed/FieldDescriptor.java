/*
 * Describes one field of a serialized message: its number, wire and field types, and whether it is
 * repeated or packed. It also provides hooks to merge a message into a builder.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhu;
import com.google.android.gms.internal.firebase_perf.zzhx;

public interface FieldDescriptor<T extends FieldDescriptor<T>>
    extends Comparable<T> {
  int getNumber();

  zzhx getWireFormat();

  zzhu getFieldType();

  boolean isRepeated();

  boolean isPacked();

  MutableMessage mergeFrom(MutableMessage builder, MessageLite2 message);

  Duplicable mergeFromMessage(Duplicable builder, Duplicable message);
}
