/*
 * Empty interface, marked deprecated, with no members.
 */
package unnamed;

@Deprecated
public interface LegacyListener {
}
