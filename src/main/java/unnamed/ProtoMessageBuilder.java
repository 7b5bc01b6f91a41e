/*
 * Merging runs before build, which returns the assembled message.
 */
package unnamed;

/**
 * Builder of a ProtoMessage: merge other messages in, then build.
 */
public interface ProtoMessageBuilder {
    ProtoMessageBuilder mergeFrom(ProtoMessage other);

    ProtoMessage build();
}
