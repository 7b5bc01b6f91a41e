/*
 * Carries one A4SConfiguration, fixed at construction, for a callback to use.
 */
package unnamed;

/**
 * Holds the client side of the SDK that a callback reports back to.
 */
public class ClientHolder {
    public final A4SConfiguration client;

    public ClientHolder(A4SConfiguration client) {
        this.client = client;
    }
}
