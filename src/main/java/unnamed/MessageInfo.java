/*
 * Implemented once per generated message type; isMessageSetFormat tells whether the message uses
 * message-set wire encoding.
 */
package unnamed;

/**
 * What a generated message tells about its layout: syntax, wire format and default instance.
 */
public interface MessageInfo {
    /** GeneratedMessage.SyntaxKind.i (proto2) or j (proto3). */
    int getSyntax();

    boolean isMessageSetFormat();

    MessageLite getDefaultInstance();
}
