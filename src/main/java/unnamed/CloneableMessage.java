/*
 * Gives small messages a serialization frame: subclasses count their bytes in
 * computeSerializedSize and write them in writeTo. toByteArray sizes an array by that count,
 * writes into it and then checks the writer. getSerializedSize always recomputes and stores the
 * result in cachedSize, which getCachedSize reuses once it is set.
 */
package unnamed;

import java.io.IOException;

/**
 * Base of the small generated messages that write themselves with a ByteWriter. Subclasses write
 * their fields in writeTo and count the same bytes in getSerializedSize.
 */
public abstract class CloneableMessage implements Cloneable {
    /** The size computed by the last getSerializedSize call, -1 before the first. */
    public volatile int cachedSize = -1;

    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getSerializedSize() {
        int size = computeSerializedSize();
        // volatile, so a size computed on one thread is seen by getCachedSize on another.
        cachedSize = size;
        return size;
    }

    /** The size of the fields this class writes; the base writes none. */
    public int computeSerializedSize() {
        return 0;
    }

    public void writeTo(ByteWriter output) throws IOException {
    }

    public final byte[] toByteArray() {
        // The array is exactly as long as computeSerializedSize says, so that count must match the
        // bytes writeTo writes.
        byte[] result = new byte[getSerializedSize()];
        ByteWriter output = ByteWriter.newInstance(result);
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        output.checkNoSpaceLeft();
        return result;
    }

    public CloneableMessage copy() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, cachedSize included.
        return (CloneableMessage) super.clone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
