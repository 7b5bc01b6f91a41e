/*
 * Base for generated messages that keep fields they could not parse and write them back out, so
 * unknown data survives a read-write round trip. Size and write methods cover only the unknown
 * fields. Both copy methods share one helper that clones the unknown-field array along with the
 * shallow Object clone.
 */
package unnamed;

import java.io.IOException;

/**
 * A CloneableMessage that also keeps the fields its class does not know, in unknownFields, and
 * writes them after its own.
 */
public abstract class ExtendableMessage extends CloneableMessage {
    public SparseArray2 unknownFields;

    @Override
    public int computeSerializedSize() {
        int size = 0;
        // A null array means no unknown fields and contributes 0 bytes.
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.size(); i++) {
                size += unknownFields.valueAt(i).getSerializedSize();
            }
        }
        return size;
    }

    @Override
    public void writeTo(ByteWriter output) throws IOException {
        if (unknownFields != null) {
            // Fields are written in the array's index order, matching what computeSerializedSize
            // counted.
            for (int i = 0; i < unknownFields.size(); i++) {
                unknownFields.valueAt(i).writeTo(output);
            }
        }
    }

    /** A field-by-field copy whose unknown fields are copied too. */
    public ExtendableMessage deepCopy() throws CloneNotSupportedException {
        return cloneWithUnknownFields();
    }

    public ExtendableMessage cloneExtendable() throws CloneNotSupportedException {
        return cloneWithUnknownFields();
    }

    private ExtendableMessage cloneWithUnknownFields() throws CloneNotSupportedException {
        ExtendableMessage copy = (ExtendableMessage) super.clone();
        if (unknownFields != null) {
            // super.clone() is shallow; without this the copy would share and mutate the
            // original's unknown-field array.
            copy.unknownFields = (SparseArray2) unknownFields.clone();
        }
        return copy;
    }
}
