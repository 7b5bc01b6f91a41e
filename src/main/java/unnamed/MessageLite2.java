/*
 * Unlike MessageLite, it extends MessageOrBuilder and returns its own type as the default
 * instance; toBuilder returns a MutableMessage.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

/**
 * A message that knows its default instance, size and bytes, and gives a builder of a copy.
 */
public interface MessageLite2 extends MessageOrBuilder {
    MessageLite2 getDefaultInstanceForType();

    int getSerializedSize();

    zzdl toByteString();

    MutableMessage toBuilder();
}
