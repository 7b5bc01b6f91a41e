/*
 * Declares an empty marker interface with no members, itself flagged as deprecated.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker {
}
