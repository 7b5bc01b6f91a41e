/*
 * Declares a single factory method that builds a Fragment2 from a context holder, an id, a name
 * and an attribute source.
 */
package unnamed;

public interface ViewFactory {
	Fragment2 create(ContextHolder context, int id, String name, DataSource attrs);
}
