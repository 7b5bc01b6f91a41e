/*
 * Interface with no members of its own beyond those of Sgc.
 */
package unnamed;

public interface NotificationCallback extends Sgc {
}
