/*
 * Describes a name paired with a value whose retrieval may throw.
 */
package unnamed;

public interface NamedValue {

   String getName();

   String getValue() throws Exception;
}
