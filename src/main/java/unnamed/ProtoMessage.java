/*
 * Pairs a message with its builder and holds two nested helpers: the field-order choice and a
 * constant holder.
 */
package unnamed;

/**
 * A message that gives a builder of a copy of itself.
 */
public interface ProtoMessage {
    ProtoMessageBuilder toBuilder();

    /** The order in which a writer takes a message's fields. */
    enum FieldOrder {
        ASCENDING,
        DESCENDING
    }

    /** The seven method constants a generated message answers. */
    final class Operation extends GeneratedMessage.MessageMethod {
        /**
         * Private, so the class only exposes the inherited constants and is never instantiated.
         */
        private Operation() {
        }
    }
}
