/*
 * Contract for sources that report whether they are active, their priority and a configuration
 * message.
 */
package unnamed;

public interface ValueProvider {
    boolean isActive();

    int getPriority();

    MessageLite2 getConfig();
}
