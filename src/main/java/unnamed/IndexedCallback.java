/*
 * Callback that receives one item together with its index.
 */
package unnamed;

public interface IndexedCallback<H> {

    void accept(H thing, int index);
}
