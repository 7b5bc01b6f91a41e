/*
 * Single-method interface whose send takes the request as an int.
 */
package unnamed;

public interface RequestSender {
    void send(int request);
}
