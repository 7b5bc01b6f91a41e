/*
 * Protobuf-style message for a logged event and its metadata, written through ByteWriter. writeTo
 * emits each set field under a fixed field number, and getSerializedSize adds up the same fields
 * in the same way, so the two must change together. A field equal to its default (0, false, empty
 * string, empty byte array, null, or 180000 for timeoutMillis) is skipped by both. clone, copy and
 * deepCopy all end in cloneMessage. equals and hashCode cover the same set of fields and treat
 * null and empty unknownFields alike.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzge$zzs;

import java.io.IOException;
import java.util.Arrays;

public final class LogEventMessage extends ExtendableMessage implements Cloneable {
    public long eventTimeMillis = 0;
    public long sequenceNumber = 0;
    public long clientTimeMillis = 0;
    public String logSource = "";
    public int eventCode = 0;
    public String requestTag = "";
    public int requestCount = 0;
    public boolean optedOut = false;
    /**
     * Null slots in this array are skipped when writing and sizing, but cloneMessage keeps them.
     */
    public EventEntry[] events = EventEntry.emptyArray();
    /**
     * Byte fields are written only when their content differs from the shared empty array.
     */
    public byte[] payloadBytes = EmptyArrays.EMPTY_BYTES;
    public ClientInfoMessage clientInfo = null;
    public byte[] extensionBytes = EmptyArrays.EMPTY_BYTES;
    public String zoneName = "";
    public String deviceIdentifier = "";
    public RepeatedFieldsMessage networkInfo = null;
    public String buildTag = "";
    /**
     * 180000 is the default, so only other values go on the wire.
     */
    public long timeoutMillis = 180000;
    public PayloadMessage qosTier = null;
    public byte[] sourceBytes = EmptyArrays.EMPTY_BYTES;
    public String sourceTag = "";
    public int pendingCount = 0;
    public int[] codes = EmptyArrays.EMPTY_INTS;
    public long lastUpdateMillis = 0;
    public zzge$zzs extension = null;
    public boolean isFlagged = false;

    public LogEventMessage() {
        // equals and hashCode treat a null unknownFields the same as an empty one.
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    // 序列化
    @Override
    public final void writeTo(ByteWriter output) throws IOException {
        // Fields are written in ascending field-number order, and the superclass's data is
        // appended last by super.writeTo.
        if (this.eventTimeMillis != 0) {
            output.writeInt64(1, this.eventTimeMillis);
        }
        if (this.logSource != null && !this.logSource.equals("")) {
            output.writeString(2, this.logSource);
        }
        if (this.events != null && this.events.length > 0) {
            for (int i = 0; i < this.events.length; i++) {
                EventEntry event = this.events[i];
                if (event != null) {
                    // Each non-null entry becomes its own occurrence of field 3, so the repeated
                    // field keeps the array's order.
                    output.writeMessage(3, event);
                }
            }
        }
        if (!Arrays.equals(this.payloadBytes, EmptyArrays.EMPTY_BYTES)) {
            output.writeBytes(4, this.payloadBytes);
        }
        if (!Arrays.equals(this.extensionBytes, EmptyArrays.EMPTY_BYTES)) {
            output.writeBytes(6, this.extensionBytes);
        }
        if (this.networkInfo != null) {
            output.writeMessage(7, this.networkInfo);
        }
        if (this.zoneName != null && !this.zoneName.equals("")) {
            output.writeString(8, this.zoneName);
        }
        if (this.clientInfo != null) {
            // clientInfo and extension go through writeLiteMessage, and their sizes come from
            // zzbn.c rather than computeMessageSize.
            output.writeLiteMessage(9, this.clientInfo);
        }
        if (this.eventCode != 0) {
            output.writeInt32(11, this.eventCode);
        }
        if (this.deviceIdentifier != null && !this.deviceIdentifier.equals("")) {
            output.writeString(13, this.deviceIdentifier);
        }
        if (this.buildTag != null && !this.buildTag.equals("")) {
            output.writeString(14, this.buildTag);
        }
        if (this.timeoutMillis != 180000) {
            // Field 15 is a varint tag followed by the zigzag form of the value. For example,
            // 60000 becomes 120000, which takes three varint bytes after a one-byte tag.
            output.writeTag(15, 0);
            output.writeRawVarint64(ByteWriter.encodeZigZag64(this.timeoutMillis));
        }
        if (this.qosTier != null) {
            output.writeMessage(16, this.qosTier);
        }
        if (this.sequenceNumber != 0) {
            output.writeInt64(17, this.sequenceNumber);
        }
        if (!Arrays.equals(this.sourceBytes, EmptyArrays.EMPTY_BYTES)) {
            output.writeBytes(18, this.sourceBytes);
        }
        if (this.codes != null && this.codes.length > 0) {
            for (int i = 0; i < this.codes.length; i++) {
                // codes is written unpacked: one tag and one varint for each element, in array
                // order.
                output.writeInt32(20, this.codes[i]);
            }
        }
        if (this.extension != null) {
            output.writeLiteMessage(23, this.extension);
        }
        if (this.sourceTag != null && !this.sourceTag.equals("")) {
            output.writeString(24, this.sourceTag);
        }
        if (this.isFlagged) {
            output.writeBool(25, this.isFlagged);
        }
        if (this.requestTag != null && !this.requestTag.equals("")) {
            output.writeString(26, this.requestTag);
        }
        super.writeTo(output);
    }

    // 计算序列化大小
    @Override
    public final int getSerializedSize() {
        // Starts from the superclass's size so that it matches writeTo appending super.writeTo at
        // the end.
        int size = super.getSerializedSize();
        if (this.eventTimeMillis != 0) {
            size += ByteWriter.computeInt64Size(1, this.eventTimeMillis);
        }
        if (this.logSource != null && !this.logSource.equals("")) {
            size += ByteWriter.computeStringSize(2, this.logSource);
        }
        if (this.events != null && this.events.length > 0) {
            for (int i = 0; i < this.events.length; i++) {
                EventEntry event = this.events[i];
                if (event != null) {
                    size += ByteWriter.computeMessageSize(3, event);
                }
            }
        }
        if (!Arrays.equals(this.payloadBytes, EmptyArrays.EMPTY_BYTES)) {
            size += ByteWriter.computeBytesSize(4, this.payloadBytes);
        }
        if (!Arrays.equals(this.extensionBytes, EmptyArrays.EMPTY_BYTES)) {
            size += ByteWriter.computeBytesSize(6, this.extensionBytes);
        }
        if (this.networkInfo != null) {
            size += ByteWriter.computeMessageSize(7, this.networkInfo);
        }
        if (this.zoneName != null && !this.zoneName.equals("")) {
            size += ByteWriter.computeStringSize(8, this.zoneName);
        }
        if (this.clientInfo != null) {
            size += zzbn.c(9, this.clientInfo);
        }
        if (this.eventCode != 0) {
            // Tag plus int32 varint, the same bytes writeInt32 produces for field 11.
            size += ByteWriter.computeTagSize(11) + ByteWriter.computeInt32SizeNoTag(this.eventCode);
        }
        if (this.deviceIdentifier != null && !this.deviceIdentifier.equals("")) {
            size += ByteWriter.computeStringSize(13, this.deviceIdentifier);
        }
        if (this.buildTag != null && !this.buildTag.equals("")) {
            size += ByteWriter.computeStringSize(14, this.buildTag);
        }
        if (this.timeoutMillis != 180000) {
            size += ByteWriter.computeTagSize(15)
                    + ByteWriter.computeRawVarint64Size(ByteWriter.encodeZigZag64(this.timeoutMillis));
        }
        if (this.qosTier != null) {
            size += ByteWriter.computeMessageSize(16, this.qosTier);
        }
        if (this.sequenceNumber != 0) {
            size += ByteWriter.computeInt64Size(17, this.sequenceNumber);
        }
        if (!Arrays.equals(this.sourceBytes, EmptyArrays.EMPTY_BYTES)) {
            size += ByteWriter.computeBytesSize(18, this.sourceBytes);
        }
        if (this.codes != null && this.codes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.codes.length; i++) {
                dataSize += ByteWriter.computeInt32SizeNoTag(this.codes[i]);
            }
            // The tag of field 20 with wire type 0 is 160, which needs two varint bytes, so each
            // element adds 2 bytes plus its value's varint length.
            size = size + dataSize + (this.codes.length * 2);
        }
        if (this.extension != null) {
            size += zzbn.c(23, this.extension);
        }
        if (this.sourceTag != null && !this.sourceTag.equals("")) {
            size += ByteWriter.computeStringSize(24, this.sourceTag);
        }
        if (this.isFlagged) {
            // A bool value always takes one byte after its tag.
            size += ByteWriter.computeTagSize(25) + 1;
        }
        // An empty or null requestTag is not written, so nothing is added for field 26.
        if (this.requestTag == null || this.requestTag.equals("")) {
            return size;
        }
        return size + ByteWriter.computeStringSize(26, this.requestTag);
    }

    /**
     * All three copy methods return the result of cloneMessage.
     */
    @Override
    public final CloneableMessage copy() throws CloneNotSupportedException {
        return (LogEventMessage) clone();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return cloneMessage();
    }

    @Override
    public final ExtendableMessage deepCopy() throws CloneNotSupportedException {
        return (LogEventMessage) clone();
    }

    /**
     * Compares field by field, including the byte and int arrays by content. An unknownFields that
     * is null or empty matches any other null or empty one.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogEventMessage)) {
            return false;
        }
        LogEventMessage logEventMessage = (LogEventMessage) o;
        // 逐字段比较
        return this.eventTimeMillis == logEventMessage.eventTimeMillis
                && this.sequenceNumber == logEventMessage.sequenceNumber
                && (this.logSource == null ? logEventMessage.logSource == null : this.logSource.equals(logEventMessage.logSource))
                && this.eventCode == logEventMessage.eventCode
                && (this.requestTag == null ? logEventMessage.requestTag == null : this.requestTag.equals(logEventMessage.requestTag))
                && InternalArrays.arraysEqual(this.events, logEventMessage.events)
                && Arrays.equals(this.payloadBytes, logEventMessage.payloadBytes)
                && (this.clientInfo == null ? logEventMessage.clientInfo == null : this.clientInfo.equals(logEventMessage.clientInfo))
                && Arrays.equals(this.extensionBytes, logEventMessage.extensionBytes)
                && (this.zoneName == null ? logEventMessage.zoneName == null : this.zoneName.equals(logEventMessage.zoneName))
                && (this.deviceIdentifier == null ? logEventMessage.deviceIdentifier == null : this.deviceIdentifier.equals(logEventMessage.deviceIdentifier))
                && (this.networkInfo == null ? logEventMessage.networkInfo == null : this.networkInfo.equals(logEventMessage.networkInfo))
                && (this.buildTag == null ? logEventMessage.buildTag == null : this.buildTag.equals(logEventMessage.buildTag))
                && this.timeoutMillis == logEventMessage.timeoutMillis
                && (this.qosTier == null ? logEventMessage.qosTier == null : this.qosTier.equals(logEventMessage.qosTier))
                && Arrays.equals(this.sourceBytes, logEventMessage.sourceBytes)
                && (this.sourceTag == null ? logEventMessage.sourceTag == null : this.sourceTag.equals(logEventMessage.sourceTag))
                && InternalArrays.intArraysEqual(this.codes, logEventMessage.codes)
                && (this.extension == null ? logEventMessage.extension == null : this.extension.equals(logEventMessage.extension))
                && this.isFlagged == logEventMessage.isFlagged
                && ((this.unknownFields == null || this.unknownFields.isEmpty())
                        ? (logEventMessage.unknownFields == null || logEventMessage.unknownFields.isEmpty())
                        : this.unknownFields.equals(logEventMessage.unknownFields));
    }

    /**
     * Takes the superclass copy, then replaces the events array with element-wise clones (null
     * slots stay null), clones networkInfo and qosTier, and copies the codes array. clientInfo and
     * extension are assigned the same reference, so the copy shares those objects with this
     * message.
     */
    public final LogEventMessage cloneMessage() {
        // 深拷贝
        try {
            LogEventMessage logEventMessage;
            try {
                logEventMessage = (LogEventMessage) super.deepCopy();
            } catch (CloneNotSupportedException e) {
                // A CloneNotSupportedException is not expected here and surfaces as an
                // AssertionError.
                throw new AssertionError(e);
            }
            if (this.events != null && this.events.length > 0) {
                logEventMessage.events = new EventEntry[this.events.length];
                for (int i = 0; i < this.events.length; i++) {
                    if (this.events[i] != null) {
                        logEventMessage.events[i] = (EventEntry) this.events[i].clone();
                    }
                }
            }
            if (this.clientInfo != null) {
                logEventMessage.clientInfo = this.clientInfo;
            }
            if (this.networkInfo != null) {
                logEventMessage.networkInfo = (RepeatedFieldsMessage) this.networkInfo.clone();
            }
            if (this.qosTier != null) {
                logEventMessage.qosTier = (PayloadMessage) this.qosTier.clone();
            }
            if (this.codes != null && this.codes.length > 0) {
                logEventMessage.codes = (int[]) this.codes.clone();
            }
            if (this.extension != null) {
                logEventMessage.extension = this.extension;
            }
            return logEventMessage;
        } catch (Throwable e) {
            // Any other throwable is rethrown unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Mixes the same fields that equals compares with factor 31, folding each long as x ^ (x >>>
     * 32). Messages that are equal therefore hash equal, and null or empty unknownFields add 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = (LogEventMessage.class.getName().hashCode() + 527) * 31;
        hashCode = ((((hashCode + (int) (this.eventTimeMillis ^ (this.eventTimeMillis >>> 32))) * 31
                + (int) (this.sequenceNumber ^ (this.sequenceNumber >>> 32))) * 31 * 31
                + (this.logSource == null ? 0 : this.logSource.hashCode())) * 31 + this.eventCode) * 31;
        hashCode = (((hashCode + (this.requestTag == null ? 0 : this.requestTag.hashCode())) * 31 * 31 + 1237) * 31
                + InternalArrays.arrayHashCode(this.events)) * 31 + Arrays.hashCode(this.payloadBytes);
        hashCode = ((hashCode * 31 + (this.clientInfo == null ? 0 : this.clientInfo.hashCode())) * 31
                + Arrays.hashCode(this.extensionBytes)) * 31;
        hashCode = (hashCode + (this.zoneName == null ? 0 : this.zoneName.hashCode())) * 31
                + (this.deviceIdentifier == null ? 0 : this.deviceIdentifier.hashCode());
        hashCode = ((hashCode * 31 + (this.networkInfo == null ? 0 : this.networkInfo.hashCode())) * 31
                + (this.buildTag == null ? 0 : this.buildTag.hashCode())) * 31;
        hashCode = (((hashCode + (int) (this.timeoutMillis ^ (this.timeoutMillis >>> 32))) * 31
                + (this.qosTier == null ? 0 : this.qosTier.hashCode())) * 31
                + Arrays.hashCode(this.sourceBytes)) * 31;
        hashCode = ((hashCode + (this.sourceTag == null ? 0 : this.sourceTag.hashCode())) * 31 * 31
                + InternalArrays.intArrayHashCode(this.codes)) * 31;
        hashCode = ((hashCode * 31 + (this.extension == null ? 0 : this.extension.hashCode())) * 31
                + (this.isFlagged ? 1231 : 1237)) * 31;
        return hashCode + (this.unknownFields != null && !this.unknownFields.isEmpty() ? this.unknownFields.hashCode() : 0);
    }

    /**
     * Because T is erased, this cast does nothing at run time, so any Throwable, checked or not,
     * leaves the method as it is. The declared RuntimeException return type only lets callers
     * write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
