/*
 * Marker interface, typed on a message type, that declares no methods.
 */
package unnamed;

public interface TypedMessage<MessageType> {
}
