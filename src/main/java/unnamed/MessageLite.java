/*
 * Adds the serialized size and byte form to the default-instance access of MessageLiteOrBuilder.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

/**
 * A message that knows its size in the wire format and its bytes.
 */
public interface MessageLite extends MessageLiteOrBuilder {
    int getSerializedSize();

    zzbb toByteString();
}
