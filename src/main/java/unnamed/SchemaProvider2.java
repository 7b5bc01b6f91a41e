/*
 * Lets callers ask whether a message type is handled before they fetch its message info.
 */
package unnamed;

public interface SchemaProvider2 {
  boolean supports(Class<?> messageType);

  MessageInfo messageInfoFor(Class<?> messageType);
}
