/*
 * Interface that adds no members to those it takes from Nn.
 */
package unnamed;

public interface ListenerHandle extends Nn {
}
