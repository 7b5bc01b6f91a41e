package unnamed;

import com.ad4screen.sdk.A4S;

/**
 * Gets a message the SDK handled, or its error; see A4S.MessageCallback.
 */
public interface MessageCallback extends A4S.MessageCallback {
}
