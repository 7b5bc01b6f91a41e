package unnamed;

/**
 * Tells whether getSchema can be asked for this message type.
 */
public interface SchemaProvider2 {
  boolean supports(Class<?> messageType);

  MessageSchema getSchema(Class<?> messageType);
}
