/*
 * Holds protobuf-style fields as parallel arrays of wire tags and values, and sizes, writes,
 * prints, compares and hashes them. Only the first count slots are live. storeField appends and
 * grows the arrays while the store is mutable, and makeImmutable stops further appends. Each tag
 * packs the field number above three wire-type bits. Each value's class must match its wire type:
 * Long for types 0 and 1, zzbb for 2, a nested store for 3 and Integer for 5.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzco;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldStore {
    /**
     * Shared empty, immutable instance. storeField on it throws, so code that needs to add fields
     * must use newInstance or concat.
     */
    public static final UnknownFieldStore DEFAULT_INSTANCE = new UnknownFieldStore(0, new int[0], new Object[0], false);
    public int count;
    public boolean isMutable;
    public Object[] objects;
    public int[] tags;
    /**
     * -1 means not yet computed. getSerializedSize and getSerializedSizeLite both fill and read
     * this single cache, so whichever runs first decides what the other returns.
     */
    public int memoizedSize;

    public UnknownFieldStore(int i, int[] iArr, Object[] objArr, boolean z) {
        this.memoizedSize = -1;
        this.count = i;
        this.tags = iArr;
        this.objects = objArr;
        this.isMutable = z;
    }

    /**
     * Copies the first store's live entries, then the second's, into new arrays sized to the
     * combined count. Neither input changes, and the result is mutable with no spare capacity.
     * Example: counts 2 and 3 give a store of 5, with the second store's entries in slots 2 to 4.
     */
    public static UnknownFieldStore concat(UnknownFieldStore unknownFieldStore,
                                           UnknownFieldStore unknownFieldStore2) {
        int i = unknownFieldStore.count + unknownFieldStore2.count;
        int[] copyOf = Arrays.copyOf(unknownFieldStore.tags, i);
        System.arraycopy(unknownFieldStore2.tags, 0, copyOf, unknownFieldStore.count, unknownFieldStore2.count);
        Object[] copyOf2 = Arrays.copyOf(unknownFieldStore.objects, i);
        System.arraycopy(unknownFieldStore2.objects, 0, copyOf2, unknownFieldStore.count, unknownFieldStore2.count);
        return new UnknownFieldStore(i, copyOf, copyOf2, true);
    }

    public static UnknownFieldStore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore();
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            // Example: tag 26 splits into field number 3 and wire type 2.
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            if (i6 != 0) {
                if (i6 == 1) {
                    i = zzbn.g(i5, ((Long) this.objects[i3]).longValue());
                } else if (i6 == 2) {
                    i = zzbn.c(i5, (zzbb) this.objects[i3]);
                } else if (i6 != 3) {
                    if (i6 == 5) {
                        i = zzbn.i(i5, ((Integer) this.objects[i3]).intValue());
                    } else {
                        // Wire type 4 and the unused types 6 and 7 have no size rule and throw
                        // here.
                        throw new IllegalStateException(zzco.c());
                    }
                } else {
                    // For a group, zzbn.e of the field number is doubled and the nested store's
                    // own size is added; the nested store caches that size in turn.
                    i = (zzbn.e(i5) << 1) + ((UnknownFieldStore) this.objects[i3]).getSerializedSize();
                }
            } else {
                i = zzbn.e(i5, ((Long) this.objects[i3]).longValue());
            }
            i2 += i;
        }
        this.memoizedSize = i2;
        return i2;
    }

    public UnknownFieldStore() {
        // Starts mutable, with room for 8 entries before the first growth.
        this(0, new int[8], new Object[8], true);
    }

    public final void storeField(int tag, Object object) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        int i = this.count;
        int[] iArr = this.tags;
        if (i == iArr.length) {
            // grow by half, or to at least 8 slots for small arrays
            int i2 = i >> 1;
            // Example: a full 8-slot array grows to 12, a 12-slot array to 18, and a 2-slot array
            // to 10.
            if (i < 4) {
                i2 = 8;
            }
            int i3 = i + i2;
            this.tags = Arrays.copyOf(iArr, i3);
            this.objects = Arrays.copyOf(this.objects, i3);
        }
        int[] iArr2 = this.tags;
        int i4 = this.count;
        // Entries stay in insertion order, which the writers, printTo and equals all follow.
        iArr2[i4] = tag;
        this.objects[i4] = object;
        this.count = i4 + 1;
    }

    public static void writeField(int tag, Object object, FieldWriter writer) throws IOException {
        int i = tag >>> 3;
        int i2 = tag & 7;
        if (i2 == 0) {
            writer.writeVarint64(i, ((Long) object).longValue());
        } else if (i2 == 1) {
            writer.writeFixed64(i, ((Long) object).longValue());
        } else if (i2 == 2) {
            writer.writeBytes(i, (zzbb) object);
        } else if (i2 == 3) {
            // An ascending writer gets the start marker, the nested fields and then the end
            // marker. Any other order emits the end marker first and the start marker last,
            // matching the reversed field order that writeToOrdered uses.
            if (writer.fieldOrder() == ProtoMessage.FieldOrder.ASCENDING) {
                writer.writeStartGroup(i);
                ((UnknownFieldStore) object).writeToOrdered(writer);
                writer.writeEndGroup(i);
                return;
            }
            writer.writeEndGroup(i);
            ((UnknownFieldStore) object).writeToOrdered(writer);
            writer.writeStartGroup(i);
        } else if (i2 == 5) {
            writer.writeFixed32(i, ((Integer) object).intValue());
        } else {
            // Wire type 4 and types 6 and 7 cannot be written and end here.
            throw new RuntimeException(zzco.c());
        }
    }

    /**
     * Writes each live entry through writeMessageSetItem, keyed by field number alone with the
     * wire-type bits dropped. Descending writers get the entries from last to first; all other
     * writers get them from first to last.
     */
    public final void writeTo(FieldWriter writer) throws IOException {
        int i;
        if (writer.fieldOrder() == ProtoMessage.FieldOrder.DESCENDING) {
            for (i = this.count - 1; i >= 0; i--) {
                writer.writeMessageSetItem(this.tags[i] >>> 3, this.objects[i]);
            }
            return;
        }
        for (i = 0; i < this.count; i++) {
            writer.writeMessageSetItem(this.tags[i] >>> 3, this.objects[i]);
        }
    }

    /**
     * Prints each live entry in insertion order at the given indent, using its field number as the
     * label.
     */
    public final void printTo(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < this.count; i2++) {
            TextFormatPrinter.printField(sb, i, String.valueOf(this.tags[i2] >>> 3), this.objects[i2]);
        }
    }

    /**
     * An empty store writes nothing. Otherwise entries go through writeField forward for ascending
     * writers and backward for all others.
     */
    public final void writeToOrdered(FieldWriter writer) throws IOException {
        int i;
        if (this.count != 0) {
            if (writer.fieldOrder() == ProtoMessage.FieldOrder.ASCENDING) {
                for (i = 0; i < this.count; i++) {
                    writeField(this.tags[i], this.objects[i], writer);
                }
                return;
            }
            for (i = this.count - 1; i >= 0; i--) {
                writeField(this.tags[i], this.objects[i], writer);
            }
        }
    }

    /**
     * Sizes every entry with zzbn.d and casts each value to zzbb, so a store holding any other
     * value type throws ClassCastException here.
     */
    public final int getSerializedSizeLite() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        for (int i2 = 0; i2 < this.count; i2++) {
            i += zzbn.d(this.tags[i2] >>> 3, (zzbb) this.objects[i2]);
        }
        this.memoizedSize = i;
        return i;
    }

    /**
     * One-way within this class: nothing here sets isMutable back to true, though concat can still
     * produce a new mutable copy.
     */
    public final void makeImmutable() {
        this.isMutable = false;
    }

    /**
     * Compares only the live slots, in order. Spare capacity is ignored, but the same fields added
     * in a different order compare unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore unknownFieldStore = (UnknownFieldStore) obj;
        int i = this.count;
        if (i != unknownFieldStore.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldStore.tags;
        int i2 = 0;
        while (i2 < i) {
            if (iArr[i2] != iArr2[i2]) {
                return false;
            }
            i2++;
        }
        Object[] objArr = this.objects;
        Object[] objArr2 = unknownFieldStore.objects;
        i = this.count;
        for (i2 = 0; i2 < i; i2++) {
            if (!objArr[i2].equals(objArr2[i2])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes the count, the tags and the values over live slots only, in line with equals. Example:
     * an empty store gives (0 + 527) * 31 = 16337, then (16337 + 17) * 31 = 506974, plus 17 for
     * the values, for 506991.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3 = (this.count + 527) * 31;
        int[] iArr = this.tags;
        int i4 = 17;
        int i5 = 17;
        for (i = 0; i < this.count; i++) {
            i5 = (i5 * 31) + iArr[i];
        }
        int i6 = (i3 + i5) * 31;
        Object[] objArr = this.objects;
        i = this.count;
        for (i2 = 0; i2 < i; i2++) {
            i4 = (i4 * 31) + objArr[i2].hashCode();
        }
        return i6 + i4;
    }
}
